/*
 * Opens the mine tab of MainActivity with a saved user and tests two of its actions. Feedback
 * opens FeedBackActivity, which rejects blank content with a toast and stays open. A valid submit
 * sends one request to /api/advice and finishes, and the test server stores the trimmed content
 * and contact. Share opens a popup sheet that dims the window to alpha 0.4. Cancel, or a share
 * once the target package is installed, restores the alpha to 1; a share whose package is absent
 * only shows a toast.
 */
package com.zenvivia.znfarm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.zenvivia.farmcloud.FarmCloudServer;
import com.zenvivia.znfarm.FarmCloud;
import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.Requests;
import com.zenvivia.znfarm.activity.FeedBackActivity;
import com.zenvivia.znfarm.activity.MainActivity;
import com.zenvivia.znfarm.app.AuthPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedBackShareTest {
    private MainActivity main;

    /**
     * Runs before each test: the username is saved before MainActivity is built, the mine tab is
     * clicked and the looper idled so its content is shown, and started activities are cleared so
     * getNextStartedActivity sees only the test's own.
     */
    @Before
    public void openMineTab() {
        AuthPreferences.saveUsername("demo");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities();
    }

    @Test
    public void feedbackNeedsContentThenIsStoredWithItsContact() {
        FarmCloudServer server = FarmCloud.server();
        // Counts are taken before the test acts, so later asserts compare differences and do not
        // depend on what was stored or sent before.
        int stored = server.feedback().size();
        int sent = Requests.to("/api/advice").size();
        main.findViewById(R.id.tv_feedback).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, next).setup().get();
        EditText content = feedback.findViewById(R.id.edt_feedfack_content);
        // Whitespace-only content counts as empty: the toast appears and the activity is still
        // open after the looper runs posted work.
        content.setText("  ");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("意见不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(feedback.isFinishing());

        content.setText("曲线页面希望能放大");
        ((EditText) feedback.findViewById(R.id.edt_contacts)).setText(" 13800138000 ");
        // The contact is typed with surrounding spaces and checked below without them, so the
        // submit must trim it.
        feedback.findViewById(R.id.btn_submit).performClick();
        // The submit completes asynchronously; waiting until the activity finishes comes before
        // the toast, request count and stored entry are checked.
        FarmCloud.await(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Requests.to("/api/advice").size() - sent);
        assertEquals(stored + 1, server.feedback().size());
        // The new entry sits at index stored, the old size, because it was appended after the
        // entries counted earlier.
        Map<String, String> last = server.feedback().get(stored);
        assertEquals("曲线页面希望能放大", last.get("content"));
        assertEquals("13800138000", last.get("contact_info"));
    }

    /**
     * Takes the popup Robolectric last recorded for the application after the share click and
     * checks that opening it dimmed the window to 0.4.
     */
    private PopupWindow openShare() {
        main.findViewById(R.id.tv_share).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        assertEquals(0.4f, main.getWindow().getAttributes().alpha, 0.001f);
        return sheet;
    }

    /**
     * Registers a package with Robolectric's package manager so the app's installed-package check
     * can find it.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Reads the next started activity and checks it is a send intent aimed at that package, with
     * the expected subject, a text holding the fixed phrases and link, and the window alpha back
     * at 1.
     */
    private void assertShared(String packageName) {
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(packageName, share.getPackage());
        assertEquals("鸡舍信息·轻松查看", share.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("鸡舍信息·轻松查看") && text.contains("获取环境异常推送")
                && text.contains("https://www.pgyer.com/znfarm"));
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0.001f);
    }

    @Test
    public void shareSheetDimsAndSendsToWeChatOrQQWhenInstalled() {
        PopupWindow sheet = openShare();
        // Cancel must close the sheet and restore full alpha.
        sheet.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0.001f);

        sheet = openShare();
        sheet.getContentView().findViewById(R.id.ll_share_weixin).performClick();
        // With neither package installed, each target only toasts: the sheet stays open and no
        // activity is started.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        sheet.getContentView().findViewById(R.id.ll_share_qq).performClick();
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // With both installed, the first target's click closes the sheet and sends, so a new sheet
        // is opened before the second target is tried.
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        sheet.getContentView().findViewById(R.id.ll_share_weixin).performClick();
        assertFalse(sheet.isShowing());
        assertShared("com.tencent.mm");
        sheet = openShare();
        sheet.getContentView().findViewById(R.id.ll_share_qq).performClick();
        assertShared("com.tencent.mobileqq");
    }
}
