/*
 * Lists question categories fetched from the server and lets the user search questions by text.
 * initData sets up the list, starts the category request and wires the search box so the search
 * button shows only while the box holds text. Tapping that button sends the query to the search
 * endpoint. When the reply parses, it opens QuestionListActivity with the result list as an extra,
 * and that screen shows the list in place of a category's questions. The back arrow closes the
 * screen.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.adapter.QuestionTypeListAdapter;
import com.zenvivia.znfarm.bean.QuestionBean;
import com.zenvivia.znfarm.bean.QuestionTypeBean;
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

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 问题分类列表
 */
public class QuestionTypeActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Set to this activity in onCreate and used for the adapter, layout manager, status bar
     * height, toasts and the Intent.
     */
    private Context mContext;
    /**
     * Filled by the reply to getFaultType.
     */
    private QuestionTypeListAdapter questionTypeListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_question_type);
        // Binding has to happen before initTitleBar and initData, because both touch the bound
        // views.
        ButterKnife.bind(this);
        this.mContext = this;

        initTitleBar();
        initData();
    }

    private void initTitleBar() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // Pushes the title bar down by the status bar height so the status bar does not cover it.
        params.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(params);
        title_txt.setText("选择问题类别");
    }

    private void initData() {
        questionTypeListAdapter = new QuestionTypeListAdapter(mContext);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, 10, 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerview.addItemDecoration(itemDecoration);
        recyclerview.setAdapter(questionTypeListAdapter);

        // Categories are requested once, when the screen opens. Nothing in this file refreshes
        // them later.
        getFaultType();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Reads the box's current query rather than newText. An empty box hides the search
                // button, but a single space counts as text and shows it.
                if (TextUtils.isEmpty(searchView.getQuery().toString())) {
                    tv_search.setVisibility(View.GONE);
                } else {
                    tv_search.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the default handling to the SearchView.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView handle the keyboard submit itself. A search
                // request is sent only from the button.
                return false;
            }
        });
        // Resolves the SearchView's inner text field id by its resource name at run time.
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        //这是获取SouchView里面TextView的ID
        TextView textView = (TextView) searchView.findViewById(id);
        //这是修改字体大小
        textView.setTextSize(15);
    }

    @OnClick({R.id.iv_left, R.id.tv_search})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.tv_search) {
            // The query is sent as typed, without trimming.
            String search = searchView.getQuery().toString();
            faultrs(search);
        }
    }

    /**
     * 获取问题分类列表
     */
    private void getFaultType() {
        // Opened before the request and closed first thing in both callbacks.
        showProgressDialog();
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        // No parameters are sent, so the map goes out empty.
        HttpUtil.getInstance().getRequestData("api.php?s=/index/fault", paramsMap, new NetCallBack() {
            @Override
            public void onSuccess(String body) {
                dismissProgressDialog();
                try {
                    BaseResponse<List<QuestionTypeBean>> baseResponse = DataUtils.getGson()
                            .fromJson(body, new TypeToken<BaseResponse<List<QuestionTypeBean>>>() {
                            }.getType());
                    List<QuestionTypeBean> questionTypeBeanList = baseResponse.getData();
                    // Replaces the adapter's contents with the categories from the reply.
                    questionTypeListAdapter.setList(questionTypeBeanList);
                } catch (Exception e) {
                    // A reply that fails to parse is only logged. The dialog is already closed and
                    // no message is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgressDialog();
                ViewUtil.showCenterToast(mContext, msg);
            }
        });
    }

    /**
     * 查询故障
     */
    private void faultrs(String search) {
        // Unlike getFaultType, this request shows no progress dialog.
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("search", search);
        HttpUtil.getInstance().getRequestData("api.php?s=/index/faultrs", paramsMap, new NetCallBack() {
            @Override
            public void onSuccess(String body) {
                try {
                    BaseResponse<List<QuestionBean>> baseResponse = DataUtils.getGson()
                            .fromJson(body, new TypeToken<BaseResponse<List<QuestionBean>>>() {
                            }.getType());
                    // An empty result still opens the list screen. No question type is passed, so
                    // that screen shows an empty search result under the search title.
                    List<QuestionBean> questionBeanList = baseResponse.getData();
                    //显示列表
                    Intent intent = new Intent(mContext, QuestionListActivity.class);
                    // Passed under the same ParamCons key that QuestionListActivity reads and
                    // casts back to a list.
                    intent.putExtra(ParamCons.searchQuestionBeanList,(Serializable)questionBeanList);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure only shows a toast, and no screen is opened.
                ViewUtil.showCenterToast(mContext, msg);
            }
        });
    }

}
