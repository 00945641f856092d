/*
 * Registers a new account: the user fills the form, picks a province, city and district from a
 * three-wheel picker fed by a bundled JSON list, requests an SMS code, then submits. onCreate
 * binds the views, sets up the title bar and the text watcher, loads the region list and builds a
 * 60-second countdown. The three picker indices and provinceBeanList are shared state that both
 * the picker callback and doRegister read. The code button is disabled and the countdown started
 * only after the server accepts the code request. Registration first passes checkData, then posts
 * every field and closes the screen on success.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.bean.common.ProvinceBean;
import com.zenvivia.znfarm.listener.CheckEditForButton;
import com.zenvivia.znfarm.retrofit.HttpUtil;
import com.zenvivia.znfarm.retrofit.NetCallBack;
import com.zenvivia.znfarm.utils.DataUtils;
import com.zenvivia.znfarm.utils.JsonParseUtil;
import com.zenvivia.znfarm.utils.ViewUtil;
import com.zenvivia.znfarm.views.pickerview.PickerViewUtil;
import com.zenvivia.znfarm.views.widget.TitleBarView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.edit_user)
    EditText edit_user;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_valid_code)
    EditText edt_valid_code;
    @BindView(R.id.edt_farm_name)
    EditText edt_farm_name;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.edt_confirm_password)
    EditText edt_confirm_password;
    @BindView(R.id.edt_address)
    EditText edt_address;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.tv_province_city_district)
    TextView tv_province_city_district;

    /**
     * Holds this activity, used as the context for toasts and the picker dialog.
     */
    private Context mContext;
    /**
     * These three indices hold the last picker choice and are passed back as the picker's start
     * position. They begin at 0; checkData refuses to register until the user has picked.
     */
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    /**
     * Built once in initData and reused for every code request; cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Starts as an empty list so the picker has a non-null list even if parseJson fails before
     * assigning it.
     */
    private List<ProvinceBean> provinceBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before initTitleBar and setListener, which read the bound view fields.
        ButterKnife.bind(this);

        mContext = this;

        initTitleBar();
        setListener();
        // initData runs inside onCreate, so countDownTimer exists before any click can reach
        // getCode and start it.
        initData();
    }

    private void initTitleBar() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE);
        mTitleBarView.setTitleText("注册账号");
        mTitleBarView.setBtnLeftOnclickListener(v -> {
            finish();
        });
    }

    private void initData() {
        parseJson();
        // 60 seconds in total, ticking each second; onTick shows whole seconds left by integer
        // division, e.g. 59400 ms left shows "59s后重新获取".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_code.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the code button that getCode disabled on
                // success.
                tv_get_code.setText("获取验证码");
                tv_get_code.setEnabled(true);
            }
        };
    }

    /**
     * 解析省市区的JSON文件到 provinceBeanList
     */
    public void parseJson() {
        // On any exception the stack trace is printed and provinceBeanList keeps its previous
        // value, the empty list set at declaration.
        try {
            String json = JsonParseUtil.getJson(this, "province.json");
            Type listType = new TypeToken<List<ProvinceBean>>() {
            }.getType();
            // The TypeToken carries List<ProvinceBean> to Gson so the elements are built as
            // ProvinceBean objects.
            provinceBeanList = DataUtils.getGson().fromJson(json, listType);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_register, R.id.tv_get_code, R.id.tv_province_city_district})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_province_city_district:
                // The picker opens at the last chosen indices. Its callback stores the new ones
                // and looks the names up through the nested lists: the province at options1, its
                // city at options2, and that city's district at options3.
                PickerViewUtil.alertThreeWheel(mContext, provinceBeanList, provinceIndex, cityIndex, districtIndex, "选择省市区", (pickerView, options1, options2, options3) -> {
                    provinceIndex = options1;
                    cityIndex = options2;
                    districtIndex = options3;
                    String province = provinceBeanList.get(provinceIndex).getName();
                    String city = provinceBeanList.get(provinceIndex).getCityList().get(cityIndex).getName();
                    String area = provinceBeanList.get(provinceIndex).getCityList().get(cityIndex).getDistrictList().get(districtIndex);
                    // The label reads province-city-district joined by hyphens; checkData treats a
                    // non-empty label as proof that a region was picked.
                    tv_province_city_district.setText(province + "-" + city + "-" + area);
                });
                break;
            case R.id.tv_get_code: {//获取验证码
                // Trimmed first, so spaces do not count; a 10-character number stops at the length
                // toast and never reaches the format check.
                String phone = edt_phone.getText().toString().trim();
                if (phone.length() < 11) {
                    ViewUtil.showCenterToast(mContext, "手机号长度不够");
                    return;
                }
                if (!DataUtils.isMobileExact(phone)) {
                    ViewUtil.showCenterToast(mContext, "手机号格式不正确");
                    return;
                }
                getCode(phone);
                break;
            }
            case R.id.btn_register://注册
                // checkData compares the two password fields and needs a picked region.
                if (checkData()) {
                    doRegister();
                }
                break;
        }
    }

    private void setListener() {
        CheckEditForButton checkEdit = new CheckEditForButton(btn_register);
        checkEdit.addEditText(edt_phone, edt_valid_code, edt_password, edt_confirm_password, edt_farm_name, edit_user, edt_address);
        checkEdit.setListener(new CheckEditForButton.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean hasContent) {
            }
        });
    }

    private void getCode(String phone) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("tel", phone);
        HttpUtil.getInstance().getRequestData("api.php?s=/index/checkcodeReg", params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    ViewUtil.showCenterToast(mContext, "验证码发送成功");
                    // On failure the button stays enabled and only the server message is shown, so
                    // the user can ask again at once.
                    tv_get_code.setEnabled(false);
                    countDownTimer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                ViewUtil.showCenterToast(mContext, errorMsg);
            }
        });
    }

    /**
     * 校验数据
     */
    private boolean checkData() {
        // Both passwords are compared after trimming, and doRegister sends the trimmed password.
        if (!edt_password.getText().toString().trim().equals(edt_confirm_password.getText().toString().trim())) {
            ViewUtil.showCenterToast(mContext, "两次输入的密码不一致");
            return false;
        }
        // Only the emptiness of the label is checked; doRegister takes the region from the stored
        // indices, not from this text.
        if (tv_province_city_district.getText().toString().isEmpty()) {
            ViewUtil.showCenterToast(mContext, "请选择省市区");
            return false;
        }
        return true;
    }

    /**
     * 处理注册数据
     */
    private void doRegister() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Username, code and farm name are sent as typed, while password, phone and address are
        // trimmed.
        params.put("username", edit_user.getText().toString());
        params.put("fcode", edt_valid_code.getText().toString());
        params.put("password", edt_password.getText().toString().trim());
        params.put("farm_name", edt_farm_name.getText().toString());
        params.put("phone", edt_phone.getText().toString().trim());

        // Names are looked up again with the same indices the picker callback stored, so they
        // match the label the user saw.
        String province = provinceBeanList.get(provinceIndex).getName();
        String city = provinceBeanList.get(provinceIndex).getCityList().get(cityIndex).getName();
        String area = provinceBeanList.get(provinceIndex).getCityList().get(cityIndex).getDistrictList().get(districtIndex);
        params.put("province", province);
        params.put("city", city);
        params.put("district", area);
        params.put("address", edt_address.getText().toString().trim());
        // LinkedHashMap keeps the fields in the order they were put.
        HttpUtil.getInstance().postRequestData("api.php?s=/index/reg", params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                ViewUtil.showCenterToast(mContext, "注册成功");
                // Closes only on success; on failure the form stays filled so the user can retry.
                finish();
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                ViewUtil.showCenterToast(mContext, errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating tv_get_code after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
