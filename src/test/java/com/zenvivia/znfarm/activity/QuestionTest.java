/*
 * Walks the help section from screen to screen. The category list loads three categories, and
 * typing a query reveals the search button, which opens QuestionListActivity titled 搜索结果 with two
 * matches. Clearing the query hides the button again. Tapping category 1 opens its question list,
 * and tapping a question opens its detail. Each screen is built by open from the intent the
 * previous one started.
 */
package com.zenvivia.znfarm.activity;

import static com.zenvivia.znfarm.activity.PriceTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvivia.znfarm.FarmCloud;
import com.zenvivia.znfarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    /**
     * Lays the list out before each lookup, since a holder exists only for laid-out positions.
     */
    private static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Fails unless the next started intent targets screen, then builds that activity from the same
     * intent so its extras reach it.
     */
    private static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void categoriesSearchQuestionsAndDetail() {
        FarmCloud.server();
        QuestionTypeActivity types = Robolectric.buildActivity(QuestionTypeActivity.class).setup().get();
        FarmCloud.await(() -> types.recyclerview.getAdapter().getItemCount() == 3);
        assertEquals("1、舍内温度过高、过低或温差过大", text(row(types.recyclerview, 0), R.id.tv_remark));
        assertEquals("3、设备离线、读数异常", text(row(types.recyclerview, 2), R.id.tv_remark));

        assertEquals(View.GONE, types.tv_search.getVisibility());
        types.searchView.setQuery("风机", false);
        assertEquals(View.VISIBLE, types.tv_search.getVisibility());
        types.tv_search.performClick();
        // The search sends a request before starting the next screen, so the test waits until a
        // start is queued; peek leaves the intent for open to take.
        FarmCloud.await(() -> shadowOf(types).peekNextStartedActivity() != null);
        QuestionListActivity found = open(types, QuestionListActivity.class);
        assertEquals("搜索结果", found.title_txt.getText().toString());
        // Counted right after setup with no wait, so the results must already be present when the
        // list screen starts.
        assertEquals(2, found.recyclerview.getAdapter().getItemCount());
        assertEquals("舍内温度持续偏高怎么办？", text(row(found.recyclerview, 0), R.id.tv_title));
        assertEquals("风机不转但控制器显示运行", text(row(found.recyclerview, 1), R.id.tv_title));
        types.searchView.setQuery("", false);
        assertEquals(View.GONE, types.tv_search.getVisibility());

        row(types.recyclerview, 1).findViewById(R.id.content).performClick();
        QuestionListActivity list = open(types, QuestionListActivity.class);
        assertEquals("设备故障", list.title_txt.getText().toString());
        FarmCloud.await(() -> list.recyclerview.getAdapter().getItemCount() == 3);
        View question = row(list.recyclerview, 1);
        assertEquals("变频器报过流", text(question, R.id.tv_title));
        // trim allows whitespace around the answer text.
        assertEquals("检查电机绝缘与负载，必要时延长加速时间。", text(question, R.id.tv_content).trim());

        row(list.recyclerview, 0).findViewById(R.id.content).performClick();
        QuestionDetailActivity detail = open(list, QuestionDetailActivity.class);
        assertEquals("风机不转但控制器显示运行", detail.tv_title.getText().toString());
        String content = detail.tv_content.getText().toString();
        // The two answer sentences may be separated by any whitespace, such as a line break, and
        // trailing whitespace is allowed.
        assertTrue(content, content.matches("检查风机皮带是否断裂、电机热保护是否动作。\\s+用万用表测量接触器输出端电压。\\s*"));
    }
}
