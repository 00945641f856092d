/*
 * Builds each of four dialog types through its Builder on a plain Activity and checks the message,
 * button texts, icon resource and version text they show. It then clicks their buttons and close
 * icons. Every listener appends a tag to one shared list, so the final assert fixes both which
 * listeners ran and their order.
 */
package com.zenvivia.znfarm.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvivia.znfarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    /**
     * Shared by every dialog in the test, so it records the whole click order across all four.
     */
    private final List<String> clicks = new ArrayList<>();

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void click(Dialog dialog, int... ids) {
        for (int id : ids) {
            dialog.findViewById(id).performClick();
        }
    }

    /**
     * Compares the resource id that Robolectric's drawable shadow records for the shown drawable,
     * so no bitmap comparison is needed.
     */
    private static void assertIcon(Dialog dialog, int icon) {
        ImageView view = dialog.findViewById(R.id.dialog_icon);
        assertEquals(icon, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void dialogsShowTheirTextsAndIconsAndRunTheirListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SingleButtonDialog single = new SingleButtonDialog.Builder(activity).setIcon(R.mipmap.logo)
                .setMessage("设备已离线").setPositiveButton(R.string.know, v -> clicks.add("single")).createDialog();
        single.show();
        // show() must make this the latest dialog Robolectric saw and leave it showing.
        assertTrue(ShadowDialog.getLatestDialog() == single && single.isShowing());
        assertEquals("设备已离线", text(single, R.id.dialog_message));
        assertEquals("我知道了", text(single, R.id.positiveButton));
        assertIcon(single, R.mipmap.logo);
        // The close icon is clicked after the button, and the final list expects a second "single"
        // from it, so close runs the positive listener here.
        click(single, R.id.positiveButton, R.id.dialog_close);

        // This and the later dialogs are never shown, yet their views are found, which needs
        // createDialog to have set the content view already.
        ConfirmCancelDialog confirm = new ConfirmCancelDialog.Builder(activity).setMessage(R.string.confirm_password_error)
                .setPositiveButton(R.string.know, v -> clicks.add("confirm+"))
                .setNegativeButton(R.string.reset_password, v -> clicks.add("confirm-")).createDialog();
        assertEquals("两次输入的新密码不一致", text(confirm, R.id.dialog_message));
        assertEquals("我知道了", text(confirm, R.id.positiveButton));
        assertEquals("修改密码", text(confirm, R.id.negativeButton));
        // Close comes last and must add another "confirm-", so on this dialog close runs the
        // negative listener.
        click(confirm, R.id.positiveButton, R.id.negativeButton, R.id.dialog_close);

        TwoButtonDialog two = new TwoButtonDialog.Builder(activity).setIcon(R.mipmap.fan_work).setMessage(R.string.mine_feedback)
                .setPositiveButton(R.string.know, v -> clicks.add("two+"))
                .setNegativeButton(R.string.reset_password, v -> clicks.add("two-")).createTwoButtonDialog();
        assertEquals("意见反馈", text(two, R.id.dialog_message));
        assertEquals("我知道了", text(two, R.id.positiveButton));
        assertEquals("修改密码", text(two, R.id.negativeButton));
        assertIcon(two, R.mipmap.fan_work);
        click(two, R.id.positiveButton, R.id.negativeButton, R.id.dialog_close);

        VersionUpgradeDialog upgrade = new VersionUpgradeDialog.Builder(activity).setNewVersion("1.2.0").setDesc("修复曲线显示")
                .setPositiveButton(v -> clicks.add("upgrade+")).setNegativeButton(v -> clicks.add("upgrade-")).createDialog();
        // The builder takes the bare version text, and the dialog shows it with a "V" prefix.
        assertEquals("V1.2.0", text(upgrade, R.id.tv_new_version));
        assertEquals("修复曲线显示", text(upgrade, R.id.tv_desc));
        // Only the two buttons are clicked here, so just one entry from each is expected.
        click(upgrade, R.id.positiveButton, R.id.negativeButton);

        // Order: single button then close, then each of the other dialogs' positive, negative and
        // close clicks in turn, then the upgrade buttons.
        assertEquals(List.of("single", "single", "confirm+", "confirm-", "confirm-", "two+", "two-", "two-",
                "upgrade+", "upgrade-"), clicks);
    }
}
