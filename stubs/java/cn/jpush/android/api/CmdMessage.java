// Stand-in for JPush (not served): the result of an SDK command; no command runs without JPush's cloud.
package cn.jpush.android.api;

public class CmdMessage {
}
