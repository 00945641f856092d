/*
 * Feeds four push intents, each with a different action, to MyMessageIntentService through
 * Robolectric's ServiceController. It checks the message each callback logs under the service's
 * tag, in delivery order. The intents carry their arguments as extras in the format
 * AliyunMessageIntentService reads, and that class maps each action to one callback.
 */
package com.zenvivia.znfarm.receive;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.zenvivia.znfarm.FarmCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void deliveredPushesReachTheirCallbacksAndAreLogged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getServiceInfo throws NameNotFoundException unless the manifest declares the service, so
        // this line fails the test without that declaration.
        app.getPackageManager().getServiceInfo(new ComponentName(app, MyMessageIntentService.class), 0);
        Intent[] pushes = {
                new Intent(AliyunMessageIntentService.ACTION_NOTIFICATION).putExtra("title", "1号舍")
                        .putExtra("summary", "温度过高").putExtra("extraMap", "{\"house\":\"1\"}"),
                new Intent(AliyunMessageIntentService.ACTION_MESSAGE).putExtra("title", "通知").putExtra("content", "设备离线"),
                new Intent(AliyunMessageIntentService.ACTION_NOTIFICATION_OPENED).putExtra("title", "1号舍")
                        .putExtra("summary", "温度过高").putExtra("extraMap", "{\"house\":\"1\"}"),
                new Intent(AliyunMessageIntentService.ACTION_NOTIFICATION_REMOVED).putExtra("messageId", "m42")};
        ServiceController<MyMessageIntentService> service = Robolectric.buildService(MyMessageIntentService.class).create();
        for (int i = 0; i < pushes.length; i++) {
            // Each intent gets its own start id, 1 to 4; handling may run off the test thread, so
            // the test waits until four messages are logged before reading them.
            service.withIntent(pushes[i]).startCommand(0, i + 1);
        }
        FarmCloud.await(() -> ShadowLog.getLogsForTag("MyMessageIntentService").size() == 4);
        String[] logged = ShadowLog.getLogsForTag("MyMessageIntentService").stream().map(l -> l.msg).toArray(String[]::new);
        assertEquals("收到一条推送通知 ： 1号舍, summary:温度过高", logged[0]);
        assertEquals("收到一条推送消息 ： 通知, content:设备离线", logged[1]);
        // The opened callback receives extraMap as its raw JSON text, whereas the notification
        // callback received it converted to a map.
        assertEquals("onNotificationOpened ：  : 1号舍 : 温度过高 : {\"house\":\"1\"}", logged[2]);
        assertEquals("onNotificationRemoved ： m42", logged[3]);
    }
}
