// Stand-in for JPush (not served): the result of a tag/alias/mobile-number operation; none runs without JPush's cloud.
package cn.jpush.android.api;

public class JPushMessage {
}
