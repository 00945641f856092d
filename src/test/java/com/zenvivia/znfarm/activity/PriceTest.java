/*
 * Covers the market price list and the quote form. The list test notes how many pricelist requests
 * Requests.to has already logged. Page 1 must show ten rows plus a footer, and scrolling to the
 * end fetches page 2 and then page 3, whose empty reply stops paging. A pull to refresh then
 * returns the list to page 1. The quote test checks the toasts for blank and malformed prices,
 * that a valid quote sends one mypricesave request and finishes the screen, and that the new quote
 * heads the market list.
 */
package com.zenvivia.znfarm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import com.zenvivia.znfarm.Views;
import com.zenvivia.znfarm.app.AuthPreferences;

import org.json.JSONArray;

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

    /**
     * Idles the looper first so pending adapter changes are applied, then forces a 480 by 800
     * layout so holders exist for the visible positions.
     */
    static void layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }

    /** Pulls the list down as a user would: the indicator shows and the refresh listener runs. */
    static SwipeRefreshLayout pullToRefresh(View list) throws Exception {
        SwipeRefreshLayout swipe = Views.all(list, SwipeRefreshLayout.class).get(0);
        // setRefreshing(true) shows the indicator but does not call the listener, so the listener
        // is read from the private mListener field and invoked directly; renaming that field in
        // the library would break this helper.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        return swipe;
    }

    /**
     * Requires a prior layout; findViewHolderForAdapterPosition returns null for positions that
     * are not laid out.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void pricesPageByPageNewestFirstAndRefreshReloadsPageOne() throws Exception {
        FarmCloud.server();
        // Requests already logged are counted first, so the indexes below point at this screen's
        // requests only.
        int sent = Requests.to("/index/pricelist").size();
        JSONArray first = FarmCloud.data("api.php?s=/index/pricelist&page=1");
        JSONArray second = FarmCloud.data("api.php?s=/index/pricelist&page=2");
        MarketConditionActivity market = Robolectric.buildActivity(MarketConditionActivity.class).setup().get();
        RecyclerView rv = Views.all(market.recyclerView, RecyclerView.class).get(0);
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        // Page 1: ten rows and the footer that asks for more.
        FarmCloud.await(() -> adapter.getItemCount() > 0);
        // An exact 11 also fails if page 1 brought more or fewer than ten rows.
        assertEquals(11, adapter.getItemCount());
        layout(rv);
        assertEquals("鸡蛋：" + first.getJSONObject(0).getString("eggprice") + "元/斤", text(rv, 0, R.id.tv_eggprice));
        assertEquals("（" + first.getJSONObject(0).getString("farmname") + "）", text(rv, 0, R.id.tv_farmname));
        // The footer asks for page 2, then page 3, whose empty answer ends the paging.
        int total = first.length() + second.length();
        // Scrolling to position 10, the footer, and laying out binds it, which is what asks for
        // page 2.
        rv.scrollToPosition(10);
        layout(rv);
        FarmCloud.await(() -> adapter.getItemCount() > 11);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        layout(rv);
        FarmCloud.await(() -> adapter.getItemCount() == total);
        List<String> pages = Requests.to("/index/pricelist");
        // Exactly three new requests, in page order, starting at the index recorded before the
        // screen opened.
        assertEquals(3, pages.size() - sent);
        assertTrue(pages.get(sent).endsWith("page=1") && pages.get(sent + 1).endsWith("page=2")
                && pages.get(sent + 2).endsWith("page=3"));

        rv.scrollToPosition(0);
        layout(rv);
        pullToRefresh(market.recyclerView);
        // One second of looper time covers the refresh pause. The count then falls back to eleven,
        // page 1 plus footer, and the fourth new request must be page=1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FarmCloud.await(() -> adapter.getItemCount() == 11);
        assertTrue(Requests.to("/index/pricelist").get(sent + 3).endsWith("page=1"));
    }

    @Test
    public void quoteChecksBothPricesThenHeadsTheMarketList() {
        FarmCloud.server();
        int sent = Requests.to("/index/mypricesave").size();
        AuthPreferences.saveFarmId("1");
        QuotePriceActivity quote = Robolectric.buildActivity(QuotePriceActivity.class).setup().get();
        // A single space must count as empty, so the egg price is rejected with its own toast.
        quote.edt_eggprice.setText(" ");
        quote.edt_ttjprice.setText("5.6");
        quote.btn_commit.performClick();
        assertEquals("鸡蛋价格不能为空！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        quote.edt_eggprice.setText("4.25");
        quote.edt_ttjprice.setText(" ");
        quote.btn_commit.performClick();
        assertEquals("淘汰鸡价格不能为空！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // "." is not blank but isn't a valid number, so the format toast shows and no dialog
        // opens.
        quote.edt_ttjprice.setText(".");
        quote.btn_commit.performClick();
        assertEquals("价格格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        quote.edt_ttjprice.setText("5.6");
        quote.btn_commit.performClick();
        // A dialog appears only once both prices pass; the screen then finishes after the save
        // reply.
        assertNotNull(ShadowDialog.getLatestDialog());
        FarmCloud.await(quote::isFinishing);
        assertEquals(1, Requests.to("/index/mypricesave").size() - sent);
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());

        MarketConditionActivity market = Robolectric.buildActivity(MarketConditionActivity.class).setup().get();
        RecyclerView rv = Views.all(market.recyclerView, RecyclerView.class).get(0);
        FarmCloud.await(() -> rv.getAdapter().getItemCount() > 0);
        layout(rv);
        assertEquals("鸡蛋：4.25元/斤", text(rv, 0, R.id.tv_eggprice));
        // 5.6 is shown with two decimals, as 5.60.
        assertEquals("淘汰鸡：5.60元/斤", text(rv, 0, R.id.tv_ttjprice));
        assertEquals("（绿野蛋鸡场）", text(rv, 0, R.id.tv_farmname));
        // Only the new quote is dated today and row 1 carries another date, so the new quote heads
        // the list.
        assertEquals(LocalDate.now().toString(), text(rv, 0, R.id.tv_cdate));
        assertNotEquals(LocalDate.now().toString(), text(rv, 1, R.id.tv_cdate));
    }
}
