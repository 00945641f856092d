/*
 * Tests HjfxLineActivity, which charts sensor readings for a chosen house, item and day on an
 * MPAndroidChart LineChart. With user demo and farm 1 saved, it opens on the first house,
 * temperature and today, with one data set per sensor. pick() changes one of the three selectors
 * through its NumberPicker dialog and waits for the chart to hold a different LineData object. The
 * test also checks the touch marker and compares one day's humidity points with the rows the
 * server returns for the same query. It calls generateLineData directly with decimal readings and
 * ends with a farm that has no houses.
 */
package com.zenvivia.znfarm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.zenvivia.znfarm.FarmCloud;
import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.Views;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.utils.MyDateUtil;
import com.zenvivia.znfarm.views.widget.ThreeCurveMarkerView;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HjfxLineTest {

    /** Opens a picker by its text, turns its wheels, left to right, to the values, confirms, and waits for the new chart. */
    private static LineData pick(LineChart chart, TextView opener, int... values) {
        // The wait compares by identity, so it ends on any new LineData object, and also when the
        // selection leaves the chart with null data.
        LineData before = chart.getData();
        opener.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = Views.all(dialog.getWindow().getDecorView(), NumberPicker.class);
        // Values go to the wheels left to right, and wheels beyond the values given keep their
        // current value; setValue does not call change listeners.
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FarmCloud.await(() -> chart.getData() != before);
        return chart.getData();
    }

    /**
     * Joins the data set labels with single spaces, so an empty chart gives the empty string.
     */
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

        assertEquals("环境分析", ((TextView) activity.findViewById(R.id.title_txt)).getText().toString());
        // The first house, temperature, today: one line per wd sensor, X labelled by time, Y by unit.
        assertEquals("1号鸡舍", activity.tv_select_house.getText().toString());
        assertEquals("温度", activity.tv_select_item.getText().toString());
        assertEquals(MyDateUtil.toString(new Date(), MyDateUtil.yyyy_mm_dd), activity.tv_start_time.getText().toString());
        LineData data = chart.getData();
        assertEquals("温度1 温度2 温度3 温度4", labels(data));
        // X values are point indexes: index 0 reads 00:00, and the left axis adds the item's unit,
        // so 21 reads 21.0℃.
        assertEquals("00:00", chart.getXAxis().getValueFormatter().getFormattedValue(0));
        assertEquals("21.0℃", chart.getAxisLeft().getValueFormatter().getFormattedValue(21f));

        // A touch at the chart's left edge shows the marker at the first point: its time and each line's value.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        // A press at x 0, halfway down, selects the first point of every line.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, chart.getHeight() / 2f, 0));
        ThreeCurveMarkerView marker = Views.all(chart, ThreeCurveMarkerView.class).get(0);
        assertEquals("00:00", ((TextView) marker.findViewById(R.id.tv_marker_time)).getText().toString());
        StringBuilder values = new StringBuilder();
        // The expected marker text has one line per sensor, each value rounded to a whole number
        // with the unit.
        for (int i = 0; i < 4; i++) {
            values.append(i == 0 ? "" : "\n").append("■ 温度").append(i + 1).append("：")
                    .append(Math.round(data.getDataSetByIndex(i).getEntryForIndex(0).getY())).append("℃");
        }
        assertEquals(values.toString(), ((TextView) marker.findViewById(R.id.tv_marker_values)).getText().toString());

        // Another house, another item, another day: each asks again.
        assertEquals("温度1 温度2 温度3", labels(pick(chart, activity.tv_select_house, 1)));
        assertEquals("2号鸡舍", activity.tv_select_house.getText().toString());
        assertEquals("湿度1", labels(pick(chart, activity.tv_select_item, 1)));
        assertEquals("60.0%", chart.getAxisLeft().getValueFormatter().getFormattedValue(60f));
        // The date wheels are year, month and day. A day has 48 points, one every half hour, so
        // index 47 is 47 × 30 = 1410 minutes, that is 23:30.
        data = pick(chart, activity.tv_start_time, 2026, 1, 5);
        assertEquals("2026-01-05", activity.tv_start_time.getText().toString());
        assertEquals(48, data.getDataSetByIndex(0).getEntryCount());
        // Asks the server directly with the query the app would send for this house's sd sensor
        // and day, so each charted point can be checked against the sd1 value of its row.
        JSONArray rows = FarmCloud.data("api.php?s=/index/historychart&sn=AMJL1801A002&macname=sd&cdate=2026-01-05");
        for (int i = 0; i < 48; i++) {
            assertEquals(rows.getJSONObject(i).getInt("sd1"), data.getDataSetByIndex(0).getEntryForIndex(i).getY(), 0);
        }
        assertEquals("23:30", chart.getXAxis().getValueFormatter().getFormattedValue(47));
        // Indexes outside 0 to 47 get an empty label instead of a time.
        assertEquals("", chart.getXAxis().getValueFormatter().getFormattedValue(48));
        assertEquals("", chart.getXAxis().getValueFormatter().getFormattedValue(-1));
        // An item the house has no sensor for (2号鸡舍 has no water meter): no lines left over.
        assertNull(pick(chart, activity.tv_select_item, 5));

        // Readings with decimals, such as temperatures, are charted as they are.
        data = activity.generateLineData(Arrays.asList(Arrays.<Object>asList(21.5, 22), Arrays.<Object>asList("08:00", "08:30")), 0);
        assertEquals(21.5f, data.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);

        // A farm without houses.
        AuthPreferences.saveFarmId("2");
        // Farm 2 has no houses, so the activity shows a toast instead of a chart.
        Robolectric.buildActivity(HjfxLineActivity.class).setup();
        FarmCloud.await(() -> "未找到鸡舍数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
