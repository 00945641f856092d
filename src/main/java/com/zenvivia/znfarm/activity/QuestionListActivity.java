/*
 * Shows a list of questions, either a search result handed over in the launching Intent or the
 * questions of one question type fetched from the server. onCreate reads both extras first.
 * initTitleBar and initData then apply the same test to pick the mode, so the title and the list
 * source always agree. In search mode the passed list goes straight to the adapter. Otherwise
 * getFaultList requests the type's questions by its id and fills the adapter once the reply
 * parses. The back arrow closes the screen.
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
import com.zenvivia.znfarm.adapter.QuestionListAdapter;
import com.zenvivia.znfarm.bean.QuestionBean;
import com.zenvivia.znfarm.bean.QuestionTypeBean;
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

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 问题列表
 */
public class QuestionListActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Set to this activity in onCreate and used as the context for the adapter, layout manager,
     * status bar height and toasts.
     */
    private Context mContext;
    private QuestionListAdapter questionListAdapter;

    /**
     * Read once from the Intent in onCreate and may be null when the launching screen does not put
     * it.
     */
    private QuestionTypeBean questionTypeBean;
    /**
     * A non-empty list puts the screen into search mode, and so does any non-null list when no
     * question type was passed.
     */
    private List<QuestionBean> searchQuestionBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_question_list);
        // Binding has to happen before initTitleBar and initData, because both touch the bound
        // views.
        ButterKnife.bind(this);
        this.mContext = this;

        questionTypeBean = (QuestionTypeBean) getIntent().getSerializableExtra(ParamCons.questionTypeBean);
        searchQuestionBeanList = (List<QuestionBean>) getIntent().getSerializableExtra(ParamCons.searchQuestionBeanList);

        initTitleBar();
        initData();
    }

    private void initTitleBar() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // Pushes the title bar down by the status bar height so the status bar does not cover it.
        params.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(params);
        // an empty search result has no question type to fall back on
        if (searchQuestionBeanList != null && (searchQuestionBeanList.size() > 0 || questionTypeBean == null)) {
            title_txt.setText("搜索结果");
        } else {
            title_txt.setText(questionTypeBean.getClassname());
        }
    }

    private void initData() {
        questionListAdapter = new QuestionListAdapter(mContext);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // A 10 px transparent divider with no side padding leaves a plain gap between items. No
        // gap is drawn after the last item.
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, 10, 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerview.addItemDecoration(itemDecoration);
        recyclerview.setAdapter(questionListAdapter);

        // Same test as in initTitleBar, so the list matches the title. A search list of 3 items
        // shows those 3 with no request. An empty search list with a question type present falls
        // through to the server request.
        if (searchQuestionBeanList != null && (searchQuestionBeanList.size() > 0 || questionTypeBean == null)) {
            questionListAdapter.setList(searchQuestionBeanList);
        } else {
            getFaultList();
        }
    }

    @OnClick({R.id.iv_left})
    public void onViewClick(View view) {
        int id = view.getId();
        // Only the back arrow is routed to this handler.
        if (id == R.id.iv_left) {
            finish();
        }
    }

    /**
     * 获取问题列表
     */
    private void getFaultList() {
        // Opened before the request and closed in both callbacks.
        showProgressDialog();
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        // The question type's id is the only parameter the request carries.
        paramsMap.put("id", questionTypeBean.getId());
        HttpUtil.getInstance().getRequestData("api.php?s=/index/faultlist", paramsMap, new NetCallBack() {
            @Override
            public void onSuccess(String body) {
                try {
                    // Closed before parsing, so the dialog goes away even when the body fails to
                    // parse. Such failures are told to the user and the list stays as it was.
                    dismissProgressDialog();
                    BaseResponse<List<QuestionBean>> baseResponse = DataUtils.getGson()
                            .fromJson(body, new TypeToken<BaseResponse<List<QuestionBean>>>() {
                            }.getType());
                    List<QuestionBean> questionBeanList = baseResponse.getData();
                    // Replaces whatever the adapter held with the server's list.
                    questionListAdapter.setList(questionBeanList);
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewUtil.showCenterToast(mContext, ErrorCodes.MSG_ERROR_SERVER_DATA);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgressDialog();
                // The network layer's message is shown as it is, and the list is left unchanged.
                ViewUtil.showCenterToast(mContext, msg);
            }
        });
    }
}
