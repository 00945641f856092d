/*
 * Shows one question passed in through the starting intent: its title as plain text and its
 * content rendered from HTML, under a title bar with a back button.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.bean.QuestionBean;
import com.zenvivia.znfarm.constant.ParamCons;
import com.zenvivia.znfarm.utils.sys.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;

public class QuestionDetailActivity extends BaseActivity {

    private Context mContext;

    private QuestionBean questionBean;

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_txt)
    TextView title_txt;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // statusBarDarkFont(false) keeps light status-bar icons on this screen.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_question_detail);
        ButterKnife.bind(this);
        mContext = this;
        // The extra under ParamCons.questionBean must be present; without it questionBean is null
        // and the title line below throws.
        questionBean = (QuestionBean) getIntent().getSerializableExtra(ParamCons.questionBean);
        initTitleBar();
        tv_title.setText(questionBean.getTitle());
        // Escaped entities are turned back into brackets and quotes so Html.fromHtml sees real
        // tags. For example, "&lt;p&gt;" becomes "<p>" and renders as a paragraph. "&amp;" is left
        // as it is.
        String content = questionBean.getContent().replace("&gt;", ">").replace("&lt;", "<").replace("&quot;", "\"").replace("&apos;", "\'");
        tv_content.setText(Html.fromHtml(content));
    }


    private void initTitleBar() {
        // The cast needs the title bar's parent to be a LinearLayout; the margin pushes the bar
        // down by the status-bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(layoutParams);
        title_txt.setText("问题详情");
    }

    @OnClick({R.id.iv_left})
    public void onViewClick(View view) {
        // iv_left closes this screen, and it is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

}
