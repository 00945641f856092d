/*
 * Confirms a scanned E-Code login. The code arrives as an intent extra, and the submit button
 * posts it with the stored user name to the server's login endpoint. Cancel, the title bar's back
 * button and a successful post each close the screen. It extends Activity rather than
 * BaseActivity, so it is not reported to ActivityStackManager and has no progress dialog.
 */
package com.zenvivia.znfarm.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.constant.ParamCons;
import com.zenvivia.znfarm.retrofit.BaseResponse;
import com.zenvivia.znfarm.retrofit.HttpUtil;
import com.zenvivia.znfarm.retrofit.NetCallBack;
import com.zenvivia.znfarm.utils.DataUtils;
import com.zenvivia.znfarm.utils.ViewUtil;
import com.zenvivia.znfarm.views.widget.TitleBarView;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

/*
 *
 * 代表E-Code扫码结果 确认界面
 * */

public class ECodeConfirmActivity extends Activity {

    private String code;
    private Context mContext;
    /**
     * Appended to the request path, giving "api.php?s=/login/postCodeLogin".
     */
    private String METHOD_NAME_POSTCODELOGIN = "postCodeLogin";

    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;


    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    @BindView(R.id.btn_submit)
    TextView btn_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecode_confirm);
        mContext = this;
        // Views are bound before initTitleBar, which uses mTitleBarView; the code is read
        // afterwards and stays null if the extra is missing.
        ButterKnife.bind(this);
        initTitleBar();
        code = getIntent().getStringExtra(ParamCons.code);
    }

    private void initTitleBar() {
        mTitleBarView.setTitleVisibility(View.GONE, View.VISIBLE, View.GONE);
        mTitleBarView.setTitleText("授权登录");
        mTitleBarView.setBtnLeftOnclickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
    }

    @OnClick({
            R.id.btn_cancel,
            R.id.btn_submit
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_submit:
                postCodeLogin();
                break;
            default:

                break;
        }
    }


    /**
     * Authorizes the scanned web-login code for the logged-in user. The server's message is shown
     * either way; the screen closes on success only, so a failed attempt can be retried.
     */
    private void postCodeLogin() {
        // LinkedHashMap keeps the parameters in insertion order, code then username; a null code
        // is put as is.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("code", code);
        params.put("username", AuthPreferences.getUsername());
        HttpUtil.getInstance().postRequestData("api.php?s=/login/" + METHOD_NAME_POSTCODELOGIN, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                // The anonymous TypeToken subclass keeps the generic type so Gson builds a
                // BaseResponse<Object>; only its message is used.
                BaseResponse<Object> response = DataUtils.getGson().fromJson(result, new TypeToken<BaseResponse<Object>>() {
                }.getType());
                ViewUtil.showCenterToast(mContext, response.getMessage());
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ViewUtil.showCenterToast(mContext, msg);
            }
        });
    }

}
