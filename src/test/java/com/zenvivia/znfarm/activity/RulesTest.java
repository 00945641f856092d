/*
 * Robolectric tests of the question list opened with a search result. An empty result shows the
 * search title, no rows and no dialog. A question whose content is HTML-escaped shows that content
 * decoded both in its row and in the detail activity that a click on the row starts.
 */
package com.zenvivia.znfarm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.bean.QuestionBean;
import com.zenvivia.znfarm.constant.ParamCons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Passes the beans as the search-result extra and runs setup(), so onCreate, onStart and
     * onResume have filled the views before the caller reads them.
     */
    private static QuestionListActivity searchResult(ArrayList<QuestionBean> found) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionListActivity.class)
                .putExtra(ParamCons.searchQuestionBeanList, found);
        return Robolectric.buildActivity(QuestionListActivity.class, intent).setup().get();
    }

    /** An empty search result needs no category; question content comes HTML-escaped as a whole. */
    @Test
    public void emptySearchResultAndEscapedQuestionContent() {
        QuestionListActivity none = searchResult(new ArrayList<>());
        assertEquals("搜索结果", none.title_txt.getText().toString());
        assertEquals(0, none.recyclerview.getAdapter().getItemCount());
        // getLatestDialog stays null only if no dialog was created, so any prompt shown for an
        // empty result fails the test here.
        assertNull(ShadowDialog.getLatestDialog());

        QuestionBean question = new QuestionBean();
        question.setTitle("水线");
        question.setContent("&lt;p&gt;&quot;A&quot; &apos;B&apos;&lt;/p&gt;");
        ArrayList<QuestionBean> found = new ArrayList<>();
        found.add(question);
        QuestionListActivity list = searchResult(found);
        // RecyclerView creates view holders only during layout, so the list is laid out before the
        // holder at position 0 is looked up; otherwise the lookup can find none.
        PriceTest.layout(list.recyclerview);
        View row = list.recyclerview.findViewHolderForAdapterPosition(0).itemView;
        // Every entity is decoded and the decoded paragraph tag renders as markup, leaving only
        // the quoted text; trim drops line breaks that paragraph rendering can add.
        assertEquals("\"A\" 'B'", ((TextView) row.findViewById(R.id.tv_content)).getText().toString().trim());
        row.findViewById(R.id.content).performClick();
        // The intent the click started is fed to the detail activity, so the detail screen is
        // checked with exactly the extras the list sends.
        Intent open = shadowOf(list).getNextStartedActivity();
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, open).setup().get();
        assertEquals("\"A\" 'B'", detail.tv_content.getText().toString().trim());
    }
}
