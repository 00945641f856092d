/*
 * Runs sign-in. doLogin posts the trimmed user name and password to Api.POST_LOGIN and reads the
 * "data" object of the reply. A blank or missing farmid stops the login with an error toast.
 * Otherwise the account name and farm id are saved to AuthPreferences, the account is put in
 * DemoCache, MainActivity starts, and this screen finishes. Register and forget-password are
 * opened for a result, but only the reset result is handled, and it refills the fields.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.app.DemoCache;
import com.zenvivia.znfarm.constant.ErrorCodes;
import com.zenvivia.znfarm.constant.IntentCodeCons;
import com.zenvivia.znfarm.constant.ParamCons;
import com.zenvivia.znfarm.listener.CheckEditForButton;
import com.zenvivia.znfarm.retrofit.Api;
import com.zenvivia.znfarm.retrofit.HttpUtil;
import com.zenvivia.znfarm.retrofit.NetCallBack;
import com.zenvivia.znfarm.utils.DataUtils;
import com.zenvivia.znfarm.utils.StringUtil;
import com.zenvivia.znfarm.utils.ViewUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.edt_user_name)
    EditText edt_user_name;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.btn_login)
    Button btn_login;

    /**
     * The activity itself, used as the context for toasts and intents.
     */
    private Context mContext;

    /**
     * 启动页面
     */
    public static void start(Context context) {
        // A plain start, so the existing back stack is kept.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * After logout: the login screen becomes the root of a fresh task, and the in-memory account
     * is dropped.
     */
    public static void logoutStart(Context context) {
        // Only the in-memory account is cleared here; the user name and farm id stored by
        // AuthPreferences are left as they are.
        DemoCache.setAccount(null);
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK works only together with NEW_TASK; together they finish every activity in the
        // task, and NEW_TASK also allows a non-activity context to make this call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mContext = this;
        setListener();
    }

    private void setListener() {
        // The login button is enabled only while both fields hold text.
        CheckEditForButton checkEdit = new CheckEditForButton(btn_login);
        checkEdit.addEditText(edt_user_name, edt_password);
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget_password})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Drops a quick repeat tap so that two login requests do not overlap.
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                doLogin();
                break;
            case R.id.tv_register:
                // onActivityResult has no branch for this request code, so whatever
                // RegisterActivity returns is ignored.
                startActivityForResult(new Intent(mContext, RegisterActivity.class), IntentCodeCons.login_start_register_requestCode);
                break;
            case R.id.tv_forget_password: {
                Intent intent = new Intent(mContext, ForgetPasswordActivity.class);
                // The user name is passed trimmed and the password exactly as typed.
                intent.putExtra(ParamCons.user_name, edt_user_name.getText().toString().trim());
                intent.putExtra(ParamCons.password, edt_password.getText().toString());
                startActivityForResult(intent, IntentCodeCons.login_start_resetPassword_requestCode);
                break;
            }
        }
    }

    private void doLogin() {
        String userName = edt_user_name.getText().toString().trim();
        // The password is trimmed, as the other password screens trim it.
        String password = edt_password.getText().toString().trim();
        // Both values are checked after trimming, so a field holding only spaces reaches this
        // check as an empty string and sends no request.
        if (StringUtil.isBlank(userName) || StringUtil.isBlank(password)) {
            ViewUtil.showCenterToast(mContext, "请输入用户名和密码");
            return;
        }
        // LinkedHashMap keeps the insertion order, so username is always put before password.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("username", userName);
        params.put("password", password);
        // Each callback dismisses this dialog before doing anything else.
        showProgressDialog("登录中...");
        HttpUtil.getInstance().postRequestData(Api.POST_LOGIN, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                // Falls back to the typed name when the reply carries no username.
                String account = userName;
                String farmId = null;
                try {
                    // Any parse error (bad JSON, a null root, a root that is not an object) is
                    // caught below and leaves farmId null, which then ends in the error toast.
                    JsonElement data = DataUtils.getGson().fromJson(result, JsonObject.class).get("data");
                    if (data != null && data.isJsonObject()) {
                        account = jsonString(data.getAsJsonObject(), "username", userName);
                        farmId = jsonString(data.getAsJsonObject(), "farmid", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // farmid is required: without it nothing is saved and the login screen stays open.
                if (StringUtil.isBlank(farmId)) {
                    ViewUtil.showCenterToast(mContext, ErrorCodes.MSG_ERROR_SERVER_DATA);
                    return;
                }
                // Stored data is written first, then the in-memory account; finishing afterwards
                // removes login from the back stack.
                AuthPreferences.saveUsername(account);
                AuthPreferences.saveFarmId(farmId);
                DemoCache.setAccount(account);
                MainActivity.start(mContext);
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissProgressDialog();
                ViewUtil.showCenterToast(mContext, msg);
            }
        });
    }

    /**
     * A member as text (a number such as farmid 3 gives "3"); the fallback when absent or null.
     */
    private static String jsonString(JsonObject object, String key, String fallback) {
        JsonElement element = object.get(key);
        // Objects and arrays also return the fallback: {"farmid":{}} and {"farmid":null} both give
        // fallback, while {"farmid":true} gives "true".
        if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) {
            return fallback;
        }
        return element.getAsString();
    }

    /**
     * ForgetPasswordActivity returns RESULT_OK with the user name and the new password, which fill
     * the fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data is ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == IntentCodeCons.login_start_resetPassword_requestCode) {
            String userName = data.getStringExtra(ParamCons.user_name);
            String password = data.getStringExtra(ParamCons.password);
            // The user name is replaced only when it is non-blank; the password is replaced
            // whenever it is present, even if it is empty.
            if (StringUtil.isNotBlank(userName)) {
                edt_user_name.setText(userName);
            }
            if (password != null) {
                edt_password.setText(password);
            }
        }
    }
}
