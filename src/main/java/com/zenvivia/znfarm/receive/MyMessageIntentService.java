/*
 * Receives the callbacks of the Aliyun push SDK for notifications and custom messages and only
 * writes each event to the Android log at info level; nothing is shown, stored or forwarded. The
 * SDK calls these overrides itself, so each method's only job is to print its arguments. Any
 * handling beyond logging, such as opening a screen from a tapped notification, would go into
 * these methods.
 */
package com.zenvivia.znfarm.receive;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * 阿里推送相关的消息接收，该类中的回调函数只记录日志
 */
public class MyMessageIntentService extends AliyunMessageIntentService {

    /**
     * Log tag shared by every callback, so all push events can be filtered with one tag.
     */
    private static final String REC_TAG = "MyMessageIntentService";

    /**
     * 接收到通知时回调的函数
     * @param context
     * @param title 标题
     * @param summary 内容
     * @param extraMap 扩展内容
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.i(REC_TAG,"收到一条推送通知 ： "+title+", summary:"+summary);
    }

    /**
     * 接收到消息时回调的函数
     * @param context
     * @param cPushMessage 自定义消息
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {

        Log.i(REC_TAG,"收到一条推送消息 ： "+cPushMessage.getTitle()+", content:"+cPushMessage.getContent());
    }

    /**
     * 用户点击某条通知的回调函数
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.i(REC_TAG, "onNotificationOpened ： " + " : " + title + " : " + summary + " : " + extraMap);

    }

    /**
     * 用户点击没有跳转动作的通知时的回调函数
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(REC_TAG, "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 用户在通知栏删除某条通知的回调函数
     *
     * @param context
     * @param messageId
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.i(REC_TAG, "onNotificationRemoved ： " + messageId);
    }

    /**
     * Logs a notification delivered while the app is running, including its open type, target
     * activity and URL; extraMap is printed through its toString.
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(REC_TAG, "onNotificationReceivedInApp ： " +  " : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }
}
