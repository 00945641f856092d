/*
 * Drives the key/value row list of WeightCalActivity. Rows are added with the add button, numbered
 * from 1 and edited through their EditTexts. The adapter's result list must follow every edit.
 * Deleting the middle of three rows must renumber the rest and keep each remaining row's own
 * texts, and a later edit must reach the bean at the row's new position.
 */
package com.zenvivia.znfarm.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.adapter.GoodSkuTieredPriAdapter;
import com.zenvivia.znfarm.bean.TieredPriBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeightCalTest {

    /**
     * Lays the list out first so a holder exists for the position, then returns that row's view.
     */
    private static View row(RecyclerView rv, int position) {
        PriceTest.layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsAreAddedNumberedEditedAndDeleted() {
        WeightCalActivity cal = Robolectric.buildActivity(WeightCalActivity.class).setup().get();
        RecyclerView rv = cal.rv_tiered_pri;
        for (int i = 0; i < 3; i++) {
            cal.findViewById(R.id.tv_add).performClick();
            // Idling the main looper after each click lets any posted adapter update finish before
            // the next add.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, rv.getAdapter().getItemCount());
        // Row i gets key "1"+i and value "2"+i, so the keys are 10, 11, 12 and the values 20, 21,
        // 22; the asserts then read key 11 at index 1 and value 22 at index 2 from the adapter's
        // beans, showing typing updates them.
        for (int i = 0; i < 3; i++) {
            View row = row(rv, i);
            assertEquals(String.valueOf(i + 1), text(row, R.id.tv_index));
            ((EditText) row.findViewById(R.id.edt_key)).setText("1" + i);
            ((EditText) row.findViewById(R.id.edt_value)).setText("2" + i);
        }
        List<TieredPriBean> beans = ((GoodSkuTieredPriAdapter) rv.getAdapter()).getResultList();
        assertEquals("11", beans.get(1).getKey());
        assertEquals("22", beans.get(2).getValue());

        // Deleting row 1 (10/20, 11/21, 12/22 → drop 11/21) must leave 12/22 second and renumbered
        // 2, with 10/20 untouched first.
        row(rv, 1).findViewById(R.id.iv_delete).performClick();
        assertEquals(2, rv.getAdapter().getItemCount());
        View second = row(rv, 1);
        assertEquals("2", text(second, R.id.tv_index));
        assertEquals("12", text(second, R.id.edt_key));
        assertEquals("22", text(second, R.id.edt_value));
        assertEquals("10", text(row(rv, 0), R.id.edt_key));

        ((EditText) second.findViewById(R.id.edt_value)).setText("33");
        // The beans list fetched before the delete now holds 12/22 at index 1, so typing 33 there
        // changes it while index 0 keeps 20; this relies on that list tracking the deletion.
        assertEquals("33", beans.get(1).getValue());
        assertEquals("20", beans.get(0).getValue());
        cal.findViewById(R.id.tv_add).performClick();
        View third = row(rv, 2);
        assertEquals("3", text(third, R.id.tv_index));
        // A row added after the delete is numbered 3 and starts with an empty key, not with text
        // left in a reused view.
        assertEquals("", text(third, R.id.edt_key));
    }
}
