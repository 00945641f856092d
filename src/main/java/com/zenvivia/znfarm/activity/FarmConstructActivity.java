/*
 * The farm construction menu screen. After the usual status bar and title bar setup it waits for
 * clicks. onViewClick closes the screen from the back arrow or opens FacturerListActivity from the
 * supplier row. It holds no data and makes no requests.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.utils.sys.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;

public class FarmConstructActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title_txt)
    TextView title_txt;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_farm_construct);
        ButterKnife.bind(this);
        // Assigned after binding but before initTitleBar, which reads it to get the status bar
        // height.
        mContext = this;
        initTitleBar();
    }

    private void initTitleBar() {
        // titleBar's parent must be a LinearLayout for this cast. Its top margin becomes the
        // status bar height, so the bar sits below the status bar.
        LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        titleParam.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(titleParam);
        title_txt.setText("鸡场建设");

    }
    @OnClick({R.id.iv_left, R.id.ll_shebeishang,R.id.ll_yangzhichang,R.id.ll_peizhijisuan})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_shebeishang:
                // A plain intent with no extras, because FacturerListActivity fetches its own
                // data.
                Intent intent = new Intent(mContext, FacturerListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
