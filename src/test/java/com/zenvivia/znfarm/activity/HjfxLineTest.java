package com.zenvivia.znfarm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.zenvivia.znfarm.FarmCloud;
import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.utils.MyDateUtil;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HjfxLineTest {

    /** Opens a picker by its text, turns the wheels to the values (tag, value …), confirms, and waits for the new chart. */
    private static LineData pick(LineChart chart, TextView opener, Object... wheels) {
        LineData before = chart.getData();
        opener.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < wheels.length; i += 2) {
            ((NumberPicker) dialog.getWindow().getDecorView().findViewWithTag(wheels[i])).setValue((Integer) wheels[i + 1]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FarmCloud.await(() -> chart.getData() != before);
        return chart.getData();
    }

    private static JSONArray server(String query) throws Exception {
        try (InputStream in = new URL(FarmCloud.server().baseUrl() + query).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
        }
    }

    private static String labels(LineData data) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            sb.append(data.getDataSetByIndex(i).getLabel()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void chartsTheChosenHouseItemAndDay() throws Exception {
        FarmCloud.server();
        AuthPreferences.saveUsername("demo");
        AuthPreferences.saveFarmId("1");
        HjfxLineActivity activity = Robolectric.buildActivity(HjfxLineActivity.class).setup().get();
        LineChart chart = activity.lineChart;
        FarmCloud.await(() -> chart.getData() != null);

        // The first house, temperature, today: one line per wd sensor, X labelled by time, Y by unit.
        assertEquals("1号鸡舍", activity.tv_select_house.getText().toString());
        assertEquals("温度", activity.tv_select_item.getText().toString());
        assertEquals(MyDateUtil.toString(new Date(), MyDateUtil.yyyy_mm_dd), activity.tv_start_time.getText().toString());
        LineData data = chart.getData();
        assertEquals("温度1 温度2 温度3 温度4", labels(data));
        assertEquals("00:00", chart.getXAxis().getValueFormatter().getFormattedValue(0));
        assertEquals("21.0℃", chart.getAxisLeft().getValueFormatter().getFormattedValue(21f));

        // The marker at the first point: its time and each line's value.
        Entry e = data.getDataSetByIndex(0).getEntryForIndex(0);
        chart.getMarker().refreshContent(e, new Highlight(e.getX(), e.getY(), 0));
        assertEquals("00:00", ((TextView) chart.getMarker().findViewById(R.id.tv_marker_time)).getText().toString());
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            values.append(i == 0 ? "" : "\n").append("■ 温度").append(i + 1).append("：")
                    .append(Math.round(data.getDataSetByIndex(i).getEntryForIndex(0).getY())).append("℃");
        }
        assertEquals(values.toString(), ((TextView) chart.getMarker().findViewById(R.id.tv_marker_values)).getText().toString());

        // Another house, another item, another day: each asks again.
        assertEquals("温度1 温度2 温度3", labels(pick(chart, activity.tv_select_house, "options1", 1)));
        assertEquals("2号鸡舍", activity.tv_select_house.getText().toString());
        assertEquals("湿度1", labels(pick(chart, activity.tv_select_item, "options1", 1)));
        assertEquals("60.0%", chart.getAxisLeft().getValueFormatter().getFormattedValue(60f));
        data = pick(chart, activity.tv_start_time, "year", 2026, "month", 1, "day", 5);
        assertEquals("2026-01-05", activity.tv_start_time.getText().toString());
        assertEquals(48, data.getDataSetByIndex(0).getEntryCount());
        JSONArray rows = server("api.php?s=/index/historychart&sn=AMJL1801A002&macname=sd&cdate=2026-01-05");
        for (int i = 0; i < 48; i++) {
            assertEquals(rows.getJSONObject(i).getInt("sd1"), data.getDataSetByIndex(0).getEntryForIndex(i).getY(), 0);
        }
        assertEquals("23:30", chart.getXAxis().getValueFormatter().getFormattedValue(47));
        assertEquals("", chart.getXAxis().getValueFormatter().getFormattedValue(48));
        assertEquals("", chart.getXAxis().getValueFormatter().getFormattedValue(-1));
        // An item the house has no sensor for (2号鸡舍 has no water meter): no lines left over.
        assertNull(pick(chart, activity.tv_select_item, "options1", 5));

        // A farm without houses.
        AuthPreferences.saveFarmId("2");
        Robolectric.buildActivity(HjfxLineActivity.class).setup();
        FarmCloud.await(() -> "未找到鸡舍数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
