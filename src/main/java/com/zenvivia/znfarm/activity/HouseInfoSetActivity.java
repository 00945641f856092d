/*
 * Shows a screen for setting push alert rules for a house on the current farm. On creation it
 * shows a one-button notice, shows whether app notifications are enabled, and then asks the server
 * for the farm's houses, which fill a single-wheel picker whose chosen name appears in
 * tv_select_house. Each of five switches shows or hides its input row, and each row's text watcher
 * rewrites the tip line under it from the typed value. The picker reads houseNameList and snIndex,
 * and only the network callback fills those; until the reply arrives the list is empty.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.bean.HouseBean;
import com.zenvivia.znfarm.dialog.SingleButtonDialog;
import com.zenvivia.znfarm.retrofit.BaseResponse;
import com.zenvivia.znfarm.retrofit.HttpUtil;
import com.zenvivia.znfarm.retrofit.NetCallBack;
import com.zenvivia.znfarm.utils.DataUtils;
import com.zenvivia.znfarm.utils.ViewUtil;
import com.zenvivia.znfarm.utils.sys.ScreenUtil;
import com.zenvivia.znfarm.views.pickerview.PickerViewUtil;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HouseInfoSetActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.tv_notifi_permission_is_grant)
    TextView tv_notifi_permission_is_grant;
    @BindView(R.id.tv_select_house)
    TextView tv_select_house;
    @BindView(R.id.switch_high_temp)
    Switch switch_high_temp;
    @BindView(R.id.ll_high_temp)
    LinearLayout ll_high_temp;
    @BindView(R.id.edt_high_temp)
    EditText edt_high_temp;
    @BindView(R.id.tip_high_temp)
    TextView tip_high_temp;
    @BindView(R.id.switch_low_temp)
    Switch switch_low_temp;
    @BindView(R.id.ll_low_temp)
    LinearLayout ll_low_temp;
    @BindView(R.id.edt_low_temp)
    EditText edt_low_temp;
    @BindView(R.id.tip_low_temp)
    TextView tip_low_temp;
    @BindView(R.id.switch_high_nag_pre)
    Switch switch_high_nag_pre;
    @BindView(R.id.ll_high_nag_pre)
    LinearLayout ll_high_nag_pre;
    @BindView(R.id.edt_high_nag_pre)
    EditText edt_high_nag_pre;
    @BindView(R.id.tip_high_nag_pre)
    TextView tip_high_nag_pre;
    @BindView(R.id.switch_high_co2)
    Switch switch_high_co2;
    @BindView(R.id.ll_high_co2)
    LinearLayout ll_high_co2;
    @BindView(R.id.edt_high_co2)
    EditText edt_high_co2;
    @BindView(R.id.tip_high_co2)
    TextView tip_high_co2;
    @BindView(R.id.switch_hjjb_tip_time)
    Switch switch_hjjb_tip_time;
    @BindView(R.id.ll_hjjb_tip_time)
    LinearLayout ll_hjjb_tip_time;
    @BindView(R.id.edt_hjjb_tip_time)
    EditText edt_hjjb_tip_time;
    @BindView(R.id.tip_hjjb_tip_time)
    TextView tip_hjjb_tip_time;



    private Context mContext;
    /**
     * Houses from the last successful reply, in server order; houseNameList holds their names at
     * the same indices.
     */
    private List<HouseBean> houseBeanList;
    /**
     * Names fed to the picker; each successful reply appends to it.
     */
    private List<String> houseNameList;
    /**
     * Position of the chosen house in houseNameList; set to 0 when the list loads and changed only
     * by the picker callback.
     */
    private int snIndex;
    /**
     * Kept as a field so the button lambda and onDestroy act on the same dialog.
     */
    private SingleButtonDialog singleButtonDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_house_info_set);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout, and every later step uses those fields.
        ButterKnife.bind(this);
        // Set before initTitleBar and initData, which both pass it on.
        mContext = this;
        initTitleBar();
        initData();
        setListener();
    }

    private void initTitleBar() {
        // The cast requires titleBar's parent to be a LinearLayout; a top margin equal to the
        // status bar height keeps the bar from drawing under the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(layoutParams);
        title_txt.setText("推送规则设定");
    }

    private void initData() {
        // Built and shown on every creation of the screen; its single button only dismisses it.
        singleButtonDialog = new SingleButtonDialog.Builder(mContext)
                .setMessage("重要提示\n\t推送仅作为一种辅助提示方式，是否能及时收到受限于网络信号，鸡舍的报警信息的获取不能仅依赖于推送，请以现场情况为准！！！")
                .setIcon(R.drawable.ball_icon_clock)
                .setPositiveButton(R.string.know,(view) -> {
                    singleButtonDialog.dismiss();
                }).createDialog();
        if(!singleButtonDialog.isShowing()){
            singleButtonDialog.show();
        }
        // Read once at creation, so enabling notifications in system settings while this screen
        // stays open does not update the label.
        NotificationManagerCompat notification = NotificationManagerCompat.from(mContext);
        if(notification.areNotificationsEnabled()){
            tv_notifi_permission_is_grant.setText("已开启");
        }else {
            tv_notifi_permission_is_grant.setText("未开启");
        }
        // Created before the request so that onSuccess has a list to append names to.
        houseNameList = new ArrayList<>();
        jiankongmain();
    }

    private void setListener(){
        // Checked shows the threshold row and unchecked sets it GONE so it takes no space; the
        // starting visibility comes from the layout, because the listener fires only on a change.
        switch_high_temp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                ll_high_temp.setVisibility(View.VISIBLE);
            }else {
                ll_high_temp.setVisibility(View.GONE);
            }
        });
        edt_high_temp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilt after every edit from the whole field text: typing 35 gives a tip for
                // values above 35℃ held 60 seconds, and clearing the field leaves the sentence
                // with no number.
                tip_high_temp.setText("当温度值大于" + editable.toString()+"℃，持续60秒后会收到推送通知");
            }
        });
        switch_low_temp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                ll_low_temp.setVisibility(View.VISIBLE);
            }else {
                ll_low_temp.setVisibility(View.GONE);
            }
        });
        edt_low_temp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same pattern for the lower bound, with "below" in place of "above" and the same
                // 60-second hold.
                tip_low_temp.setText("当温度值低于" + editable.toString()+"℃，持续60秒后会收到推送通知");
            }
        });
        switch_high_nag_pre.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                ll_high_nag_pre.setVisibility(View.VISIBLE);
            }else {
                ll_high_nag_pre.setVisibility(View.GONE);
            }
        });
        edt_high_nag_pre.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Negative pressure uses the PA unit and a 180-second hold.
                tip_high_nag_pre.setText("当舍内负压值大于" + editable.toString()+"PA，持续180秒后会收到推送通知");
            }
        });
        switch_high_co2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                ll_high_co2.setVisibility(View.VISIBLE);
            }else {
                ll_high_co2.setVisibility(View.GONE);
            }
        });
        edt_high_co2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // CO2 uses the PPM unit and also a 180-second hold.
                tip_high_co2.setText("当舍内CO2值大于" + editable.toString()+"PPM，持续180秒后会收到推送通知");
            }
        });
        switch_hjjb_tip_time.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                ll_hjjb_tip_time.setVisibility(View.VISIBLE);
            }else {
                ll_hjjb_tip_time.setVisibility(View.GONE);
            }
        });
        edt_hjjb_tip_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The typed value is read as the hour of the daily environment brief: entering 8
                // gives a brief at 8 each day.
                tip_hjjb_tip_time.setText("每天" + editable.toString()+"点会收到环境简报推送，点击后可查看详情");
            }
        });
    }

    /**
     * The binding class wires this up by attaching one click listener for each listed id.
     */
    @OnClick({R.id.iv_left,R.id.tv_select_house})
    public void onViewClick(View view) {

        int id = view.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.tv_select_house) {
            // Opens the picker on houseNameList with snIndex preselected; the callback stores the
            // chosen index and shows that name, so snIndex and the label stay in step.
            PickerViewUtil.alertOneWheel(mContext, houseNameList, snIndex, "选择鸡舍", (picker, index) -> {
                snIndex = index;
                tv_select_house.setText(houseNameList.get(snIndex));
            });
        }
    }

    /**
     * Requests the farm's houses, with farmid taken from AuthPreferences, and on success fills the
     * picker lists and selects the first house.
     */
    private void jiankongmain(){
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("farmid", AuthPreferences.getFarmId());
        HttpUtil.getInstance().getRequestData("api.php?s=/index/jiankongmain", params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                    // HouseBean objects inside BaseResponse rather than untyped maps.
                    Type type = new TypeToken<BaseResponse<List<HouseBean>>>() {}.getType();
                    BaseResponse<List<HouseBean>> response = DataUtils.getGson().fromJson(result,type);
                    houseBeanList = response.getData();
                    if(houseBeanList != null && !houseBeanList.isEmpty()){
                        // Names are appended in server order, so index i in houseNameList matches
                        // index i in houseBeanList.
                        for (HouseBean houseBean:houseBeanList) {
                            houseNameList.add(houseBean.getHousename());
                        }
                        // With three houses returned, snIndex becomes 0 and the first name shows
                        // until the user picks another.
                        snIndex = 0;
                        tv_select_house.setText(houseNameList.get(snIndex));
                    }else {
                        // A null or empty data field only shows a toast; the label keeps its
                        // layout text.
                        ViewUtil.showCenterToast(mContext,"未找到鸡舍数据");
                    }
                } catch (Exception e) {
                    // Malformed JSON or a null response is caught and only printed, so the screen
                    // stays as it was and shows no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Shows the message passed to the callback, unchanged.
                ViewUtil.showCenterToast(mContext,msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The notice goes with the screen, so its window is not leaked.
        singleButtonDialog.dismiss();
    }
}
