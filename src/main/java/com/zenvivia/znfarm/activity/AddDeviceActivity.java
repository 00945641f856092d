/*
 * Presents a password-reset form with four fields (user name, old password, new password,
 * confirmation), each with its own clear icon, below a title bar whose left button closes the
 * screen. onCreate sets the layout, binds the views through ButterKnife, then sets up the title
 * bar and the rule that enables the reset button. A reset tap is dropped if
 * ViewUtil.isFastDoubleClick reports a rapid repeat. Otherwise the three password fields go to
 * ForgetPasswordActivity.checkPasswords, and only when that returns true does
 * ForgetPasswordActivity.savePassword send the request.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.listener.CheckEditForButton;
import com.zenvivia.znfarm.utils.ViewUtil;
import com.zenvivia.znfarm.views.widget.TitleBarView;

/**
 * The same reset form as ForgetPasswordActivity behind a TitleBarView. The checks and the
 * savepassword request are ForgetPasswordActivity's own (checkPasswords, savePassword). Nothing
 * in the app starts this screen.
 */
public class AddDeviceActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.edt_user_name)
    EditText edt_user_name;
    @BindView(R.id.iv_user_name_clear)
    ImageView iv_user_name_clear;
    @BindView(R.id.edt_old_password)
    EditText edt_old_password;
    @BindView(R.id.iv_old_password_clear)
    ImageView iv_old_password_clear;
    @BindView(R.id.edit_new_password)
    EditText edit_new_password;
    @BindView(R.id.iv_new_password_clear)
    ImageView iv_new_password_clear;
    @BindView(R.id.edit_confirm_password)
    EditText edit_confirm_password;
    @BindView(R.id.iv_confirm_password_clear)
    ImageView iv_confirm_password_clear;
    @BindView(R.id.btn_reset)
    Button btnReset;

    /**
     * The activity itself, set in onCreate and passed to checkPasswords as its context.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        // Must follow setContentView, since the views are looked up in the inflated layout;
        // initTitleBar and setListener both use the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        initTitleBar();
        setListener();
    }

    private void initTitleBar() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE);
        mTitleBarView.setTitleText(getString(R.string.reset_password));
        // Finishing sets no result, so a caller waiting for one receives a cancel.
        mTitleBarView.setBtnLeftOnclickListener(v -> finish());
    }

    private void setListener() {
        // The button is enabled only while all four fields hold text.
        CheckEditForButton checkEdit = new CheckEditForButton(btnReset);
        checkEdit.addEditText(edt_user_name, edt_old_password, edit_new_password, edit_confirm_password);
    }

    @OnClick({R.id.iv_user_name_clear, R.id.iv_old_password_clear, R.id.iv_new_password_clear, R.id.iv_confirm_password_clear, R.id.btn_reset})
    public void onViewClick(View view) {
        // Each clear icon empties only its own field; no other field or state is touched.
        switch (view.getId()) {
            case R.id.iv_user_name_clear:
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
                // A quick second tap returns here, so one press cannot start two requests.
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                // The check sees the old, new and confirmation fields but not the user name; the
                // save sends the user name, old password and new password, and the confirmation is
                // never sent.
                if (ForgetPasswordActivity.checkPasswords(mContext, edt_old_password, edit_new_password, edit_confirm_password)) {
                    ForgetPasswordActivity.savePassword(this, edt_user_name, edt_old_password, edit_new_password);
                }
                break;
        }
    }
}
