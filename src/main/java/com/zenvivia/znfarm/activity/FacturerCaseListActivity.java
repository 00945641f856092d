/*
 * Lists the cases of one manufacturer, passed in through the intent as a FacturerBean. onCreate
 * binds views, reads that bean and sets the title from it. It then builds the list and ends by
 * requesting the cases by the bean's ffid. The reply is parsed into
 * BaseResponse<List<FacturerCaseBean>> and handed to the adapter, and a loading dialog covers the
 * request and is dismissed on both outcomes.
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
import com.zenvivia.znfarm.adapter.FacturerCaseListAdapter;
import com.zenvivia.znfarm.bean.FacturerBean;
import com.zenvivia.znfarm.bean.FacturerCaseBean;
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
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;

/*
 *
 * 生产企业-企业案例列表
 * */

public class FacturerCaseListActivity extends BaseActivity {
    private Context mContext;
    private FacturerCaseListAdapter facturerCaseListAdapter;
    /**
     * Must be set before initTitleBar and fcaseInfo read its name and ffid; a missing extra leaves
     * it null and both then throw NullPointerException.
     */
    private FacturerBean facturerBean;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    @BindView(R.id.title_txt)
    TextView title_txt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_facturer_case_list);
        ButterKnife.bind(this);
        mContext = this;
        this.facturerBean = (FacturerBean)getIntent().getSerializableExtra(ParamCons.facturerBean);
        initTitleBar();
        initData();
    }


    private void initTitleBar() {
        // The cast needs titleBar's parent to be a LinearLayout; the status bar height becomes its
        // top margin so the bar sits below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(mContext) , 0, 0);
        titleBar.setLayoutParams(layoutParams);



        title_txt.setText(facturerBean.getFname());
    }

    private void initData() {
        facturerCaseListAdapter = new FacturerCaseListAdapter(mContext);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        // A transparent divider of height 10 with no side padding spaces the items, and
        // setDrawLastItem(false) leaves no divider after the final one.
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, 10, 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerview.addItemDecoration(itemDecoration);
        // The adapter is attached before fcaseInfo runs, so the callback only has to pass results
        // to setList.
        recyclerview.setAdapter(facturerCaseListAdapter);
        fcaseInfo();
    }

    @OnClick({R.id.iv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

        }
    }


    /*
    * 企业案例-列表
    * */
    private void fcaseInfo() {

        // Shown before the request; each callback dismisses it, and a parse failure still closes
        // it because dismissal comes first in the try.
        showProgressDialog();


        LinkedHashMap<String , Object> linkedHashMap = new LinkedHashMap<>();

        // Only the manufacturer's ffid is sent, under the key "ffid".
        linkedHashMap.put("ffid" , facturerBean.getFfid());

        HttpUtil.getInstance().getRequestData("api.php?s=/index/fcaseInfo",linkedHashMap,
                new NetCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            dismissProgressDialog();

                            // The anonymous TypeToken keeps the nested generic type, so Gson
                            // builds FacturerCaseBean objects instead of generic maps.
                            Type collectionType = new TypeToken<BaseResponse<List<FacturerCaseBean>>>(){}.getType();
                            BaseResponse<List<FacturerCaseBean>> baseResponse = DataUtils.getGson().fromJson(response, collectionType);
                            // getData() may be null and is passed to setList unchanged. Any
                            // exception while parsing is told to the user, and the list stays as
                            // it was.
                            List<FacturerCaseBean> facturerCaseBeanList = baseResponse.getData();
                            facturerCaseListAdapter.setList(facturerCaseBeanList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse errors show the fixed ErrorCodes.MSG_ERROR_SERVER_DATA text,
                            // not the exception's message.
                            ViewUtil.showCenterToast(mContext, ErrorCodes.MSG_ERROR_SERVER_DATA);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissProgressDialog();
                        // Network or server failures show the message passed in by HttpUtil and
                        // leave the list unchanged.
                        ViewUtil.showCenterToast(mContext, msg);
                    }
                });
    }

}
