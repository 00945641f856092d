/*
 * Shows the supplier list. onCreate sets the status bar style, inflates the layout, binds the
 * views and pads the title bar, and then initData builds the RecyclerView and starts the fetch.
 * facturerInfo opens a progress dialog and requests the list. It parses the JSON body into
 * FacturerBean items and hands them to FacturerListAdapter. A failure closes the dialog and shows
 * a toast. The adapter is attached before the request, so the list stays empty until a response
 * arrives.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.adapter.FacturerListAdapter;
import com.zenvivia.znfarm.bean.FacturerBean;
import com.zenvivia.znfarm.constant.ErrorCodes;
import com.zenvivia.znfarm.retrofit.BaseResponse;
import com.zenvivia.znfarm.retrofit.HttpUtil;
import com.zenvivia.znfarm.retrofit.NetCallBack;
import com.zenvivia.znfarm.utils.DataUtils;
import com.zenvivia.znfarm.utils.ViewUtil;
import com.zenvivia.znfarm.utils.sys.ScreenUtil;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 商家 列表
 */
public class FacturerListActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Set to the activity itself in onCreate. initTitleBar, initData and the network callbacks all
     * read it, so it must be assigned before any of them run.
     */
    private Context mContext;
    private FacturerListAdapter facturerListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_facturer_list);
        // Binding must come before initTitleBar and initData, because both touch the bound views.
        ButterKnife.bind(this);
        mContext = this;
        initTitleBar();
        initData();

    }
    private void initTitleBar() {
        // The cast needs titleBar's parent in activity_facturer_list to be a LinearLayout, or it
        // throws ClassCastException. The top margin equals the status bar height, so the bar
        // starts below the status bar.
        LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        titleParam.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(titleParam);
        title_txt.setText("设备商列表");

    }
    private void initData(){
        facturerListAdapter = new FacturerListAdapter(mContext);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // A transparent divider of height 10 with no side padding, so rows are separated by empty
        // space rather than a visible line.
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, 10, 0, 0);
        itemDecoration.setDrawLastItem(false);//是否绘制最后一条分隔线
        recyclerview.addItemDecoration(itemDecoration);
        recyclerview.setAdapter(facturerListAdapter);
        // Runs last, after the adapter is attached, so the parsed list has an adapter to go to.
        facturerInfo();
    }

    @OnClick(R.id.iv_left)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
    //商家信息列表
    private void facturerInfo() {
        showProgressDialog();
        // Left empty, because this endpoint is called with no parameters.
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<String, Object>();
        HttpUtil.getInstance().getRequestData("api.php?s=/index/facturerInfo", paramsMap, new NetCallBack() {

            @Override
            public void onSuccess(String data) {
                try {
                    // The dialog is dismissed before parsing, so it closes even if parsing fails.
                    // An empty body makes Gson return null, and the resulting NullPointerException
                    // is caught below with the rest, which tells the user. In that case the list
                    // keeps its previous contents.
                    dismissProgressDialog();
                    BaseResponse<List<FacturerBean>> baseResponse = DataUtils.getGson().fromJson(data, new TypeToken<BaseResponse<List<FacturerBean>>>() {
                    }.getType());
                    List<FacturerBean> facturerList = baseResponse.getData();

                    facturerListAdapter.setList(facturerList);

                } catch (Exception e) {
                    e.printStackTrace();
                    ViewUtil.showCenterToast(mContext, ErrorCodes.MSG_ERROR_SERVER_DATA);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The dialog is dismissed here as well as in onSuccess, so it closes on every
                // outcome. The msg from HttpUtil is shown as it is.
                dismissProgressDialog();
                ViewUtil.showCenterToast(mContext,msg);
            }
        });

    }
}
