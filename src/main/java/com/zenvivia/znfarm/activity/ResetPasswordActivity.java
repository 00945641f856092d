/*
 * Lets a user change the password: the screen opens with the old password filled in from the
 * launching Intent, checks the three entries locally, then posts the old and new passwords to the
 * server. onCreate sets the status bar font, binds views, reads the user_name and password extras,
 * moves the title bar down and attaches a text watcher that shows or hides two clear icons.
 * Clicking reset runs the checks in order and calls doResetPassword only if every check passes.
 * The response body, not just the HTTP result, decides whether the screen closes.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.constant.ParamCons;
import com.zenvivia.znfarm.listener.CheckEditForButton;
import com.zenvivia.znfarm.retrofit.BaseResponse;
import com.zenvivia.znfarm.retrofit.HttpUtil;
import com.zenvivia.znfarm.retrofit.NetCallBack;
import com.zenvivia.znfarm.utils.DataUtils;
import com.zenvivia.znfarm.utils.StringUtil;
import com.zenvivia.znfarm.utils.ViewUtil;
import com.zenvivia.znfarm.utils.sys.ScreenUtil;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.LinkedHashMap;

/**
 * 重置用户密码
 */
public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.edt_old_password)
    EditText edt_old_password;
    @BindView(R.id.edit_new_password)
    EditText edit_new_password;
    @BindView(R.id.edit_confirm_password)
    EditText edit_confirm_password;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.iv_old_password_clear)
    ImageView iv_old_password_clear;
    @BindView(R.id.iv_new_password_clear)
    ImageView iv_new_password_clear;
    @BindView(R.id.iv_confirm_password_clear)
    ImageView iv_confirm_password_clear;

    private Context mContext;
    /**
     * Read from the Intent in onCreate; password pre-fills the old password field.
     */
    String user_name;
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        mContext = this;

        user_name = getIntent().getStringExtra(ParamCons.user_name);
        password = getIntent().getStringExtra(ParamCons.password);

        // A missing extra gives null, which leaves the field empty, so the length check stops the
        // reset until the user types the old password.
        edt_old_password.setText(password);

        initTitleBar();
        setListener();
    }

    private void initTitleBar() {
        // 标题栏下移一个状态栏的高度
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // The layout params are cast to LinearLayout ones, so titleBar must sit in a LinearLayout.
        // The top margin equals the status bar height reported by ScreenUtil.
        param.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(param);
        title_txt.setText(R.string.reset_password);
    }

    @OnClick({R.id.btn_reset, R.id.iv_old_password_clear, R.id.iv_new_password_clear, R.id.iv_confirm_password_clear, R.id.iv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // A reset click that ViewUtil judges too soon after the last one is ignored.
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                String oldPass, newPass, confirmPass;
                oldPass = edt_old_password.getText().toString().trim();
                newPass = edit_new_password.getText().toString().trim();
                confirmPass = edit_confirm_password.getText().toString().trim();
                // Each field is trimmed and needs at least 4 characters: "abc" fails here and
                // "abcd" passes. The old, new and confirm lengths are checked in that order before
                // the match.
                if (oldPass.length() < 4) {
                    ViewUtil.showCenterToast(mContext, R.string.password_length_less_than6);
                    return;
                }
                if (newPass.length() < 4) {
                    ViewUtil.showCenterToast(mContext, R.string.password_length_less_than6);
                    return;
                }
                if (confirmPass.length() < 4) {
                    ViewUtil.showCenterToast(mContext, R.string.password_length_less_than6);
                    return;
                }
                // The match is tested only after all three lengths pass, so a short confirm entry
                // shows the length message, not the mismatch message.
                if (!confirmPass.equals(newPass)) {
                    ViewUtil.showCenterToast(mContext, R.string.confirm_password_error);
                    return;
                }
                doResetPassword();
                break;
            case R.id.iv_old_password_clear:
                edt_old_password.setText("");
                break;
            case R.id.iv_new_password_clear:
                edit_new_password.setText("");
                break;
            case R.id.iv_confirm_password_clear:
                edit_confirm_password.setText("");
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void setListener() {
        // The watcher is given the old and new password fields with btnReset; each callback
        // decides both clear icons again from the trimmed text.
        CheckEditForButton checkEdit = new CheckEditForButton(btnReset);
        checkEdit.addEditText(edt_old_password, edit_new_password);
        checkEdit.setListener(new CheckEditForButton.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean hasContent) {
                if (StringUtil.isNotBlank(edt_old_password.getText().toString().trim())) {
                    iv_old_password_clear.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the icon's space, so the field does not shift when the icon
                    // hides.
                    iv_old_password_clear.setVisibility(View.INVISIBLE);
                }

                if (StringUtil.isNotBlank(edit_new_password.getText().toString().trim())) {
                    iv_new_password_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_new_password_clear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void doResetPassword() {
        // Trimmed as in the checks, so the values sent are the ones that passed them.
        String old_pass = edt_old_password.getEditableText().toString().trim();
        String new_pass = edit_new_password.getEditableText().toString().trim();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The account id sent comes from AuthPreferences.getUsername().
        params.put("id", AuthPreferences.getUsername());
        params.put("oldpassword", old_pass);
        params.put("newpassword", new_pass);
        HttpUtil.getInstance().postRequestData("api.php?s=/index/savepassword", params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                // A successful HTTP call can still be a rejection. The message is always shown,
                // and the screen closes only when code is 200.
                BaseResponse<Object> responseData = DataUtils.getGson().fromJson(result, new TypeToken<BaseResponse<Object>>() {
                }.getType());
                ViewUtil.showCenterToast(mContext, responseData.getMessage());
                if (responseData.getCode() == 200) {
                    finish();
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                // Request failures show a plain short Toast instead of the centred toast.
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
