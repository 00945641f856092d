/*
 * A password reset screen. It opens with the user name and password from the intent extras already
 * typed in. The user can clear each field and type the new password twice. onViewClick handles the
 * back arrow, the four clear icons and the reset button. Reset runs a fast-click guard, then
 * checkPasswords, then savePassword, which reports the new credentials back to the calling screen.
 * A CheckEditForButton watcher on three of the fields keeps their clear icons in step with their
 * text.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.constant.ParamCons;
import com.zenvivia.znfarm.listener.CheckEditForButton;
import com.zenvivia.znfarm.retrofit.Api;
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

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.edt_user_name)
    EditText edt_user_name;
    @BindView(R.id.edt_old_password)
    EditText edt_old_password;
    @BindView(R.id.edit_new_password)
    EditText edit_new_password;
    @BindView(R.id.edit_confirm_password)
    EditText edit_confirm_password;
    @BindView(R.id.iv_user_name_clear)
    ImageView iv_user_name_clear;
    @BindView(R.id.iv_old_password_clear)
    ImageView iv_old_password_clear;
    @BindView(R.id.iv_new_password_clear)
    ImageView iv_new_password_clear;
    @BindView(R.id.iv_confirm_password_clear)
    ImageView iv_confirm_password_clear;
    @BindView(R.id.btn_reset)
    Button btnReset;

    private Context mContext;
    /**
     * Copied from the intent extras in onCreate and written into the fields once. Later edits
     * change the EditTexts, not these strings.
     */
    String user_name;
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        mContext = this;
        // getStringExtra returns null when the extra is absent. setText treats null as empty text,
        // so the field then starts blank.
        user_name = getIntent().getStringExtra(ParamCons.user_name);
        password = getIntent().getStringExtra(ParamCons.password);
        edt_user_name.setText(user_name);
        edt_old_password.setText(password);
        // initTitleBar needs mContext, and setListener needs the bound views, so both run after
        // the binding and the mContext assignment.
        initTitleBar();
        setListener();
    }

    private void initTitleBar() {
        // titleBar's parent must be a LinearLayout for this cast. Its top margin becomes the
        // status bar height.
        LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        titleParam.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(titleParam);
        title_txt.setText("忘记密码");

    }

    @OnClick({R.id.iv_left, R.id.iv_user_name_clear, R.id.iv_old_password_clear, R.id.iv_new_password_clear, R.id.iv_confirm_password_clear, R.id.btn_reset})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_user_name_clear:
                // Only the text is cleared here, and the icon's visibility is left to the
                // setListener callback.
                edt_user_name.setText("");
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
            case R.id.btn_reset:
                // Checked first, so a repeated tap returns before any validation toast or request.
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                // On failure checkPasswords has already shown its toast, so this only returns.
                if (!checkPasswords(mContext, edt_old_password, edit_new_password, edit_confirm_password)) {
                    return;
                }
                doResetPassword();
                break;
        }
    }

    private void setListener() {
        // btnReset is handed to CheckEditForButton, and the user name, old password and new
        // password fields are registered with it.
        CheckEditForButton checkEdit = new CheckEditForButton(btnReset);
        checkEdit.addEditText(edt_user_name, edt_old_password, edit_new_password);
        checkEdit.setListener(new CheckEditForButton.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean flag) {
                // Each icon is recomputed from its own field's trimmed text, so a field holding
                // only spaces hides its icon. INVISIBLE keeps the icon's space in the layout, so
                // the row does not shift.
                if (StringUtil.isNotBlank(edt_user_name.getText().toString().trim())) {
                    iv_user_name_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_user_name_clear.setVisibility(View.INVISIBLE);
                }
                if (StringUtil.isNotBlank(edt_old_password.getText().toString().trim())) {
                    iv_old_password_clear.setVisibility(View.VISIBLE);
                } else {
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
        // this is passed as the BaseActivity that shows the progress dialog, sets the result and
        // finishes.
        savePassword(this, edt_user_name, edt_old_password, edit_new_password);
    }

    /**
     * The reset form's checks, shared with AddDeviceActivity. All three values are trimmed, so
     * outer spaces never count toward length or matching. Each must be at least 4 characters. The
     * checks stop at the first failure. For example, an old password of "abc" shows the length
     * toast before the new password is looked at. The user name is not checked here.
     */
    static boolean checkPasswords(Context context, EditText oldPassword, EditText newPassword, EditText confirmPassword) {
        String oldPasswordStr = oldPassword.getText().toString().trim();
        String newPasswordStr = newPassword.getText().toString().trim();
        String confirmPasswordStr = confirmPassword.getText().toString().trim();
        if (oldPasswordStr.length() < 4) {
            ViewUtil.showCenterToast(context, R.string.password_length_less_than6);
            return false;
        } else if (newPasswordStr.length() < 4) {
            ViewUtil.showCenterToast(context, R.string.password_length_less_than6);
            return false;
        } else if (confirmPasswordStr.length() < 4) {
            ViewUtil.showCenterToast(context, R.string.password_length_less_than6);
            return false;
        } else if (!confirmPasswordStr.equals(newPasswordStr)) {
            ViewUtil.showCenterToast(context, R.string.confirm_password_error);
            return false;
        }
        return true;
    }

    /**
     * Sends savepassword (id = the typed user name), shared with AddDeviceActivity. The server's
     * message is shown either way. On success the screen returns the user name and the new
     * password (ParamCons.user_name, ParamCons.password) as RESULT_OK and closes, so the login
     * screen that started it can fill its fields.
     */
    static void savePassword(BaseActivity activity, EditText userName, EditText oldPassword, EditText newPassword) {
        // Read once before the request, so the values returned as the result are the ones sent,
        // even if the fields change while waiting.
        String id = userName.getText().toString().trim();
        String newPass = newPassword.getText().toString().trim();
        // LinkedHashMap keeps the insertion order id, oldpassword, newpassword for whatever
        // iterates it.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("oldpassword", oldPassword.getText().toString().trim());
        params.put("newpassword", newPass);
        // The dialog opens on the given activity, and each callback dismisses it before doing
        // anything else.
        activity.showProgressDialog();
        HttpUtil.getInstance().postRequestData(Api.POST_SAVEPASSWORD, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                activity.dismissProgressDialog();
                // onSuccess only sees code 200, so the password has been changed.
                BaseResponse<Object> responseData = DataUtils.getGson().fromJson(result, new TypeToken<BaseResponse<Object>>() {
                }.getType());
                ViewUtil.showCenterToast(activity, responseData.getMessage());
                Intent data = new Intent();
                data.putExtra(ParamCons.user_name, id);
                data.putExtra(ParamCons.password, newPass);
                // RESULT_OK is the Activity constant, reachable here because this static method
                // sits inside an Activity subclass.
                activity.setResult(RESULT_OK, data);
                activity.finish();
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                // On failure no result is set and the screen stays open, so the typed values
                // remain for another try.
                activity.dismissProgressDialog();
                ViewUtil.showCenterToast(activity, errorMsg);
            }
        });
    }

}
