// Stand-in for the Alibaba push SDK's AliyunMessageIntentService: an IntentService that hands each delivered push intent to one callback.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Intent format: the action names the callback; extras named as its parameters carry the
 * arguments ("title", "summary", "content", "extraMap", "messageId", "openActivity", "openUrl" as
 * strings, "openType" as an int), a missing one is null.
 * <pre>
 * ACTION_NOTIFICATION                   onNotification(title, summary, map(extraMap))
 * ACTION_MESSAGE                        onMessage(CPushMessage(title, content))
 * ACTION_NOTIFICATION_OPENED            onNotificationOpened(title, summary, extraMap)
 * ACTION_NOTIFICATION_CLICKED_NO_ACTION onNotificationClickedWithNoAction(title, summary, extraMap)
 * ACTION_NOTIFICATION_REMOVED           onNotificationRemoved(messageId)
 * ACTION_NOTIFICATION_RECEIVED_IN_APP   onNotificationReceivedInApp(title, summary, map(extraMap),
 *                                           int openType (default 0), openActivity, openUrl)
 * </pre>
 * extraMap is a flat JSON object's text, e.g. {"house":"1"}, passed as it is or as map(): its keys
 * and values as strings (empty when missing or not JSON). Other actions are logged and ignored.
 */
@SuppressWarnings("deprecation")
public abstract class AliyunMessageIntentService extends IntentService {

    private static final String TAG = "AliyunMessageService";

    public static final String ACTION_NOTIFICATION = "com.alibaba.sdk.android.push.NOTIFICATION";
    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.MESSAGE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.sdk.android.push.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_CLICKED_NO_ACTION =
            "com.alibaba.sdk.android.push.NOTIFICATION_CLICKED_NO_ACTION";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.sdk.android.push.NOTIFICATION_REMOVED";
    public static final String ACTION_NOTIFICATION_RECEIVED_IN_APP =
            "com.alibaba.sdk.android.push.NOTIFICATION_RECEIVED_IN_APP";

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_EXTRA_MAP = "extraMap";
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_OPEN_TYPE = "openType";
    public static final String EXTRA_OPEN_ACTIVITY = "openActivity";
    public static final String EXTRA_OPEN_URL = "openUrl";

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        String extra = intent.getStringExtra(EXTRA_EXTRA_MAP);
        switch (intent.getAction()) {
            case ACTION_NOTIFICATION:
                onNotification(this, title, summary, toMap(extra));
                break;
            case ACTION_MESSAGE:
                CPushMessage message = new CPushMessage();
                message.setTitle(title);
                message.setContent(intent.getStringExtra(EXTRA_CONTENT));
                onMessage(this, message);
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotificationOpened(this, title, summary, extra);
                break;
            case ACTION_NOTIFICATION_CLICKED_NO_ACTION:
                onNotificationClickedWithNoAction(this, title, summary, extra);
                break;
            case ACTION_NOTIFICATION_REMOVED:
                onNotificationRemoved(this, intent.getStringExtra(EXTRA_MESSAGE_ID));
                break;
            case ACTION_NOTIFICATION_RECEIVED_IN_APP:
                onNotificationReceivedInApp(this, title, summary, toMap(extra),
                        intent.getIntExtra(EXTRA_OPEN_TYPE, 0),
                        intent.getStringExtra(EXTRA_OPEN_ACTIVITY), intent.getStringExtra(EXTRA_OPEN_URL));
                break;
            default:
                Log.w(TAG, "unknown push action " + intent.getAction());
                break;
        }
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        if (json == null) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            Log.w(TAG, "extraMap is not a JSON object: " + json);
            map.clear();
        }
        return map;
    }

    protected abstract void onNotification(Context context, String title, String summary,
                                           Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage cPushMessage);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary,
                                                              String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType,
                                                        String openActivity, String openUrl);
}
