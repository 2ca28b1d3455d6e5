/*
 * Shared constants: Chinese text for push notices and voice prompts, and int codes used as
 * MessageEvent types on EventBus. AppApplication posts Periodic6 and onActivity, for example.
 * Decimal and hex codes share one int range, and every value listed here is currently distinct. A
 * new code must not reuse an existing number in either form, or receivers could not tell the two
 * events apart.
 */
package com.dorsarel.xadrive.common;

public class AppConfig {
    public static final String PUSH_NOTIFICATION="附近有客户需要代驾请您注意接单";//极光推送
    public static final String PUSH_NOTIFICATION1="独享单,,附近有客户需要代驾请您注意接单";//极光推送
    public static final String WIN_THE_ORDER1="抢单成功";//极光推送
    public static final String GOTOWORK = "";//设置语音
    public static final String GOTOWORK1 = "超速";//设置语音
    public static final String AFTERWORK = "停止接单了，感谢您的努力付出，注意返程安全，到家记得报平安。";//设置语音
    public static final String ARRIVEAHEADSCHEDULE = "系统检测未到达目的地，请1分钟内语音告知客户，本次代驾已结束，请不要酒后驾驶";//设置语音
    /******************Case************************/
    public static final int ACTION_SCREEN_ON = 0x38;//打开屏幕
    public static final int ACTION_SCREEN_OFF = 0x39;//关闭屏幕
    /**
     * 0x31 is 49. AppApplication.spotCheck posts it every 6 s once initSDK has run.
     */
    public static final int Periodic6 = 0x31;//定时拉起程序
    /**
     * 0x13 is 19. It is posted with 1 when the first activity starts and with 0 when the last one
     * stops.
     */
    public static final int onActivity = 0x13;//用来监听所有的 Activity 的生命周期，便于我们进行管理应用程序中所有的 Activity
    public static final int ORDER_STATUS = 0x34;//工作状态（1 上班 2 下班 3 休息 9 未接单）
    public static final int CONTINUE_COUNTING = 0x11;//继续计费
    public static final int online = 0x32;//纯语音播报
    /**微信绑定*/
    public static final int WECHAT_BINDING = 1;
    /**微信支付*/
    public static final int WECHAT_PAY = 2;
    public static final int EVENTBUS_CAR_ADDRESS = 3;//选择车辆地址
    public static final int REFRESH_TOKEN = 5; //需要重新获取token
    public static final int HOME_PAGE_REFRESH = 6; //首页刷新界面
    public static final int HOME_PUSH_ORDER = 7; //极光推送（附近有订单）
    public static final int HOME_PUSH_ORDER4 = 8; //接收查询到的城市
    public static final int HOME_PUSH_ORDER2 = 36; //播放派单声音
    public static final int HOME_PUSH_CANCEL_AN_ORDER = 24; //极光推送（接收到取消订单）
    public static final int HOME_PUSH_CANCEL_AN_ORDERAAA = 25; //顾客取消订单
    /**
     * 0x200 is 512, well above the other codes.
     */
    public static final int HOME_PUSH_CANCEL_AN_ORDERBBB = 0x200; //顾客取消订单(谨慎操作)
    public static final int CHOUJIAN = 20; //抽奖成功
    public static final int SUBMIT_RECORDING = 22; //录音
    public static final int SUBMIT_RECORDING123 = 23; //录音
    public static final int ERROR_TRACK = 18; //车辆离指定停车位偏离x米
    public static final int RECORDING_FILE = 16; //录音
    public static final int REACH_DESTINATION_RECORDED_AT = 21; //当前地址在集团内到达目的地提交
    public static final int onProviderDisabled = 48; //判断GPS是否开启
    public static final int WIN_THE_ORDER = 34; //接单成功
    public static final int VER_SION = 37; //版本更新
    public static final int VER_SION1 = 39; //版本更新
    /**
     * 0x28 is 40, which lies between VER_SION1 (39) and onProviderDisabled (48).
     */
    public static final int LOCATION_RES = 0x28; //客户地址小红点
    public static final int EVENTBUS_GPS_ORIENTATION = 35; //百度SDK返回车辆方向
}
