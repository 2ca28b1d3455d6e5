// Stand-in for JPush (not served): a custom (pass-through) message, filled by JPushMessageReceiver from the broadcast.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String appKey;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', appKey='" + appKey + "', title='" + title
                + "', message='" + message + "', extra='" + extra + "'}";
    }
}
