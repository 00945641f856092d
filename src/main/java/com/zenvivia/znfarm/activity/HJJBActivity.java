/*
 * Shows a daily environment report for the farm whose id comes from AuthPreferences. On creation
 * it fills the date label with yesterday's date and requests the report for that date. Tapping the
 * date opens a picker whose choice rewrites the label and requests the report again. The label
 * text is the only record of the chosen date, because report reads it back as the cdate parameter.
 * Rows from a successful response replace the adapter's contents, and failures show a centered
 * toast.
 */
package com.zenvivia.znfarm.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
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
import com.zenvivia.znfarm.adapter.HjjbListAdapter;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.bean.HjjbItemResBean;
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

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

public class HJJBActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.tv_cdate)
    TextView tv_cdate;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Set to the activity itself in onCreate; used wherever a Context is needed, including inside
     * the network callbacks.
     */
    private Context mContext;
    private HjjbListAdapter hjjbListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind must come before initTitleBar
        // and initData, because both of them use the bound views.
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_hjjb);
        // 绑定视图
        ButterKnife.bind(this);
        // 初始化变量
        mContext = this;
        // 标题栏
        initTitleBar();
        // 初始化数据
        initData();
    }

    //初始化标题栏
    private void initTitleBar() {
        // The cast assumes titleBar sits in a LinearLayout. A top margin of one status bar height
        // keeps the bar below the status bar, which ImmersionBar set up with light text in
        // onCreate.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(layoutParams);
        title_txt.setText("环境简报");
    }

    //初始化数据
    private void initData() {
        // Starts from the current date minus one day; Calendar rolls over months and years, so on
        // the first of a month this gives the last day of the previous month.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        tv_cdate.setText(DateFormat.format("yyy-MM-dd", cal));
        //适配器
        hjjbListAdapter = new HjjbListAdapter(mContext);
        //布局
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //分割线
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, 10, 0, 0);
        // The transparent divider leaves a blank gap of 10 between rows, with no gap after the
        // last row.
        itemDecoration.setDrawLastItem(false);
        recyclerview.addItemDecoration(itemDecoration);
        //适配器
        recyclerview.setAdapter(hjjbListAdapter);
        //请求数据
        report();
    }

    @OnClick({R.id.iv_left, R.id.tv_cdate})
    public void onViewClick(View view) {
        // Clicks are routed by view id; both ids are wired through the @OnClick annotation above.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
            break;
            case R.id.tv_cdate:
                // The picker opens at today's date, not at the date currently shown in the label.
                final Calendar cal = Calendar.getInstance();
                DatePickerDialog pickerDialog = new DatePickerDialog(mContext, (view1, year, month, dayOfMonth) -> {
                    // DatePickerDialog reports the month zero-based, which is what Calendar.set
                    // expects, so it passes through unchanged; picking March gives month 2.
                    cal.set(year, month, dayOfMonth);
                    tv_cdate.setText(DateFormat.format("yyy-MM-dd", cal));
                    report();
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                pickerDialog.show();
            break;
        }
    }

    //请求数据
    private void report() {
        // LinkedHashMap keeps farmid before cdate, in insertion order.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("farmid", AuthPreferences.getFarmId());
        params.put("cdate", tv_cdate.getText().toString());
        HttpUtil.getInstance().getRequestData("api.php?s=/index/report", params, new NetCallBack() {
            @Override
            public void onSuccess(String s) {
                try {
                    // A parse error or a null response ends in the catch, which tells the user,
                    // and the list keeps its previous rows.
                    BaseResponse<List<HjjbItemResBean>> responseBean = DataUtils.getGson().fromJson(
                            s, new TypeToken<BaseResponse<List<HjjbItemResBean>>>(){}.getType()
                    );
                    List<HjjbItemResBean> datas = responseBean.getData();
                    hjjbListAdapter.setList(datas);
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewUtil.showCenterToast(mContext, ErrorCodes.MSG_ERROR_SERVER_DATA);
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                // Shows the callback's message as is. The list is not cleared, so rows from an
                // earlier date stay visible.
                ViewUtil.showCenterToast(mContext, msg);
            }
        });
    }

}
