/*
 * Checks the daily environment report screen against report data fetched with FarmCloud.data for
 * the same farm and day. After FarmCloud.server() and a saved username and farm id, the activity
 * must open dated yesterday, and assertCards compares its cards with report(yesterday). Picking
 * 2026-01-05 in the date dialog must rewrite the date text and reload the list. The test detects
 * the reload by rebinding the first card until its maximum temperature matches the new day's data,
 * then compares all cards.
 */
package com.zenvivia.znfarm.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvivia.znfarm.FarmCloud;
import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.app.AuthPreferences;

import java.time.LocalDate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HjjbTest {

    /** The stand-in's report for that day, asked directly. */
    private static JSONArray report(String day) throws Exception {
        // Builds the query the screen is expected to send, with farmid fixed at 1 to match the
        // farm id saved in the test, so expected and displayed rows come from the same source.
        return FarmCloud.data("api.php?s=/index/report&farmid=1&cdate=" + day);
    }

    /**
     * Rebinds one view holder to each position in turn rather than laying the list out, so every
     * row is checked even if it would sit off screen. The item count is compared first, so extra
     * or missing cards fail before any text is read.
     */
    private static void assertCards(RecyclerView list, JSONArray expected) throws Exception {
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(expected.length(), adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        for (int i = 0; i < expected.length(); i++) {
            adapter.onBindViewHolder(holder, i);
            JSONObject row = expected.getJSONObject(i);
            View card = holder.itemView;
            assertEquals(row.getString("housename"), ((TextView) card.findViewById(R.id.tv_house_name)).getText().toString());
            assertEquals("昼夜最大温差：" + row.getString("zywddiff") + "℃", ((TextView) card.findViewById(R.id.tv_zywddiff)).getText().toString());
            assertEquals(row.getString("zywdmax") + "℃", ((TextView) card.findViewById(R.id.tv_zywdmax)).getText().toString());
            assertEquals(row.getString("timewdtime"), ((TextView) card.findViewById(R.id.tv_timewdtime)).getText().toString());
            assertEquals("CO2最大值：" + row.getString("co2max") + "ppm", ((TextView) card.findViewById(R.id.tv_co2max)).getText().toString());
        }
    }

    @Test
    public void opensOnYesterdayAndAsksAgainForAPickedDate() throws Exception {
        FarmCloud.server();
        AuthPreferences.saveUsername("demo");
        AuthPreferences.saveFarmId("1");
        HJJBActivity activity = Robolectric.buildActivity(HJJBActivity.class).setup().get();
        // Derived from the device clock at run time, so both the expected date text and the report
        // query follow the day the test runs.
        String yesterday = LocalDate.now().minusDays(1).toString();
        assertEquals(yesterday, activity.tv_cdate.getText().toString());
        FarmCloud.await(() -> activity.recyclerview.getAdapter().getItemCount() == 4);
        assertCards(activity.recyclerview, report(yesterday));

        activity.tv_cdate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 0 is January and the expected text is
        // 2026-01-05.
        picker.updateDate(2026, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's positive click reach the activity before the
        // date text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-01-05", activity.tv_cdate.getText().toString());
        JSONArray expected = report("2026-01-05");
        RecyclerView.Adapter adapter = activity.recyclerview.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(activity.recyclerview, 0);
        // The item count alone can't show the reload, because both days may list the same number
        // of houses. The first card is therefore rebound until its maximum temperature equals the
        // new day's first zywdmax plus ℃.
        FarmCloud.await(() -> {
            adapter.onBindViewHolder(holder, 0);
            return ((TextView) holder.itemView.findViewById(R.id.tv_zywdmax)).getText().toString()
                    .equals(expected.optJSONObject(0).optString("zywdmax") + "℃");
        });
        assertCards(activity.recyclerview, expected);
    }
}
