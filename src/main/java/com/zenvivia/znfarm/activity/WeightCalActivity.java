/*
 * Shows an editable list of TieredPriBean rows under a title bar that is pushed below the status
 * bar. onCreate inflates the layout, binds views with ButterKnife, then sets up the title and the
 * list. The list and its adapter share one ArrayList, so the add button and the adapter's delete
 * callback both edit that list and then ask the adapter to redraw every row.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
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
import com.zenvivia.znfarm.adapter.GoodSkuTieredPriAdapter;
import com.zenvivia.znfarm.bean.TieredPriBean;
import com.zenvivia.znfarm.utils.sys.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class WeightCalActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.rv_tiered_pri)
    RecyclerView rv_tiered_pri;

    private Context mContext;
    private List<TieredPriBean> tieredPriBeanList;
    private GoodSkuTieredPriAdapter tieredPriAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_weight_cal);
        mContext = this;
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout; initTitleBar and initData then rely on the bound fields.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    private void initTitleBar() {
        // The cast assumes the title bar's parent is a LinearLayout; a top margin equal to the
        // status bar height keeps the bar clear of the status bar area.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(layoutParams);
        title_txt.setText("青年鸡发育指标计算器");
    }

    @OnClick({R.id.iv_left, R.id.tv_add})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
            case R.id.tv_add:
                // Appends a blank row; the list and adapter exist only after initData, which
                // onCreate runs before any click can arrive.
                tieredPriBeanList.add(new TieredPriBean());
                tieredPriAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tieredPriBeanList = new ArrayList<>();

        tieredPriAdapter = new GoodSkuTieredPriAdapter(mContext, tieredPriBeanList);
        rv_tiered_pri.setLayoutManager(new LinearLayoutManager(mContext));
        rv_tiered_pri.setAdapter(tieredPriAdapter);

        tieredPriAdapter.setOnItemDeleteListener(position -> {
            // A full refresh rather than a single-item removal makes every remaining row rebind
            // with its new position.
            tieredPriBeanList.remove(position);
            tieredPriAdapter.notifyDataSetChanged();
        });
    }
}
