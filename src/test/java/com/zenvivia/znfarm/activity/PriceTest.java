package com.zenvivia.znfarm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvivia.znfarm.FarmCloud;
import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.Requests;
import com.zenvivia.znfarm.adapter.MarketConditionListAdapter;
import com.zenvivia.znfarm.app.AuthPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PriceTest {

    static void layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void pricesPageByPageNewestFirstAndRefreshReloadsPageOne() throws Exception {
        FarmCloud.server();
        int sent = Requests.to("/index/pricelist").size();
        MarketConditionActivity market = Robolectric.buildActivity(MarketConditionActivity.class).setup().get();
        RecyclerView rv = market.recyclerView.getRecyclerView();
        MarketConditionListAdapter adapter = (MarketConditionListAdapter) rv.getAdapter();
        FarmCloud.await(() -> adapter.getCount() > 0);
        assertEquals(10, adapter.getCount());
        assertEquals(11, adapter.getItemCount());
        layout(rv);
        assertEquals("鸡蛋：" + adapter.getItem(0).getEggprice() + "元/斤", text(rv, 0, R.id.tv_eggprice));
        assertEquals("（" + adapter.getItem(0).getFarmname() + "）", text(rv, 0, R.id.tv_farmname));
        rv.scrollToPosition(10);
        layout(rv);
        FarmCloud.await(() -> adapter.getCount() > 10);
        assertEquals(adapter.getCount(), adapter.getItemCount());
        int total = adapter.getCount();
        assertTrue(total == 14 || total == 15);
        for (int i = 1; i < total; i++) {
            assertTrue(adapter.getItem(i - 1).getCdate().compareTo(adapter.getItem(i).getCdate()) >= 0);
        }
        assertEquals("2025-05-27", adapter.getItem(total - 1).getCdate());
        List<String> pages = Requests.to("/index/pricelist");
        assertEquals(2, pages.size() - sent);
        assertTrue(pages.get(sent).endsWith("page=1") && pages.get(sent + 1).endsWith("page=2"));

        rv.scrollToPosition(0);
        layout(rv);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(market.recyclerView.getSwipeToRefresh())).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FarmCloud.await(() -> adapter.getCount() == 10);
        assertEquals(11, adapter.getItemCount());
        assertTrue(Requests.to("/index/pricelist").get(sent + 2).endsWith("page=1"));
    }

    @Test
    public void quoteChecksBothPricesThenHeadsTheMarketList() {
        FarmCloud.server();
        int sent = Requests.to("/index/mypricesave").size();
        AuthPreferences.saveFarmId("1");
        QuotePriceActivity quote = Robolectric.buildActivity(QuotePriceActivity.class).setup().get();
        quote.edt_eggprice.setText(" ");
        quote.edt_ttjprice.setText("5.6");
        quote.btn_commit.performClick();
        assertEquals("鸡蛋价格不能为空！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        quote.edt_eggprice.setText("4.25");
        quote.edt_ttjprice.setText(" ");
        quote.btn_commit.performClick();
        assertEquals("淘汰鸡价格不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        quote.edt_ttjprice.setText("5.6");
        quote.btn_commit.performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        FarmCloud.await(quote::isFinishing);
        assertEquals(1, Requests.to("/index/mypricesave").size() - sent);
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());

        MarketConditionActivity market = Robolectric.buildActivity(MarketConditionActivity.class).setup().get();
        MarketConditionListAdapter adapter = (MarketConditionListAdapter) market.recyclerView.getRecyclerView().getAdapter();
        FarmCloud.await(() -> adapter.getCount() > 0);
        assertEquals("4.25", adapter.getItem(0).getEggprice());
        assertEquals("5.60", adapter.getItem(0).getTtjprice());
        assertEquals("绿野蛋鸡场", adapter.getItem(0).getFarmname());
        assertEquals(LocalDate.now().toString(), adapter.getItem(0).getCdate());
        assertFalse(adapter.getItem(1).getCdate().equals(LocalDate.now().toString()));
    }
}
