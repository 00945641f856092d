/*
 * Drives the house alarm settings screen through its notice dialog, notification permission label,
 * house picker and five switch rows. The notice must show on open and close via its button. The
 * label reads 已开启 while notifications are allowed, and 未开启 on an activity built after the shadow
 * NotificationManager disables them. The picker wheel lists the farm's four houses, and the chosen
 * one replaces tv_select_house. For each switch, checking shows its row, typing updates the tip
 * sentence, and unchecking hides the row.
 */
package com.zenvivia.znfarm.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import com.zenvivia.znfarm.FarmCloud;
import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.Views;
import com.zenvivia.znfarm.app.AuthPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HouseInfoSetTest {

    @Test
    public void noticeNotificationStateHousePickerSwitchesAndTips() {
        FarmCloud.server();
        AuthPreferences.saveUsername("demo");
        AuthPreferences.saveFarmId("1");
        HouseInfoSetActivity a = Robolectric.buildActivity(HouseInfoSetActivity.class).setup().get();

        // The notice shows and closes with its button.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        TextView know = notice.findViewById(R.id.positiveButton);
        // endsWith rather than equals allows extra leading text on the button label.
        assertTrue(know.getText().toString().endsWith("知道了"));
        know.performClick();
        assertFalse(notice.isShowing());
        assertEquals("已开启", a.tv_notifi_permission_is_grant.getText().toString());

        // The house picker lists the farm's houses.
        FarmCloud.await(() -> "1号鸡舍".equals(a.tv_select_house.getText().toString()));
        a.tv_select_house.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Views.all collects the dialog window's NumberPicker views, and the first one is the
        // house wheel.
        NumberPicker wheel = Views.all(picker.getWindow().getDecorView(), NumberPicker.class).get(0);
        assertArrayEquals(new String[]{"1号鸡舍", "2号鸡舍", "3号育雏舍", "4号鸡舍"}, wheel.getDisplayedValues());
        // Index 2 is the third displayed value, 3号育雏舍, which the label must show after the
        // positive button.
        wheel.setValue(2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3号育雏舍", a.tv_select_house.getText().toString());

        // Each switch shows and hides its row; each tip repeats the typed value.
        Switch[] switches = {a.switch_high_temp, a.switch_low_temp, a.switch_high_nag_pre, a.switch_high_co2, a.switch_hjjb_tip_time};
        View[] rows = {a.ll_high_temp, a.ll_low_temp, a.ll_high_nag_pre, a.ll_high_co2, a.ll_hjjb_tip_time};
        EditText[] fields = {a.edt_high_temp, a.edt_low_temp, a.edt_high_nag_pre, a.edt_high_co2, a.edt_hjjb_tip_time};
        TextView[] tips = {a.tip_high_temp, a.tip_low_temp, a.tip_high_nag_pre, a.tip_high_co2, a.tip_hjjb_tip_time};
        String[] typed = {"35", "18", "40", "3000", "8"};
        // Each tip embeds the typed value unchanged, with fixed units and durations: 60 seconds
        // for both temperature alarms, 180 seconds for pressure and CO2, and the typed hour for
        // the daily report.
        String[] expected = {"当温度值大于35℃，持续60秒后会收到推送通知", "当温度值低于18℃，持续60秒后会收到推送通知",
                "当舍内负压值大于40PA，持续180秒后会收到推送通知", "当舍内CO2值大于3000PPM，持续180秒后会收到推送通知",
                "每天8点会收到环境简报推送，点击后可查看详情"};
        for (int i = 0; i < switches.length; i++) {
            switches[i].setChecked(true);
            assertEquals(View.VISIBLE, rows[i].getVisibility());
            fields[i].setText(typed[i]);
            assertEquals(expected[i], tips[i].getText().toString());
            // Unchecking at the end of each pass leaves every row hidden again after its check.
            switches[i].setChecked(false);
            assertEquals(View.GONE, rows[i].getVisibility());
        }

        // With notifications off the state reads 未开启.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The disabled state is checked on a newly built activity rather than on the one already
        // open.
        shadowOf(nm).setNotificationsEnabled(false);
        HouseInfoSetActivity off = Robolectric.buildActivity(HouseInfoSetActivity.class).setup().get();
        assertEquals("未开启", off.tv_notifi_permission_is_grant.getText().toString());
    }
}
