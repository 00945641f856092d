/*
 * Exercises the live monitoring screen for one house, opened with sn and housename extras. Once
 * the device grid has items, it checks the title, that the data time is recent, the nine reading
 * rows with names, units and numeric values, and each device tile's colour, text and order. It
 * then drives the main looper clock, using an emptied tv_recvtime as the signal. A refresh must
 * arrive after ten seconds while resumed, none during thirty paused seconds, and one again after
 * resume.
 */
package com.zenvivia.znfarm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvivia.znfarm.FarmCloud;
import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.bean.HjkkItemBean;
import com.zenvivia.znfarm.utils.MyDateUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HjjkTest {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsReadingsAndDevicesAndPollsOnlyWhileResumed() throws Exception {
        FarmCloud.server();
        AuthPreferences.saveUsername("demo");
        AuthPreferences.saveFarmId("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HJJKActivity.class)
                .putExtra("sn", "AMJL1801A001").putExtra("housename", "1号鸡舍");
        ActivityController<HJJKActivity> controller = Robolectric.buildActivity(HJJKActivity.class, intent).setup();
        HJJKActivity activity = controller.get();
        ListAdapter grid = activity.fjGridView.getAdapter();
        FarmCloud.await(() -> grid.getCount() > 0);
        assertEquals("1号鸡舍", activity.title_txt.getText().toString());

        // The time line shows the data's time, which is this minute's.
        String time = activity.tv_recvtime.getText().toString().replace("最新数据时间：", "");
        // The data time is parsed with the nyrsfm_24en pattern and passed with now to
        // MyDateUtil.subSecond; the assertion accepts results from 0 up to 119 and reports the
        // time string on failure.
        long age = MyDateUtil.subSecond(MyDateUtil.strToDate(MyDateUtil.nyrsfm_24en, time), new Date());
        assertTrue(time, age >= 0 && age < 120);

        // Readings: name from HjkkDataCons, value, unit by key.
        RecyclerView.Adapter readings = activity.recyclerview.getAdapter();
        // Order matters: position i must bind to rows[i], with name and unit joined by one space.
        String[] rows = {"温度1 ℃", "温度2 ℃", "温度3 ℃", "温度4 ℃", "湿度 %", "二氧化碳 ppm", "空气质量 级", "负压 pa", "水表 m3"};
        assertEquals(rows.length, readings.getItemCount());
        RecyclerView.ViewHolder holder = readings.onCreateViewHolder(activity.recyclerview, 0);
        for (int i = 0; i < rows.length; i++) {
            readings.onBindViewHolder(holder, i);
            assertEquals(rows[i], text(holder.itemView, R.id.tv_name) + " " + text(holder.itemView, R.id.tv_unit));
            // A value must be a whole number or have exactly one decimal place, e.g. 23 or 23.5;
            // 23.45 or a leading minus sign fails.
            assertTrue(text(holder.itemView, R.id.tv_value).matches("\\d+(\\.\\d)?"));
        }

        // Devices: fans by number, then windows, deflectors (dfb2 reports 255: left out), pads,
        // lights, heaters, inverters; each tile off (grey, no text) or on (blue, state text).
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            HjkkItemBean bean = (HjkkItemBean) grid.getItem(i);
            keys.add(bean.getKey());
            View tile = grid.getView(i, null, activity.fjGridView);
            TextView name = tile.findViewById(R.id.tv_name);
            TextView desc = tile.findViewById(R.id.tv_desc);
            // Only the value "0" means off; any other value, such as "1", an airflow figure or an
            // opening percentage, counts as on.
            boolean off = bean.getValue().equals("0");
            int color = activity.getResources().getColor(off ? R.color.gray_666666 : R.color.blue_app);
            assertEquals(bean.getKey(), color, name.getCurrentTextColor());
            // Only fans, windows and deflectors carry a state text; other tiles are checked for
            // colour alone. A fan value of "1" reads 运行中 and another fan value such as 8000 reads
            // 8000m³/h. Windows and deflectors read the value plus %, e.g. 40%. A description that
            // isn't visible counts as empty text.
            if (bean.getKey().startsWith("fj") || bean.getKey().startsWith("xc") || bean.getKey().startsWith("dfb")) {
                String expected = off ? "" : bean.getKey().startsWith("fj")
                        ? (bean.getValue().equals("1") ? "运行中" : bean.getValue() + "m³/h") : bean.getValue() + "%";
                assertEquals(bean.getKey(), expected, desc.getVisibility() == View.VISIBLE ? desc.getText().toString() : "");
            }
        }
        // Exact order and count of seventeen keys, so any added, dropped or reordered device fails
        // here.
        assertEquals(Arrays.asList("fj1", "fj2", "fj3", "fj4", "fj5", "fj6", "xc1", "xc2", "dfb1", "dfb3", "dfb4",
                "sl1", "sl2", "zm1", "zm2", "jr1", "bpq1"), keys);
        // Position 6 is xc1, the first window in the key list, so this checks that window's
        // display name.
        assertEquals("左风窗", text(grid.getView(6, null, activity.fjGridView), R.id.tv_name));

        // Polling: every 10 s while resumed, none while paused, again on resume.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        activity.tv_recvtime.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        FarmCloud.await(() -> activity.tv_recvtime.length() > 0);
        controller.pause();
        activity.tv_recvtime.setText("");
        // Thirty seconds of looper time spans three polling periods. The sleep and idle give any
        // stray reply time to land, so a still-empty text shows nothing was fetched while paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.tv_recvtime.getText().toString());
        // Resuming is expected to bring a fresh reading, shown by tv_recvtime filling again after
        // being cleared.
        controller.resume();
        FarmCloud.await(() -> activity.tv_recvtime.length() > 0);
    }
}
