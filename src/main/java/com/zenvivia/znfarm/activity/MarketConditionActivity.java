/*
 * Shows a paged list of market prices fetched from the server, with pull-to-refresh and load-more.
 * Both paths share the page counter: refresh sets it back to 1, the load-more footer raises it by
 * one, and refreshPriceList asks for the current value. A reply clears and refills the adapter on
 * page 1 or appends on later pages. On failure the counter steps back, so the same page is asked
 * for again.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.adapter.MarketConditionListAdapter;
import com.zenvivia.znfarm.bean.MarketConditionBean;
import com.zenvivia.znfarm.constant.ErrorCodes;
import com.zenvivia.znfarm.retrofit.BaseResponse;
import com.zenvivia.znfarm.retrofit.HttpUtil;
import com.zenvivia.znfarm.retrofit.NetCallBack;
import com.zenvivia.znfarm.utils.DataUtils;
import com.zenvivia.znfarm.utils.ViewUtil;
import com.zenvivia.znfarm.utils.sys.ScreenUtil;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MarketConditionActivity extends BaseActivity {

    private Context mContext;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private MarketConditionListAdapter marketConditionListAdapter;
    /**
     * One-based page number sent as the page parameter; it only drops back after a failed load,
     * and never below 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_market_condition);
        ButterKnife.bind(this);
        mContext = this;
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        // The cast requires the title bar's parent to be a LinearLayout. A top margin of one
        // status-bar height keeps the bar below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(layoutParams);
        title_txt.setText("市场行情");
    }

    @OnClick({R.id.iv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void initRecyclerView() {
        marketConditionListAdapter = new MarketConditionListAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Transparent 10-unit gap between items, with none after the last one.
        DividerDecoration divider = new DividerDecoration(Color.TRANSPARENT, 10, 0, 0);
        divider.setDrawLastItem(false);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(marketConditionListAdapter);

        // 加载更多
        marketConditionListAdapter.setMore(R.layout.easyrecyclerview_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Raising page before the request makes the reply land in the append branch of
                // refreshPriceList.
                page++;
                refreshPriceList();
            }

            @Override
            public void onMoreClick() {
            }
        });
        // 下拉刷新
        recyclerView.setRefreshListener(() -> recyclerView.postDelayed(() -> {
            // Runs 1000 ms after the pull; going back to page 1 makes the reply clear and replace
            // the list.
            page = 1;
            refreshPriceList();
        }, 1000));

        // 列表点击事件
        marketConditionListAdapter.setOnItemClickListener(position -> {

        });

        refreshPriceList();
    }

    private void refreshPriceList() {
        showProgressDialog();
        // A reply to a page that a refresh or a later page has since replaced is dropped.
        final int requested = page;
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        HttpUtil.getInstance().getRequestData("api.php?s=/index/pricelist", params,
                new NetCallBack() {
                    @Override
                    public void onSuccess(String dataJson) {
                        try {
                            // An early return still passes through finally, so the progress dialog
                            // is dismissed for dropped replies too.
                            if (requested != page) {
                                return;
                            }
                            // A malformed reply or a null data list throws inside this try and is
                            // handled by the catch below.
                            BaseResponse<List<MarketConditionBean>> response = DataUtils.getGson().fromJson(dataJson,
                                    new TypeToken<BaseResponse<List<MarketConditionBean>>>() {
                                    }.getType());
                            // Page 1 replaces the list. With 7 items, the 7 are added and then an
                            // empty list; with 10 or more, only the data is added, so the footer
                            // can later ask for page 2. An empty reply adds just an empty list
                            // after the clear.
                            if (page == 1) {
                                marketConditionListAdapter.clear();
                                if (response.getData().size() == 0) {
                                    marketConditionListAdapter.addAll(new ArrayList<>());
                                } else if (response.getData().size() < 10) {
                                    // 当前页不满10条 加入空数据防止默认触发更多
                                    marketConditionListAdapter.addAll(response.getData());
                                    marketConditionListAdapter.addAll(new ArrayList<>());
                                } else {
                                    marketConditionListAdapter.addAll(response.getData());
                                }
                            } else {
                                // Later pages are appended whatever their size.
                                marketConditionListAdapter.addAll(response.getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ViewUtil.showCenterToast(mContext, ErrorCodes.MSG_ERROR_SERVER_DATA);
                            // The page is asked again by the next load.
                            if (page > 1) {
                                page--;
                            }
                        } finally {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        dismissProgressDialog();
                        // The message from the callback is shown as-is, and the page is asked
                        // again by the next load.
                        ViewUtil.showCenterToast(mContext, errorMsg);
                        // The requested check keeps a failure for a page that has since been
                        // replaced from stepping back the newer page. For example, a failed page 3
                        // while page is still 3 turns it to 2, and the next footer show asks for 3
                        // again.
                        if (page > 1 && requested == page) {
                            page--;
                        }
                    }
                });
    }

}
