/*
 * Checks the house list screen against jiankongmain data fetched with FarmCloud.data. It loads
 * four houses, and the first row's description starts as day age plus the list's pjwd, then
 * changes to a live mean temperature. The fourth row keeps the list's value, and a late reply must
 * not overwrite a holder rebound to another house. Beyond that, the arrow toggles the extra line,
 * pull to refresh reloads after one second, and tapping row 1 opens HJJKActivity with that house's
 * sn and name.
 */
package com.zenvivia.znfarm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvivia.znfarm.FarmCloud;
import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.Views;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.bean.HouseBean;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HouseListTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsHousesWithLiveAverageRefreshesAndOpensAHouse() throws Exception {
        FarmCloud.server();
        AuthPreferences.saveUsername("demo");
        AuthPreferences.saveFarmId("1");
        HouseListActivity activity = Robolectric.buildActivity(HouseListActivity.class).setup().get();
        // The first RecyclerView at or under activity.recyclerView is the one whose adapter and
        // holders are checked.
        RecyclerView list = Views.all(activity.recyclerView, RecyclerView.class).get(0);
        @SuppressWarnings("unchecked")
        RecyclerArrayAdapter<HouseBean> adapter = (RecyclerArrayAdapter<HouseBean>) list.getAdapter();
        FarmCloud.await(() -> adapter.getItemCount() == 4);
        JSONArray houses = FarmCloud.data("api.php?s=/index/jiankongmain&farmid=1");

        // 1号鸡舍 is an AMJL controller: its row asks ssdata and shows the mean of the wd readings.
        JSONObject first = houses.getJSONObject(0);
        BaseViewHolder<?> holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        View row = holder.itemView;
        assertEquals("1号鸡舍", text(row, R.id.tv_name));
        assertEquals("在线", text(row, R.id.tv_status));
        assertEquals("SN码：AMJL1801A001", text(row, R.id.tv_sn));
        String bound = text(row, R.id.tv_desc);
        assertEquals(first.getString("dayage") + "日龄 " + first.getString("pjwd") + "℃ ", bound);
        // The live value replaces the bound text only after its own request returns, so the test
        // waits until the text differs.
        FarmCloud.await(() -> !text(row, R.id.tv_desc).equals(bound));
        String live = text(row, R.id.tv_desc);
        // Exactly one decimal and no day-age prefix, e.g. 21.3℃.
        assertTrue(live, live.matches("\\d+\\.\\d℃"));
        float avg = Float.parseFloat(live.replace("℃", ""));
        // The live mean must lie within 0.15 of the list's pjwd; for a pjwd of 21.2, values from
        // 21.05 to 21.35 pass.
        assertEquals(Float.parseFloat(first.getString("pjwd")), avg, 0.15f);

        // 4号鸡舍 (ZK-300) keeps what jiankongmain gave.
        JSONObject fourth = houses.getJSONObject(3);
        adapter.onBindViewHolder(holder, 3);
        String fourthText = fourth.getString("dayage") + "日龄 " + fourth.getString("pjwd") + "℃ ";
        assertEquals(fourthText, text(row, R.id.tv_desc));
        // Rebound before the first house's reply arrives, the row keeps showing the fourth house.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 3);
        BaseViewHolder<?> other = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(other, 0);
        FarmCloud.await(() -> !text(other.itemView, R.id.tv_desc).contains("日龄"));
        // The sleep and idle give any late reply from the first binding time to reach row before
        // its text is compared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fourthText, text(row, R.id.tv_desc));

        // The arrow shows and hides the extra line.
        View extra = row.findViewById(R.id.ll_extra_info);
        assertEquals(View.GONE, extra.getVisibility());
        row.findViewById(R.id.iv_show_extra).performClick();
        assertEquals(View.VISIBLE, extra.getVisibility());
        row.findViewById(R.id.iv_show_extra).performClick();
        assertEquals(View.GONE, extra.getVisibility());

        // Pulling to refresh reloads the rows after its one-second pause, which stops the indicator.
        SwipeRefreshLayout swipe = PriceTest.pullToRefresh(activity.recyclerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        FarmCloud.await(() -> !swipe.isRefreshing() && adapter.getItemCount() == 4);

        // Tapping a row opens the live screen for that house.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second house, so the intent extras must carry its sn and name.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HJJKActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AMJL1801A002", next.getStringExtra("sn"));
        assertEquals("2号鸡舍", next.getStringExtra("housename"));
    }
}
