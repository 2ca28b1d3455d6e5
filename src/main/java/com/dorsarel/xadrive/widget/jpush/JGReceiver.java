/*
 * Acts on JPush SDK callbacks: the tag, check-tag, alias and mobile-number operation results are
 * forwarded unchanged to EventBus, and the other callbacks are only logged. Opening a notification
 * also runs router, which reads the extras CityReceiver stored under "push" and parses them into a
 * PushMsgBean.
 */
package com.dorsarel.xadrive.widget.jpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.example.framwork.BaseApplication;
import com.example.framwork.utils.JSONUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送广播实例
 */
public class JGReceiver extends JPushMessageReceiver {
    private static final String TAG = "极光";
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        // All four operation callbacks post the same JPushMessage type, so one subscriber receives
        // every kind and has to tell them apart from the message's own fields.
        EventBus.getDefault().post(jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        EventBus.getDefault().post(jPushMessage);

        Log.e("JGReceiver","onAliasOperatorResult"+jPushMessage.toString());
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        EventBus.getDefault().post(jPushMessage);
        Log.e("JGReceiver","onAliasOperatorResult"+jPushMessage.toString());
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        EventBus.getDefault().post(jPushMessage);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        Log.e("JGReceiver","自带广播注册成功回调");
    }

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        Log.e("JGReceiver","自带广播长连接状态回调");
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        Log.e("JGReceiver","自带广播注册失败回调"+cmdMessage.toString());
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        Log.e("JGReceiver","onMultiActionClicked\n"+intent.getAction());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e("JGReceiver","自带广播收到通知回调\n"+ notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context,message);
        Log.e("JGReceiver","自带广播点击通知回调"+message.toString());
        // Runs on every notification open, after the superclass handling.
        router(context);
    }
    private void router(Context context) {
        /** Read the last stored push extras */
        String extras = (String) NewsModuleSpUtil.get(BaseApplication.get(),"push", "");
        Log.e("JGReceiver","[MyReceiver] 用户点击打开了通知222:"+extras);
        // The default "" stands for nothing stored, so routing stops there.
        if(extras.equals("")){
            return;
        }
        // A parse result of null also ends routing.
        PushMsgBean pushMsgBean = JSONUtils.parseObject(extras, PushMsgBean.class);
        if (pushMsgBean == null){return;}
        Log.e("JGReceiver","[MyReceiver] 用户点击打开了通知444:"+pushMsgBean.toString());
        int code = pushMsgBean.code;


    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        Log.e("JGReceiver","自带广播清除通知回调");
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.e("JGReceiver","自带广播收到自定义消息回调"+customMessage.toString());
    }
}
