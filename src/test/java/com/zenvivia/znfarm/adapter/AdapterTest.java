/*
 * Tests two adapters by binding reused views by hand, and a list's measured height.
 * HjjkItemListAdapter shows a reading's name, value and a unit chosen by its key, and a holder
 * bound again must take the new key's unit or none. FanSetGridAdapter's reused tile must show only
 * its own description and colour. The last test measures a RecyclerView under
 * VerticalLayoutManager and under MyLayoutManager with 3, both empty and with three items.
 */
package com.zenvivia.znfarm.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.bean.HjkkItemBean;
import com.zenvivia.znfarm.manager.MyLayoutManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aReusedReadingRowTakesTheUnitOfItsNewKey() {
        HjjkItemListAdapter adapter = new HjjkItemListAdapter(context);
        adapter.setList(Arrays.asList(new HjkkItemBean("wd1", "21.5"), new HjkkItemBean("swsd", "70"),
                new HjkkItemBean("gzqd", "18")));
        // One holder is created and then bound to several positions, which is how RecyclerView
        // reuses rows.
        HjjkItemListAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("温度1 21.5 ℃", text(holder.itemView, R.id.tv_name) + " " + text(holder.itemView, R.id.tv_value)
                + " " + text(holder.itemView, R.id.tv_unit));
        adapter.onBindViewHolder(holder, 1);
        assertEquals("室外湿度 70 %", text(holder.itemView, R.id.tv_name) + " " + text(holder.itemView, R.id.tv_value)
                + " " + text(holder.itemView, R.id.tv_unit));
        // Binding position 0 again and then 2 checks that the unit text set for "wd1" is cleared
        // for "gzqd", which expects an empty unit, and not left over from the earlier bind.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 2);
        assertEquals("光照强度 18 ", text(holder.itemView, R.id.tv_name) + " " + text(holder.itemView, R.id.tv_value)
                + " " + text(holder.itemView, R.id.tv_unit));
    }

    @Test
    public void aReusedDeviceTileShowsOnlyItsOwnState() {
        FanSetGridAdapter adapter = new FanSetGridAdapter(context, Arrays.asList(new HjkkItemBean("fj1", "28800", "2"),
                new HjkkItemBean("jr1", "1"), new HjkkItemBean("dfb1", "0")));
        // Passing null builds a new tile; handing it back in later calls, and getting the same
        // view back, makes the adapter reuse it.
        View tile = adapter.getView(0, null, parent);
        TextView desc = tile.findViewById(R.id.tv_desc);
        assertEquals("28800m³/h", desc.getText().toString());
        assertEquals(tile, adapter.getView(1, tile, parent));
        assertEquals("加热1", text(tile, R.id.tv_name));
        // The jr1 bean has no third value, so the description the first tile showed must now be
        // hidden.
        assertEquals(View.GONE, desc.getVisibility());
        // The expected colour here follows each bean's value: "1" gives blue_app, and for dfb1
        // below "0" gives gray_666666.
        assertEquals(context.getResources().getColor(R.color.blue_app), ((TextView) tile.findViewById(R.id.tv_name)).getCurrentTextColor());
        adapter.getView(2, tile, parent);
        assertEquals(View.GONE, desc.getVisibility());
        assertEquals(context.getResources().getColor(R.color.gray_666666), ((TextView) tile.findViewById(R.id.tv_name)).getCurrentTextColor());
    }

    @Test
    public void fixedHeightListsMeasureWhenEmptyAndGiveAnOddLastItemARow() {
        RecyclerView list = new RecyclerView(context);
        HjjkItemListAdapter adapter = new HjjkItemListAdapter(context);
        list.setAdapter(adapter);
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY);
        list.setLayoutManager(new VerticalLayoutManager(context, 1));
        list.measure(width, height);
        list.setLayoutManager(new MyLayoutManager(context, 3));
        list.measure(width, height);
        // With no items, MyLayoutManager still measures to the exact 1920 spec instead of failing.
        assertEquals(1920, list.getMeasuredHeight());

        adapter.setList(Arrays.asList(new HjkkItemBean("wd1", "21.5"), new HjkkItemBean("wd2", "21.0"),
                new HjkkItemBean("wd3", "20.5")));
        list.layout(0, 0, 1080, 1920);
        list.setLayoutManager(new VerticalLayoutManager(context, 1));
        list.measure(width, height);
        // row is the height VerticalLayoutManager measures for these three items; MyLayoutManager
        // with 3 must measure exactly twice it, e.g. 200 if row were 100.
        int row = list.getMeasuredHeight();
        list.setLayoutManager(new MyLayoutManager(context, 3));
        list.measure(width, height);
        assertEquals(2 * row, list.getMeasuredHeight());
    }
}
