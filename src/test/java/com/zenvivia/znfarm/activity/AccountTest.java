/*
 * Runs the account screens end to end through Robolectric: login, registration, forgotten and
 * changed passwords, account info with logout, and authorising a scanned web login code. The last
 * test checks the form rules those screens use. The static helpers share one counter, seq, which
 * makes user names and phone numbers unique within the sandbox, so accounts from earlier tests
 * never collide on the shared server. click() moves the clock forward a second before each click,
 * because ViewUtil.isFastDoubleClick counts a call 100 ms after another as a double click. Answers
 * from the server arrive later, so tests wait with FarmCloud.await for a new toast or a finishing
 * screen. Where only the logged-in user matters, the tests write AuthPreferences directly instead
 * of logging in.
 */
package com.zenvivia.znfarm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.zenvivia.farmcloud.FarmCloudServer;
import com.zenvivia.znfarm.FarmCloud;
import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.Views;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.listener.CheckEditForButton;
import com.zenvivia.znfarm.utils.DataUtils;
import com.zenvivia.znfarm.utils.ViewUtil;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The account jobs end to end against the farm cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Starts from a clock-based value below one billion, so names differ between runs as well as
     * within one; for example 123456789 makes fresh("u") return "u123456790".
     */
    private static long seq = System.nanoTime() % 1_000_000_000L;

    /**
     * Pre-increments, so no two calls in a sandbox return the same value, and code that reads seq
     * afterwards sees the number just used.
     */
    static String fresh(String prefix) {
        return prefix + (++seq);
    }

    static void click(View view) {
        // The idle runs only what the click posted to the main looper; answers from the network
        // come later and need FarmCloud.await.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and returns the toast the click leads to. */
    static String toastOf(View view) {
        // The count is taken before the click, so a toast from an earlier step cannot satisfy the
        // wait.
        int shown = ShadowToast.shownToastCount();
        click(view);
        FarmCloud.await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in on a fresh login screen; true when it saved the user and opened MainActivity. */
    static boolean logsIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.edt_user_name.setText(user);
        login.edt_password.setText(password);
        int shown = ShadowToast.shownToastCount();
        click(login.btn_login);
        // Waits for either outcome, success finishing the screen or failure showing a toast, so a
        // wrong password returns promptly instead of timing out.
        FarmCloud.await(() -> login.isFinishing() || ShadowToast.shownToastCount() > shown);
        Intent next = shadowOf(login).getNextStartedActivity();
        // isFinishing is checked first and && short-circuits, so on a failed login the null next
        // intent is never touched.
        return login.isFinishing() && user.equals(AuthPreferences.getUsername())
                && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    /** A new account on the server (as a registration would make it); returns its user name. */
    static String newUser(FarmCloudServer server, String password) throws Exception {
        // fresh has just advanced seq, so the phone is "137" plus its last eight digits padded
        // with zeros, 11 digits in all; seq 123456790 gives 13723456790.
        String user = fresh("u"), phone = "137" + String.format("%08d", seq % 100_000_000L);
        HttpClient http = HttpClient.newHttpClient();
        String api = server.baseUrl() + "api.php?s=/index/";
        // The answer is ignored; the code the server issued is read back through
        // lastVerificationCode and sent with the registration.
        http.send(HttpRequest.newBuilder(URI.create(api + "checkcodeReg&tel=" + phone)).build(), HttpResponse.BodyHandlers.ofString());
        // The form is not URL-encoded, so user names and passwords passed here must contain only
        // URL-safe characters, as fresh names and the test passwords do.
        String form = "username=" + user + "&password=" + password + "&farm_name=f&phone=" + phone
                + "&fcode=" + server.lastVerificationCode(phone);
        http.send(HttpRequest.newBuilder(URI.create(api + "reg")).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        return user;
    }

    /** MainActivity for the user, on the Mine tab. */
    static MainActivity mineTab(String user) {
        // Stands in for a login by saving the user and farm 1 directly, so MainActivity opens as
        // that user.
        AuthPreferences.saveUsername(user);
        AuthPreferences.saveFarmId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the Mine tab adds the fragment tagged fragment_mine, which mineView looks up;
        // calling mineView first would return no fragment.
        click(main.ll_mine);
        return main;
    }

    static View mineView(MainActivity main, int id) {
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("fragment_mine");
        return mine.getView().findViewById(id);
    }

    static Intent started(Activity from, Class<?> type) {
        // Each started intent it reads is consumed, including ones of other types that come before
        // the match; an empty queue ends in the AssertionError.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    @Test
    public void loginEnablesOnBothFieldsShowsServerErrorAndOpensMainOnGoodPassword() {
        // Called only to start the server and set the base URL before LoginActivity is built.
        FarmCloud.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login button is enabled only while both fields hold text.
        assertFalse(login.btn_login.isEnabled());
        login.edt_user_name.setText("demo");
        assertFalse(login.btn_login.isEnabled());
        login.edt_password.setText("wrong1");
        assertTrue(login.btn_login.isEnabled());
        assertEquals("用户名或密码错误", toastOf(login.btn_login));
        assertFalse(login.isFinishing());
        assertNull(AuthPreferences.getUsername());

        // 123456 is the password the server holds for demo, and a successful login also saves farm
        // id 1.
        login.edt_password.setText("123456");
        click(login.btn_login);
        FarmCloud.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("demo", AuthPreferences.getUsername());
        assertEquals("1", AuthPreferences.getFarmId());
    }

    @Test
    public void registerChecksPhoneSendsCodePicksRegionAndCreatesAccount() {
        FarmCloudServer server = FarmCloud.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        Intent intent = started(login, RegisterActivity.class);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

        // Uses the "138" prefix and its own seq step so the number differs from any made by
        // newUser; the 10-digit prefix below fails the length check without reaching the server.
        String phone = "138" + String.format("%08d", ++seq % 100_000_000L);
        reg.edt_phone.setText(phone.substring(0, 10));
        assertEquals("手机号长度不够", toastOf(reg.tv_get_code));
        assertNull(server.lastVerificationCode(phone.substring(0, 10)));
        reg.edt_phone.setText(phone);
        assertEquals("验证码发送成功", toastOf(reg.tv_get_code));
        assertFalse(reg.tv_get_code.isEnabled());
        assertEquals("60s后重新获取", reg.tv_get_code.getText().toString());
        // Sixty idle seconds run out the countdown, and the 61st restores the label and enables
        // the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", reg.tv_get_code.getText().toString());
        assertTrue(reg.tv_get_code.isEnabled());

        String user = fresh("r");
        reg.edit_user.setText(user);
        reg.edt_farm_name.setText("新鸡场");
        reg.edt_address.setText("一号路");
        // Chooses a code that cannot match the issued one, so the later submit reaches the
        // server's code check.
        reg.edt_valid_code.setText("000000".equals(server.lastVerificationCode(phone)) ? "111111" : "000000");
        reg.edt_password.setText("abcd1");
        reg.edt_confirm_password.setText("abcd2");
        assertTrue(reg.btn_register.isEnabled());
        // The steps show the order of the checks: matching passwords first, then a chosen region,
        // then the server's verification code.
        assertEquals("两次输入的密码不一致", toastOf(reg.btn_register));
        reg.edt_confirm_password.setText("abcd1");
        assertEquals("请选择省市区", toastOf(reg.btn_register));
        click(reg.tv_province_city_district);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = Views.all(dialog.getWindow().getDecorView(), NumberPicker.class);
        // The three wheels are set left to right. NumberPicker.setValue does not call the change
        // listener, so the listener is called by hand where one is set, letting a wheel that fills
        // the next one do so.
        int[] picks = {2, 1, 2};
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(picks[i]);
            if (shadowOf(wheel).getOnValueChangeListener() != null) {
                shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, picks[i]);
            }
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("河北省-唐山市-古冶区", reg.tv_province_city_district.getText().toString());
        assertEquals("验证码错误", toastOf(reg.btn_register));
        assertFalse(reg.isFinishing());
        reg.edt_valid_code.setText(server.lastVerificationCode(phone));
        reg.edt_password.setText("abcd1 ");
        assertEquals("注册成功", toastOf(reg.btn_register));
        assertTrue(reg.isFinishing());
        // Both screens trim the password.
        assertTrue(logsIn(user, " abcd1"));
    }

    @Test
    public void forgetPasswordOpensWithTypedFieldsChecksLengthAndResetPasswordLogsIn() throws Exception {
        FarmCloudServer server = FarmCloud.server();
        // Makes an account with a known password directly on the server, so this test does not
        // depend on the registration screen.
        String user = newUser(server, "old123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.edt_user_name.setText(user);
        login.edt_password.setText("old123");
        // The forgotten-password screen is started with the typed user name and password, which it
        // shows prefilled.
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent intent = started(login, ForgetPasswordActivity.class);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        assertEquals(user, forget.edt_user_name.getText().toString());
        assertEquals("old123", forget.edt_old_password.getText().toString());

        forget.edit_new_password.setText("new");
        forget.edit_confirm_password.setText("new");
        // Passwords shorter than four characters are refused before any request is sent.
        assertEquals("密码长度不能少于4位", toastOf(forget.btnReset));
        forget.edit_new_password.setText("new456");
        forget.edit_confirm_password.setText("new456");
        assertEquals("密码修改成功", toastOf(forget.btnReset));
        assertTrue(forget.isFinishing());

        // Hands the finished screen's result back to login, which puts the new password into its
        // field.
        shadowOf(login).receiveResult(intent, shadowOf(forget).getResultCode(), shadowOf(forget).getResultIntent());
        assertEquals("new456", login.edt_password.getText().toString());
        click(login.btn_login);
        FarmCloud.await(login::isFinishing);
        assertEquals(user, AuthPreferences.getUsername());
        // logsIn builds a new login screen, so this checks the server no longer accepts the old
        // password.
        assertFalse(logsIn(user, "old123"));
    }

    @Test
    public void changePasswordFromMineTabRejectsWrongOldPasswordAndNewOneLogsIn() throws Exception {
        FarmCloudServer server = FarmCloud.server();
        String user = newUser(server, "old123");
        MainActivity main = mineTab(user);
        click(mineView(main, R.id.tv_reset_password));
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                started(main, ResetPasswordActivity.class)).setup().get();

        reset.edt_old_password.setText("nope12");
        reset.edit_new_password.setText("new789");
        reset.edit_confirm_password.setText("new789");
        assertEquals("原密码错误", toastOf(reset.btnReset));
        assertFalse(reset.isFinishing());
        reset.edt_old_password.setText("old123");
        assertEquals("密码修改成功", toastOf(reset.btnReset));
        assertTrue(reset.isFinishing());
        assertTrue(logsIn(user, "new789"));
    }

    @Test
    public void accountInfoShowsUserAndLogoutClosesAllOpensLoginAndClearsUser() {
        FarmCloud.server();
        // The user need not exist on the server; the account screen only shows the saved name.
        String user = fresh("a");
        MainActivity main = mineTab(user);
        click(mineView(main, R.id.tv_admin_info));
        AdminInfoActivity info = Robolectric.buildActivity(AdminInfoActivity.class,
                started(main, AdminInfoActivity.class)).setup().get();
        assertEquals(user, info.tv_account.getText().toString());

        click(info.findViewById(R.id.btn_logout));
        // Logout finishes every open activity, main included, starts login with
        // FLAG_ACTIVITY_NEW_TASK and clears both saved values.
        assertTrue(main.isFinishing());
        assertTrue(info.isFinishing());
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(AuthPreferences.getUsername());
        assertNull(AuthPreferences.getFarmId());
    }

    @Test
    public void scannedWebLoginCodeIsAuthorizedUnknownShowsServerMessageCancelCloses() {
        FarmCloudServer server = FarmCloud.server();
        // A fresh web login code from the server, not yet authorised.
        String code = server.createWebLoginCode();
        MainActivity main = mineTab("demo");
        click(mineView(main, R.id.tv_scan));
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // Other activities may have been started for result before the scan; this skips them until
        // the intent with the scan action.
        while (!"com.google.zxing.client.android.SCAN".equals(scan.getAction())) {
            scan = shadowOf(main).getNextStartedActivityForResult().intent;
        }
        // Plays the scanner's reply, the code in the SCAN_RESULT extra, which the Mine tab passes
        // on as the "code" extra.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        shadowOf(Looper.getMainLooper()).idle();
        Intent confirm = started(main, ECodeConfirmActivity.class);
        assertEquals(code, confirm.getStringExtra("code"));

        ECodeConfirmActivity ok = Robolectric.buildActivity(ECodeConfirmActivity.class, confirm).setup().get();
        assertEquals("授权登录成功", toastOf(ok.btn_submit));
        assertTrue(ok.isFinishing());
        assertTrue(server.isWebLoginAuthorized(code));

        // A code the server never issued brings back the server's own message, and the screen
        // stays open until cancelled.
        ECodeConfirmActivity unknown = Robolectric.buildActivity(ECodeConfirmActivity.class,
                new Intent().putExtra("code", "ZNW-UNKNOWN")).setup().get();
        assertEquals("二维码无效或已过期", toastOf(unknown.btn_submit));
        assertFalse(unknown.isFinishing());
        click(unknown.btn_cancel);
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void rulesTheFormsRestOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        EditText first = new EditText(activity), second = new EditText(activity);
        second.setText("x");
        // CheckEditForButton enables the button only while every added field holds text; second
        // has "x" but first is empty, so it starts disabled.
        CheckEditForButton check = new CheckEditForButton(button);
        check.addEditText(first, second);
        assertFalse(button.isEnabled());
        List<Boolean> calls = new ArrayList<>();
        check.setListener(calls::add);
        first.setText("a");
        assertTrue(button.isEnabled());
        second.setText("");
        assertFalse(button.isEnabled());
        // The listener was set after the initial check, so it saw only the two later state
        // changes, in order.
        assertEquals(Arrays.asList(true, false), calls);

        // Only 11 digits starting with 13 pass; a wrong prefix, a length of 10 or 12, a letter, a
        // leading space and null all fail.
        assertTrue(DataUtils.isMobileExact("13912345678"));
        for (String bad : new String[]{"12912345678", "1391234567", "139123456789", "1391234567a", " 13912345678", null}) {
            assertFalse(bad, DataUtils.isMobileExact(bad));
        }

        // With a second since the last click, the call is not a double click; one 100 ms after it
        // is, and one 500 ms after that is not.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertFalse(ViewUtil.isFastDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        assertTrue(ViewUtil.isFastDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertFalse(ViewUtil.isFastDoubleClick());
    }
}
