/*
 * Shows the logged-in account name under a custom title bar and handles back and logout. onCreate
 * sets light status bar text, inflates the layout and binds views. It then pushes the title bar
 * below the status bar and fills in the title and the user name read from AuthPreferences. Logout
 * asks ActivityStackManager to finish all activities, opens the login screen and clears
 * AuthPreferences.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.app.ActivityStackManager;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.utils.sys.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;

/*
 * 账号信息
 *
 * */

public class AdminInfoActivity extends BaseActivity {

    private Context mContext;

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    @BindView(R.id.title_txt)
    TextView title_txt;

    @BindView(R.id.tv_account)
    TextView tv_account;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_admin_info);
        ButterKnife.bind(this);
        mContext = this;
        initTitleBar();
        initData();

    }

    private void initTitleBar() {
        // The cast needs titleBar's parent to be a LinearLayout; the top margin equals the status
        // bar height so the bar sits below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(mContext) , 0, 0);
        titleBar.setLayoutParams(layoutParams);



        title_txt.setText("账号信息");
    }

    private void initData(){
        tv_account.setText(AuthPreferences.getUsername());

    }

    @OnClick({R.id.iv_left, R.id.btn_logout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_logout:
                ActivityStackManager.getInstance().finishAllActivities();
                LoginActivity.logoutStart(mContext);
                AuthPreferences.clear();
                break;

        }
    }



}
