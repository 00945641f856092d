/*
 * A feedback form. onCreate binds the views and pads the title bar, and the submit button reads
 * the feedback text and the contact field. Blank feedback is stopped with a toast before any
 * request is sent. Otherwise postAdvice posts both values. On success the screen closes, and on
 * failure it shows a fixed toast and keeps the form open.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.retrofit.HttpUtil;
import com.zenvivia.znfarm.retrofit.NetCallBack;
import com.zenvivia.znfarm.utils.StringUtil;
import com.zenvivia.znfarm.utils.ViewUtil;
import com.zenvivia.znfarm.utils.sys.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.LinkedHashMap;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.edt_feedfack_content)
    EditText edt_feedfack_content;
    @BindView(R.id.edt_contacts)
    EditText edt_contacts;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_feedback);
        // Set before binding here. Either order works, as long as it comes before initTitleBar,
        // which reads it.
        mContext = this;
        ButterKnife.bind(this);
        initTitleBar();
    }

    private void initTitleBar() {
        LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        titleParam.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(titleParam);
        // The title comes from a string resource here, while the other screens pass literal text.
        title_txt.setText(R.string.mine_feedback);
    }

    @OnClick({R.id.iv_left, R.id.btn_submit})
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_left) {
            finish();
        } else if (viewId == R.id.btn_submit) {
            // The text is trimmed first, so input made only of spaces counts as blank and is
            // rejected.
            String content = edt_feedfack_content.getText().toString().trim();
            if (StringUtil.isBlank(content)) {
                ViewUtil.showCenterToast(mContext, "意见不能为空");
                return;
            }
            // The contact field is optional and is sent even when it is empty.
            String contactInfo = edt_contacts.getText().toString().trim();
            postAdvice(content, contactInfo);
        }
    }

    private void postAdvice(String content, String contactInfo) {
        // The keys content and contact_info are the body fields of the api/advice POST.
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<String, Object>();
        paramsMap.put("content", content);
        paramsMap.put("contact_info", contactInfo);
        HttpUtil.getInstance().postRequestData("api/advice", paramsMap, new NetCallBack() {

            @Override
            public void onSuccess(String data) {
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {

                // The server's msg is not shown. The screen stays open with the typed text, so the
                // user can submit again.
                ViewUtil.showCenterToast(mContext, "提交失败");

            }
        });

    }

}
