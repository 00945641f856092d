/*
 * Shows live environment readings and device states for one house, identified by the sn and
 * housename extras of the starting intent. ssdata requests the latest data for sn and routes the
 * reply by its code. Code 200 goes to setNewData, which splits typed items into an environment
 * list and a device grid, and code 100 goes to setOldData, which buckets key/value items and puts
 * only fans in the grid. Both paths replace the environment list and refill fjBeanList in place.
 * Requests run from initData and from a CountDownTimer that onPause cancels and onResume starts.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.zenvivia.znfarm.adapter.FanSetGridAdapter;
import com.zenvivia.znfarm.adapter.HjjkItemListAdapter;
import com.zenvivia.znfarm.bean.HjkkItemBean;
import com.zenvivia.znfarm.bean.NewHjxxBean;
import com.zenvivia.znfarm.constant.ParamCons;
import com.zenvivia.znfarm.retrofit.HttpUtil;
import com.zenvivia.znfarm.retrofit.NetCallBack;
import com.zenvivia.znfarm.utils.JsonParseUtil;
import com.zenvivia.znfarm.utils.MyAnimationUtil;
import com.zenvivia.znfarm.utils.ViewUtil;
import com.zenvivia.znfarm.utils.sys.ScreenUtil;
import com.zenvivia.znfarm.views.widget.ScrollGridView;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HJJKActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.tv_recvtime)
    TextView tv_recvtime;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fjGridView)
    ScrollGridView fjGridView;

    private Context mContext;
    /**
     * Polling timer created in initData; each of its ticks calls ssdata.
     */
    private CountDownTimer countDownTimer;
    /**
     * Device serial sent as the sn parameter of every request; it is read once from the intent.
     */
    private String sn;
    private String housename;
    private HjjkItemListAdapter hjjkItemListAdapter;
    private FanSetGridAdapter fanSetGridAdapter;
    /**
     * Backing list of the device grid. This same instance is passed to FanSetGridAdapter, and
     * afterwards it is only cleared and refilled, never reassigned.
     */
    private List<HjkkItemBean> fjBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // parseIntent must run before initTitleBar, which shows housename, and before initData,
        // whose first request sends sn.
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_hjjk);
        // 绑定视图
        ButterKnife.bind(this);
        // 初始化变量
        mContext = this;
        // 解析数据
        parseIntent();
        // 标题栏
        initTitleBar();
        // 初始化数据
        initData();
    }

    //解析数据
    private void parseIntent() {
        // Missing extras leave these fields null.
        sn = getIntent().getStringExtra(ParamCons.sn);
        housename = getIntent().getStringExtra(ParamCons.housename);
    }

    //初始化标题栏
    private void initTitleBar() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(layoutParams);
        title_txt.setText(housename);
    }

    //初始化数据
    private void initData() {
        //适配器
        hjjkItemListAdapter = new HjjkItemListAdapter(mContext);
        //布局
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //分割线
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, 10, 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerview.addItemDecoration(itemDecoration);
        //适配器
        recyclerview.setAdapter(hjjkItemListAdapter);
        //风机
        fjBeanList = new ArrayList<>();
        // The grid starts empty and is filled by the first successful response.
        fanSetGridAdapter = new FanSetGridAdapter(this, fjBeanList);
        fjGridView.setAdapter(fanSetGridAdapter);
        //定时器
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 10*1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ssdata();
            }
            @Override
            public void onFinish() {
                countDownTimer.start();
            }
        };
        //请求最新数据
        ssdata();
    }

    @OnClick({R.id.iv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
            break;
        }
    }

    //请求最新数据
    private void ssdata() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("sn", sn);
        HttpUtil.getInstance().getRequestData("api.php?s=/index/ssdata", params, new NetCallBack() {
            @Override
            public void onSuccess(String s) {
                // The progress dialog is dismissed on both outcomes before anything else happens.
                dismissProgressDialog();
                try {
                    // 解析数据
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws when data or code is absent, which lands in the catch below
                    // with the screen unchanged. It also turns a numeric code into text, so both
                    // 200 and "200" match. Codes other than 200 and 100 are ignored.
                    String dataString = jsonObject.getString("data");
                    String codeString = jsonObject.getString("code");
                    // 更新信息
                    if (codeString.equals("200")) {
                        setNewData(dataString);
                    } else if (codeString.equals("100")) {
                        setOldData(dataString);
                    }
                } catch (Exception e) {
                    // Errors from either update path also end here and are only logged.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                dismissProgressDialog();
                ViewUtil.showCenterToast(getApplicationContext(), msg);
            }
        });
    }

    //处理新的数据
    private void setNewData(String dataString) throws JSONException {
        // 最新环境信息列表
        JSONObject jsonObject = new JSONObject(dataString);
        // The time shown comes from the first item only. An empty list therefore throws
        // IndexOutOfBoundsException, which ssdata catches before any list is updated.
        List<NewHjxxBean> dataList = JsonParseUtil.parseJsonObjectToNewHjxxList(jsonObject);
        // 提示
        tv_recvtime.setText("最新数据时间：" + dataList.get(0).getGettime());
        MyAnimationUtil.startFlickOnce(tv_recvtime);
        // 环境参数
        List<HjkkItemBean> hjBeanList = new ArrayList<>();
        // 风机
        List<HjkkItemBean> fjBeanList = new ArrayList<>();
        List<HjkkItemBean> jrBeanList = new ArrayList<>();
        List<HjkkItemBean> zmBeanList = new ArrayList<>();
        List<HjkkItemBean> slBeanList = new ArrayList<>();
        List<HjkkItemBean> bpqBeanList = new ArrayList<>();
        List<HjkkItemBean> xcjdBeanList = new ArrayList<>();
        List<HjkkItemBean> dfbBeanList = new ArrayList<>();
        // 解析
        for (NewHjxxBean itemBean : dataList) {
            // Items are routed by type prefix: types starting with 2 go to the environment list,
            // types starting with 3 are devices sorted further by name, and all other types are
            // dropped.
            if (itemBean.getItemtype().startsWith("2")) {
                hjBeanList.add(new HjkkItemBean(itemBean.getItemname(), itemBean.getItemval()));
            } else if (itemBean.getItemtype().startsWith("3")) {
                // Prefixes are checked in order, so a name lands in the first group whose prefix
                // it starts with, and names matching none are dropped. Only fans keep the item's
                // attribute as a third value.
                if (itemBean.getItemname().startsWith("fj")) {
                    fjBeanList.add(new HjkkItemBean(itemBean.getItemname(), itemBean.getItemval(), itemBean.getItemattr()));
                } else if (itemBean.getItemname().startsWith("jr")) {
                    jrBeanList.add(new HjkkItemBean(itemBean.getItemname(), itemBean.getItemval()));
                } else if (itemBean.getItemname().startsWith("zm")) {
                    zmBeanList.add(new HjkkItemBean(itemBean.getItemname(), itemBean.getItemval()));
                } else if (itemBean.getItemname().startsWith("sl")) {
                    slBeanList.add(new HjkkItemBean(itemBean.getItemname(), itemBean.getItemval()));
                } else if (itemBean.getItemname().startsWith("bpq")) {
                    bpqBeanList.add(new HjkkItemBean(itemBean.getItemname(), itemBean.getItemval()));
                } else if (itemBean.getItemname().startsWith("xc")) {
                    xcjdBeanList.add(new HjkkItemBean(itemBean.getItemname(), itemBean.getItemval()));
                } else if (itemBean.getItemname().startsWith("dfb")) {
                    // dfb items whose value is exactly "255" are left out of the grid.
                    if (!itemBean.getItemval().equals("255")) {
                        dfbBeanList.add(new HjkkItemBean(itemBean.getItemname(), itemBean.getItemval()));
                    }
                }
            }
        }
        // 更新环境显示
        hjjkItemListAdapter.setList(hjBeanList);
        // 更新风机显示
        this.fjBeanList.clear();
        // 风机排序
        Collections.sort(fjBeanList, (lhs, rhs) -> {
            // Fan keys compare by the number after "fj", so fj2 sorts before fj10 (2 - 10 = -8),
            // where a text compare would put fj10 first. A key without a number after fj throws
            // NumberFormatException.
            int left = Integer.parseInt(lhs.getKey().replace("fj", ""));
            int right = Integer.parseInt(rhs.getKey().replace("fj", ""));
            return left - right;
        });
        // The local fjBeanList shadows the field. The field is filled in a fixed group order:
        // sorted fans, then xc, dfb, sl, zm, jr and bpq items, each group keeping response order.
        this.fjBeanList.addAll(fjBeanList);
        this.fjBeanList.addAll(xcjdBeanList);
        this.fjBeanList.addAll(dfbBeanList);
        this.fjBeanList.addAll(slBeanList);
        this.fjBeanList.addAll(zmBeanList);
        this.fjBeanList.addAll(jrBeanList);
        this.fjBeanList.addAll(bpqBeanList);
        // The grid list was changed in place, so the adapter is told to redraw.
        fanSetGridAdapter.notifyDataSetChanged();

    }

    //处理旧的数据
    private void setOldData(String dataString) throws JSONException {
        // jsonObject
        JSONObject jsonObject = new JSONObject(dataString);
        // 提示
        tv_recvtime.setText("最新数据时间：" + jsonObject.getString("recvtime"));
        MyAnimationUtil.startFlickOnce(tv_recvtime);
        // 解析
        List<HjkkItemBean> dataList = JsonParseUtil.parseJsonObjectToHjkkItemBeanList(dataString);
        Map<String, List<HjkkItemBean>> beanListMap = getHjkkItemBeanListMap(dataList);
        // Every bucket name is present in the map, so these lookups return lists, possibly empty.
        List<HjkkItemBean> hjBeanList = beanListMap.get("hj");
        List<HjkkItemBean> fjBeanList = beanListMap.get("fj");
        List<HjkkItemBean> jrBeanList = beanListMap.get("jr");
        List<HjkkItemBean> zmBeanList = beanListMap.get("zm");
        List<HjkkItemBean> slBeanList = beanListMap.get("sl");
        List<HjkkItemBean> bpqBeanList = beanListMap.get("bpq");
        List<HjkkItemBean> xcjdBeanList = beanListMap.get("xcjd");
        // 更新环境显示
        hjjkItemListAdapter.setList(hjBeanList);
        // 更新风机显示
        this.fjBeanList.clear();
        // Only fans reach the grid on this path, and the grid is cleared even when there are none.
        if(fjBeanList != null && !fjBeanList.isEmpty()) {
            this.fjBeanList.addAll(fjBeanList);
        }
        fanSetGridAdapter.notifyDataSetChanged();
    }

    /**
     * Buckets items by key prefix into seven lists stored under hj, fj, jr, zm, sl, bpq and xcjd;
     * every list is stored even when it is empty. Keys starting with wd, sd, kqzl or co2 all go to
     * hj, fan items whose value is "*" are skipped, and keys matching no prefix are dropped.
     */
    private Map<String, List<HjkkItemBean>> getHjkkItemBeanListMap(List<HjkkItemBean> dataList) {
        // 返回参数
        Map<String, List<HjkkItemBean>> beanListMap = new HashMap<>();
        // 环境参数
        List<HjkkItemBean> hjBeanList = new ArrayList<>();
        // 风机
        List<HjkkItemBean> fjBeanList = new ArrayList<>();
        List<HjkkItemBean> jrBeanList = new ArrayList<>();
        List<HjkkItemBean> zmBeanList = new ArrayList<>();
        List<HjkkItemBean> slBeanList = new ArrayList<>();
        List<HjkkItemBean> bpqBeanList = new ArrayList<>();
        List<HjkkItemBean> xcjdBeanList = new ArrayList<>();
        // 迭代
        for (HjkkItemBean itemBean : dataList) {
            if (itemBean.getKey().startsWith("wd")) {
                hjBeanList.add(itemBean);
            } else if (itemBean.getKey().startsWith("sd")) {
                hjBeanList.add(itemBean);
            } else if (itemBean.getKey().startsWith("kqzl")) {
                hjBeanList.add(itemBean);
            } else if (itemBean.getKey().startsWith("co2")) {
                hjBeanList.add(itemBean);
            } else if (itemBean.getKey().startsWith("fj")) {
                if (!itemBean.getValue().equals("*")) {
                    fjBeanList.add(itemBean);
                }
            } else if (itemBean.getKey().startsWith("jr")) {
                jrBeanList.add(itemBean);
            } else if (itemBean.getKey().startsWith("zm")) {
                zmBeanList.add(itemBean);
            } else if (itemBean.getKey().startsWith("sl")) {
                slBeanList.add(itemBean);
            } else if (itemBean.getKey().startsWith("bpq")) {
                bpqBeanList.add(itemBean);
            } else if (itemBean.getKey().startsWith("xcjd")) {
                xcjdBeanList.add(itemBean);
            }
        }
        // 统计
        beanListMap.put("hj", hjBeanList);
        beanListMap.put("fj", fjBeanList);
        beanListMap.put("jr", jrBeanList);
        beanListMap.put("zm", zmBeanList);
        beanListMap.put("sl", slBeanList);
        beanListMap.put("bpq", bpqBeanList);
        beanListMap.put("xcjd", xcjdBeanList);
        // 返回
        return beanListMap;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timer's ticks while the activity is paused.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start begins the countdown again from the start. onResume also runs right after
        // onCreate, so this is where the timer first starts.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }
}
