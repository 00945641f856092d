/*
 * Follows the equipment maker screens from FarmConstructActivity. Its ll_shebeishang item opens
 * FacturerListActivity, which the server fills with four makers. Tapping a maker opens
 * FacturerCaseListActivity titled with the maker's name, and tapping a case there opens the same
 * activity again for that case. Each screen is built from the intent the one before it started.
 * Each list is awaited until it holds the server's row count before any row is read.
 */
package com.zenvivia.znfarm.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvivia.znfarm.FarmCloud;
import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.bean.FacturerCaseBean;
import com.zenvivia.znfarm.constant.ParamCons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacturerTest {

    private static String text(RecyclerView rv, int position, int id) {
        // The list is laid out first so a view holder exists for the position; without layout the
        // lookup can return null.
        PriceTest.layout(rv);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static Intent tap(RecyclerView rv, int position) {
        PriceTest.layout(rv);
        // Taps the row's R.id.content view and checks that the tap started
        // FacturerCaseListActivity, returning that intent for the next screen.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.content).performClick();
        Intent next = shadowOf((Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(FacturerCaseListActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void makersOpenTheirCasesAndACaseOpensTheCaseList() {
        FarmCloud.server();
        FarmConstructActivity construct = Robolectric.buildActivity(FarmConstructActivity.class).setup().get();
        construct.findViewById(R.id.ll_shebeishang).performClick();
        Intent next = shadowOf(construct).getNextStartedActivity();
        assertEquals(FacturerListActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView makers = Robolectric.buildActivity(FacturerListActivity.class, next).setup().get().recyclerview;
        // The await holds until all four maker rows have arrived; index 1 below is the second
        // maker.
        FarmCloud.await(() -> makers.getAdapter().getItemCount() == 4);
        assertEquals("齐鲁牧业装备", text(makers, 1, R.id.tv_fname));
        assertEquals("山东省·潍坊市·诸城市", text(makers, 1, R.id.tv_faddress));
        assertEquals("已建数量：2", text(makers, 1, R.id.tv_fnum));

        // The case list gets its title from the tapped maker's name before its own rows load.
        FacturerCaseListActivity cases = Robolectric.buildActivity(FacturerCaseListActivity.class, tap(makers, 1)).setup().get();
        assertEquals("齐鲁牧业装备", cases.title_txt.getText().toString());
        FarmCloud.await(() -> cases.recyclerview.getAdapter().getItemCount() == 2);
        assertEquals("青禾蛋鸡场 6栋", text(cases.recyclerview, 1, R.id.tv_fname));
        assertEquals("山东省·临沂市·沂水县", text(cases.recyclerview, 1, R.id.tv_faddress));

        Intent caseIntent = tap(cases.recyclerview, 1);
        // The case travels as a serialized FacturerCaseBean under ParamCons.facturerBean; the
        // second case has ffid 2.
        FacturerCaseBean chosen = (FacturerCaseBean) caseIntent.getSerializableExtra(ParamCons.facturerBean);
        assertEquals("2", chosen.getFfid());
        // Opened for a case, the list takes its title from that case and loads a different pair of
        // rows, whose first entry is another farm.
        FacturerCaseListActivity again = Robolectric.buildActivity(FacturerCaseListActivity.class, caseIntent).setup().get();
        assertEquals("青禾蛋鸡场 6栋", again.title_txt.getText().toString());
        FarmCloud.await(() -> again.recyclerview.getAdapter().getItemCount() == 2);
        assertEquals("金穗养殖合作社 育雏舍", text(again.recyclerview, 0, R.id.tv_fname));
    }
}
