/*
 * Builds AlertDialogs around NumberPicker wheels for a single list, a linked
 * province/city/district choice, and a date. Each public method prepares its wheels, lays them out
 * in an equal-width row, and passes a confirm callback to show, which creates the dialog, displays
 * it and returns it. setWheelValues is the only place wheel ranges change here, and the province
 * and city wheels call it from their change listeners to rebuild the wheels to their right.
 * Listeners are called only on confirm; cancel just closes the dialog.
 */
package com.zenvivia.znfarm.views.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zenvivia.znfarm.bean.common.ProvinceBean;
import com.zenvivia.znfarm.utils.MyDateUtil;
import com.zenvivia.znfarm.views.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 滚轮选择对话框：单列、省市区三列联动、日期。对话框带标题和 确定/取消，确定时回调选择结果。
 * 滚轮是 NumberPicker，tag 依次为 "options1"、"options2"、"options3"（日期见 TimePickerView）。
 */
public class PickerViewUtil {

    public interface OnOneWheelListener {
        void onSelect(AlertDialog picker, int index);
    }

    public interface OnThreeWheelListener {
        void onSelect(AlertDialog picker, int options1, int options2, int options3);
    }

    public interface OnTimeSelectListener {
        /**
         * @param date 按调用时给的 pattern 格式化的日期
         */
        void onTimeSelect(String date);
    }

    /**
     * 单列选择，初始选中 selected。list 为空时不弹出，返回 null。
     */
    public static AlertDialog alertOneWheel(Context context, List<String> list, int selected, String title,
                                            OnOneWheelListener listener) {
        // A null or empty list shows nothing and returns null, so callers must expect a null
        // dialog.
        if (list == null || list.isEmpty()) {
            return null;
        }
        NumberPicker wheel = newWheel(context);
        setWheelValues(wheel, list, selected);
        // The index passed on is the wheel value, which setWheelValues keeps between 0 and
        // list.size() - 1.
        return show(context, title, row(context, wheel),
                (dialog, which) -> listener.onSelect((AlertDialog) dialog, wheel.getValue()));
    }

    /**
     * 省、市、区三列联动：换省时市、区回到第一项，换市时区回到第一项。provinces 为空时不弹出，返回 null。
     */
    public static AlertDialog alertThreeWheel(Context context, List<ProvinceBean> provinces, int option1,
                                              int option2, int option3, String title, OnThreeWheelListener listener) {
        if (provinces == null || provinces.isEmpty()) {
            return null;
        }
        NumberPicker provinceWheel = newWheel(context);
        NumberPicker cityWheel = newWheel(context);
        NumberPicker districtWheel = newWheel(context);
        List<String> provinceNames = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            provinceNames.add(province.getName());
        }
        setWheelValues(provinceWheel, provinceNames, option1);
        // Cities come from the province the wheel actually holds after clamping, e.g. option1 = 99
        // with 34 provinces selects index 33 and that province's cities.
        setWheelValues(cityWheel, cityNames(provinces.get(provinceWheel.getValue())), option2);
        // cityWheel.getValue() is read only after the city wheel is filled, so an out-of-range
        // option2 is already clamped before the district list is chosen.
        setWheelValues(districtWheel, districts(provinces.get(provinceWheel.getValue()), cityWheel.getValue()), option3);
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Changing province resets both dependent wheels to index 0, with districts taken from
            // the new province's first city.
            setWheelValues(cityWheel, cityNames(provinces.get(newVal)), 0);
            setWheelValues(districtWheel, districts(provinces.get(newVal), 0), 0);
        });
        // Changing city looks up the current province wheel value to find the new city's
        // districts.
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) ->
                setWheelValues(districtWheel, districts(provinces.get(provinceWheel.getValue()), newVal), 0));
        return show(context, title, row(context, provinceWheel, cityWheel, districtWheel), (dialog, which) -> {
            // 滚轮的值可能没经过联动就被设置，按所选省、市的实际条数收回到范围内
            ProvinceBean province = provinces.get(provinceWheel.getValue());
            // Example: 3 cities and a wheel value of 5 give city 2. No cities gives 0, which
            // matches the blank item setWheelValues shows.
            int city = clamp(cityWheel.getValue(), cityNames(province).size());
            int district = clamp(districtWheel.getValue(), districts(province, city).size());
            listener.onSelect((AlertDialog) dialog, provinceWheel.getValue(), city, district);
        });
    }

    /**
     * 选择日期（初始为今天），确定时回调按 pattern 格式化的日期。
     */
    public static AlertDialog alertTimerPicker(Context context, TimePickerView.Type type, String pattern,
                                               OnTimeSelectListener listener) {
        TimePickerView timePicker = new TimePickerView(context, type);
        // The pattern is applied only on confirm, through MyDateUtil.toString; with
        // MyDateUtil.yyyy_mm_dd the callback gets year, month and day joined by hyphens.
        return show(context, "选择日期", timePicker,
                (dialog, which) -> listener.onTimeSelect(MyDateUtil.toString(timePicker.getDate(), pattern)));
    }

    private static AlertDialog show(Context context, String title, View content,
                                    DialogInterface.OnClickListener onConfirm) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton("确定", onConfirm)
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        return dialog;
    }

    private static NumberPicker newWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        // FOCUS_BLOCK_DESCENDANTS stops the picker's inner text field from taking focus, so
        // tapping it does not bring up the soft keyboard.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    private static LinearLayout row(Context context, NumberPicker... wheels) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (NumberPicker wheel : wheels) {
            // Width 0 with weight 1 splits the row equally among the wheels.
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    /**
     * 换上新的选项并选中 selected（越界时收回到范围内）；没有选项时显示一个空项。
     */
    private static void setWheelValues(NumberPicker wheel, List<String> values, int selected) {
        // 先清掉旧的显示值，否则选项变少时 setMaxValue 会越界
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // Max is at least 0, so an empty list still has one slot for the blank placeholder.
        wheel.setMaxValue(Math.max(values.size() - 1, 0));
        // The displayed array must have max - min + 1 entries, and the one-element blank array
        // matches max 0 for an empty list.
        wheel.setDisplayedValues(values.isEmpty() ? new String[]{""} : values.toArray(new String[0]));
        // Example: selected 7 with 5 values selects 4, and -1 selects 0.
        wheel.setValue(clamp(selected, values.size()));
        // With wrapping off, scrolling stops at the first and last item instead of cycling.
        wheel.setWrapSelectorWheel(false);
    }

    private static int clamp(int index, int size) {
        // For size 0 this returns 0: min(index, -1) is at most -1, and max(0, …) lifts it to 0.
        return Math.max(0, Math.min(index, size - 1));
    }

    private static List<String> cityNames(ProvinceBean province) {
        List<String> names = new ArrayList<>();
        // A province with a null city list yields an empty list, which setWheelValues shows as one
        // blank item.
        if (province.getCityList() != null) {
            for (ProvinceBean.CityBean city : province.getCityList()) {
                names.add(city.getName());
            }
        }
        return names;
    }

    private static List<String> districts(ProvinceBean province, int cityIndex) {
        List<ProvinceBean.CityBean> cities = province.getCityList();
        // An index at or past the last city, a null city list, or a city with a null district list
        // all give an empty list.
        if (cities == null || cityIndex >= cities.size() || cities.get(cityIndex).getDistrictList() == null) {
            return Collections.emptyList();
        }
        return cities.get(cityIndex).getDistrictList();
    }
}
