/*
 * Lists the current farm's houses in a pull-to-refresh list and opens HJJKActivity for the tapped
 * house, passing its sn and housename. The first load, pull-to-refresh and the load-more footer
 * all use the same request. Each success clears the adapter, refills it from the reply and keeps
 * the reply in houseBeanList, so a click position points to the right house.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.graphics.Color;
import android.content.Intent;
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
import com.zenvivia.znfarm.adapter.HouseListAdapter;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.bean.HouseBean;
import com.zenvivia.znfarm.constant.ErrorCodes;
import com.zenvivia.znfarm.constant.ParamCons;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HouseListActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private Context mContext;
    private HouseListAdapter houseListAdapter;
    /**
     * Data from the last reply; adapter rows are added from this list in the same order, so a row
     * position indexes it directly.
     */
    private List<HouseBean> houseBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_jiankong_list);
        ButterKnife.bind(this);
        mContext = this;
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(layoutParams);
        title_txt.setText("选择鸡舍查看环境监控");
    }

    @OnClick({R.id.iv_left})
    public void onViewClick(View view) {

        int id = view.getId();
        if (id == R.id.iv_left) {
            finish();
        }
    }

    private void initRecyclerView() {
        houseListAdapter = new HouseListAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Transparent divider with height 10 and no side padding, giving plain gaps between rows.
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, 10, 0, 0);
        // No divider is drawn after the last row.
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(houseListAdapter);
        // When the more footer comes into view, the whole list is requested again; the request
        // carries only farmid, so no page number is sent.
        houseListAdapter.setMore(R.layout.easyrecyclerview_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                jiankongmain();
            }

            @Override
            public void onMoreClick() {

            }
        });
        recyclerView.setRefreshListener(() ->{
            // Pull-to-refresh waits 1000 ms on the view's handler before requesting.
            recyclerView.postDelayed(() ->{
                jiankongmain();
            }, 1000);
        });
        houseListAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(mContext,HJJKActivity.class);
            // The position is used as an index into houseBeanList, which matches because the
            // adapter rows came from that list in order.
            intent.putExtra(ParamCons.sn,houseBeanList.get(position).getSn());
            intent.putExtra(ParamCons.housename,houseBeanList.get(position).getHousename());
            startActivity(intent);
        });
        jiankongmain();
    }

    private void jiankongmain(){
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("farmid", AuthPreferences.getFarmId());
        HttpUtil.getInstance().getRequestData("api.php?s=/index/jiankongmain", params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    Type type = new TypeToken<BaseResponse<List<HouseBean>>>() {}.getType();
                    BaseResponse<List<HouseBean>> response = DataUtils.getGson().fromJson(result,type);
                    // Cleared first so that a refresh or load-more replaces the rows instead of
                    // appending to them.
                    houseListAdapter.clear();
                    houseBeanList = response.getData();
                    houseListAdapter.addAll(houseBeanList);
                    // EasyRecyclerView treats an added batch of zero items as the end of the data,
                    // which settles the more footer instead of leaving it loading.
                    houseListAdapter.addAll(new ArrayList<>());
                } catch (Exception e) {
                    // Malformed JSON or a null response ends here and shows the generic
                    // server-data message.
                    e.printStackTrace();
                    ViewUtil.showCenterToast(mContext, ErrorCodes.MSG_ERROR_SERVER_DATA);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Shows the message passed to the callback, unchanged.
                ViewUtil.showCenterToast(mContext,msg);
            }
        });
    }
}
