/*
 * Takes two prices from edt_eggprice and edt_ttjprice and saves them on the server for the current
 * farm. setListener hands both fields and the commit button to CheckEditForButton. On a tap,
 * onViewClick rejects a blank field with a message. mypricesave then parses both values as floats
 * and sends them along with the farm id. The screen closes only when the server answers with code
 * 200. Other answers and failures show a message and leave the typed prices in place.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.listener.CheckEditForButton;
import com.zenvivia.znfarm.retrofit.BaseResponse;
import com.zenvivia.znfarm.retrofit.HttpUtil;
import com.zenvivia.znfarm.retrofit.NetCallBack;
import com.zenvivia.znfarm.utils.DataUtils;
import com.zenvivia.znfarm.utils.ViewUtil;
import com.zenvivia.znfarm.utils.sys.ScreenUtil;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.LinkedHashMap;

/**
 * 报价
 */
public class QuotePriceActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.edt_eggprice)
    EditText edt_eggprice;
    @BindView(R.id.edt_ttjprice)
    EditText edt_ttjprice;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    /**
     * Set to this activity in onCreate and used for the status bar height and toasts.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_quote_price);
        // Binding has to happen before initTitleBar and setListener, because both touch the bound
        // views.
        ButterKnife.bind(this);
        this.mContext = this;

        initTitleBar();
        setListener();
    }

    private void initTitleBar() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // Pushes the title bar down by the status bar height so the status bar does not cover it.
        params.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(params);
        title_txt.setText("报价");
    }

    private void setListener() {
        // Both price fields are registered with a CheckEditForButton built on the commit button.
        CheckEditForButton checkEditForButton = new CheckEditForButton(btn_commit);
        checkEditForButton.addEditText(edt_eggprice,
                edt_ttjprice);
        checkEditForButton.setListener(isEnabled -> {
        });
    }

    @OnClick({R.id.iv_left, R.id.btn_commit})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.btn_commit) {
            // The blank checks run first, the egg field before the other. An all-space entry such
            // as "   " trims to "" and is rejected here, before any parsing.
            if (TextUtils.isEmpty(edt_eggprice.getText().toString().trim())) {
                ViewUtil.showCenterToast(mContext, "鸡蛋价格不能为空！");
                return;
            }
            if (TextUtils.isEmpty(edt_ttjprice.getText().toString().trim())) {
                ViewUtil.showCenterToast(mContext, "淘汰鸡价格不能为空！");
                return;
            }
            mypricesave();
        }
    }

    /**
     * 设置报价
     */
    private void mypricesave() {
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        // The farm id comes from AuthPreferences, not from this screen.
        paramsMap.put("farmid", AuthPreferences.getFarmId());
        // Prices are sent as floats: " 3.5 " trims and parses to 3.5f. Text that is not a number,
        // such as ".", shows a message and sends nothing.
        try {
            paramsMap.put("eggprice", Float.parseFloat(edt_eggprice.getText().toString().trim()));
            paramsMap.put("ttjprice", Float.parseFloat(edt_ttjprice.getText().toString().trim()));
        } catch (NumberFormatException e) {
            ViewUtil.showCenterToast(mContext, "价格格式不正确");
            return;
        }
        // Opened only after both prices parse, so the early return above leaves no dialog open.
        showProgressDialog();
        HttpUtil.getInstance().getRequestData("api.php?s=/index/mypricesave", paramsMap, new NetCallBack() {
            @Override
            public void onSuccess(String body) {
                try {
                    BaseResponse<Object> entity = DataUtils.getGson().fromJson(body, new TypeToken<BaseResponse<Object>>() {
                    }.getType());
                    ViewUtil.showCenterToast(mContext, entity.getMessage());
                    // Code 200 means the server accepted the prices. The message is shown either
                    // way, but the screen closes only on 200.
                    if (entity.getCode() == 200) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block closes the dialog whether the reply parses or not,
                    // including after finish() has been called.
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgressDialog();
                // The network layer's message is shown and the screen stays open, so the user can
                // retry.
                ViewUtil.showCenterToast(mContext, msg);
            }
        });
    }
}
