/*
 * Shows a line chart of one measured item's history for one house on one day. On create, it binds
 * the views and sets up the chart. It then shows today's date and item 0, and asks the server for
 * the farm's houses (jiankongmain). When that list arrives, the house names fill the house picker,
 * the first house is selected, and historychart loads its data. Each of the three pickers updates
 * snIndex, itemIndex or the date text and calls historychart again, which reads all three as query
 * parameters. The JSON rows are split into columns: the last column becomes the X labels and every
 * earlier column becomes one line.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.bean.HouseBean;
import com.zenvivia.znfarm.constant.HjfxCons;
import com.zenvivia.znfarm.retrofit.BaseResponse;
import com.zenvivia.znfarm.retrofit.HttpUtil;
import com.zenvivia.znfarm.retrofit.NetCallBack;
import com.zenvivia.znfarm.utils.DataUtils;
import com.zenvivia.znfarm.utils.MyDateUtil;
import com.zenvivia.znfarm.utils.ViewUtil;
import com.zenvivia.znfarm.utils.sys.ScreenUtil;
import com.zenvivia.znfarm.views.pickerview.PickerViewUtil;
import com.zenvivia.znfarm.views.pickerview.view.TimePickerView;
import com.zenvivia.znfarm.views.widget.ThreeCurveMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HjfxLineActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    LinearLayout titleBar;
    @BindView(R.id.tv_select_house)
    TextView tv_select_house;
    @BindView(R.id.tv_select_item)
    TextView tv_select_item;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.lineChart)
    LineChart lineChart;

    private Context mContext;

    /**
     * snIndex indexes both houseBeanList and houseNameList, and itemIndex indexes
     * HjfxCons.itemNames; both start at 0 as int defaults.
     */
    private int snIndex, itemIndex;
    /**
     * Stays null until the first successful house request, which historychart checks before
     * querying.
     */
    private List<HouseBean> houseBeanList;
    private List<String> houseNameList;   //鸡舍名称List

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // statusBarDarkFont(false) asks for light status bar icons over the title bar.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_hjfx_line);
        // Must run before initTitleBar and initLineChart, which use the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        initTitleBar();
        initLineChart();
        initData();
    }

    //沉浸式状态栏
    private void initTitleBar() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // The top margin equals the status bar height, so the title bar sits just below the status
        // bar.
        params.setMargins(0, ScreenUtil.getStatusBarHeight(mContext), 0, 0);
        titleBar.setLayoutParams(params);
    }

    //初始化数据
    private void initData() {
        tv_start_time.setText(MyDateUtil.toString(new Date(), MyDateUtil.yyyy_mm_dd));
        // itemIndex is still 0 here, so the first item name is shown.
        tv_select_item.setText(HjfxCons.itemNames.get(itemIndex));
        // Created before the request, so opening the house picker before the answer shows an empty
        // list rather than failing on null.
        houseNameList = new ArrayList<>();
        //获取鸡舍名称信息，并显示第一个的环境历史数据
        jiankongmain();
    }

    public void initLineChart() {
        lineChart.getDescription().setEnabled(false);//是否在右下角制作表格说明
        lineChart.setDrawGridBackground(false);//是否绘制网格背景
        lineChart.setNoDataText("暂无数据");

        // 双击是否可缩放
        lineChart.setDoubleTapToZoomEnabled(false);
        //执行动画
        lineChart.animateX(2000);

        //取消Y轴缩放
        lineChart.setScaleYEnabled(false);

        lineChart.setExtraLeftOffset(15);
        lineChart.setExtraBottomOffset(6);
        //获取X轴属性
        XAxis xAxis = lineChart.getXAxis();
        // 设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 最小间隔1
        xAxis.setGranularity(1f);
        // 设置字体大小
        xAxis.setTextSize(12f);

        // 取消x轴的网格线
        xAxis.setDrawGridLines(false);
        // 文字倾斜
        xAxis.setLabelRotationAngle(30);

        //左Y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        // 设置字体大小
        leftAxis.setTextSize(12f);

        //设置Y轴要分成的数量
        leftAxis.setLabelCount(8, false);
        //设置Y轴单位字体颜色
        leftAxis.setTextColor(Color.BLACK);
        //背景网格线
        leftAxis.setDrawGridLines(true);
        //是否显示Y轴，默认是true。
        leftAxis.setDrawAxisLine(true);
        //设置坐标轴最大值和最小值的空间
        leftAxis.setSpaceTop(15f);
        // 背景网格线虚线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        // The formatter reads itemIndex each time it formats, so the axis unit follows the
        // currently selected item without a new formatter.
        MyLeftYFormatter myLeftYFormatter = new MyLeftYFormatter();
        // 自定义LeftYFormatter
        leftAxis.setValueFormatter(myLeftYFormatter);

        //右Y轴是否显示，默认是true
        lineChart.getAxisRight().setEnabled(false);

        //设置图例
        Legend legend = lineChart.getLegend();
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(10f);
        legend.setXOffset(10f);
        //线条的名字颜色
        legend.setTextColor(Color.BLACK);
        legend.setTextSize(14f);

        // 使用外部字体
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");
        legend.setTypeface(tf);
    }

    @OnClick({R.id.iv_left, R.id.tv_select_house, R.id.tv_select_item, R.id.tv_start_time})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_select_house:
                // The wheel opens at the current snIndex; picking a house stores its index and
                // reloads the chart with the unchanged item and date.
                PickerViewUtil.alertOneWheel(mContext, houseNameList, snIndex, "选择鸡舍", (picker, index) -> {
                    snIndex = index;
                    tv_select_house.setText(houseNameList.get(snIndex));
                    //显示鸡舍监控历史数据
                    historychart();
                });
                break;
            case R.id.tv_select_item:
                PickerViewUtil.alertOneWheel(mContext, HjfxCons.itemNames, itemIndex, "选择项目", (picker, index) -> {
                    itemIndex = index;
                    tv_select_item.setText(HjfxCons.itemNames.get(itemIndex));
                    //显示鸡舍监控历史数据
                    historychart();
                });
                break;
            case R.id.tv_start_time:
                // The picked date, formatted as yyyy_mm_dd, is kept only as the TextView's text;
                // historychart reads it back from there as cdate.
                PickerViewUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY,
                        MyDateUtil.yyyy_mm_dd, (date) -> {
                            //显示日期
                            tv_start_time.setText(date);
                            //显示鸡舍监控历史数据
                            historychart();
                        });
                break;
            default:
                break;
        }
    }

    /*
     * 获得鸡舍名称信息
     */
    private void jiankongmain() {
        // A LinkedHashMap keeps the parameters in insertion order when the request is built.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("farmid", AuthPreferences.getFarmId());
        HttpUtil.getInstance().getRequestData("api.php?s=/index/jiankongmain", map, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    // 鸡舍信息
                    BaseResponse<List<HouseBean>> baseResponse = DataUtils.getGson().fromJson(result, new TypeToken<BaseResponse<List<HouseBean>>>() {
                    }.getType());
                    // A missing or empty data list leads to the toast below, and historychart then
                    // stays a no-op because houseBeanList is null or snIndex is out of range.
                    houseBeanList = baseResponse.getData();
                    //显示第一个鸡舍的历史数据
                    if (houseBeanList == null || houseBeanList.isEmpty()) {
                        ViewUtil.showCenterToast(mContext, "未找到鸡舍数据");
                    } else {
                        //获取鸡舍名称
                        for (HouseBean house : houseBeanList) {
                            houseNameList.add(house.getHousename());
                        }
                        // Selects the first house and shows its name before loading its history.
                        snIndex = 0;
                        tv_select_house.setText(houseNameList.get(snIndex));

                        //显示鸡舍监控历史数据
                        historychart();
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; the house label and picker stay empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ViewUtil.showCenterToast(mContext, msg);
            }
        });
    }

    private void historychart() {
        // 鸡舍数据尚未加载时无法查询
        if (houseBeanList == null || snIndex >= houseBeanList.size()) {
            return;
        }
        // The dialog is dismissed in both onSuccess and onFailure.
        showProgressDialog();
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("sn", houseBeanList.get(snIndex).getSn());
        map.put("cdate", tv_start_time.getText().toString());
        // The server expects the item's code, not its display name, so the name at itemIndex is
        // mapped through items_name_code_map.
        map.put("macname", HjfxCons.items_name_code_map.get(HjfxCons.itemNames.get(itemIndex)));//根据项目名称找到对应的项目标识
        HttpUtil.getInstance().getRequestData("api.php?s=/index/historychart", map, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                try {
                    // The previous chart goes first, so an answer without rows, or one that fails
                    // to parse, shows the no-data text.
                    lineChart.setData(null);
                    JSONObject obj = new JSONObject(result);
                    //data数据
                    JSONArray dataArray = obj.getJSONArray("data");
                    // The first row fixes the column count len; an empty data array throws here.
                    JSONObject first = (JSONObject) dataArray.get(0);
                    List<Object> firstRowValues = getValueList(first);
                    // For example, rows like {"a":1.2,"b":3.4,"t":"08:00"} give len 3, and later
                    // rows are read as value, value, time in key order.
                    int len = firstRowValues.size();

                    //动态确定线条数
                    List<List<Object>> columns = new ArrayList<>();
                    for (int j = 0; j < len; j++) {
                        columns.add(new ArrayList<>());
                    }

                    //赋值
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject item = (JSONObject) dataArray.get(i);
                        // Each row's values are taken in the order of its keys; a row with fewer
                        // than len values throws IndexOutOfBoundsException, and extra values are
                        // ignored.
                        List<Object> valList = getValueList(item);
                        for (int k = 0; k < len; k++) {
                            // Transposes rows into columns: for the example rows, columns becomes
                            // [[1.2, ...], [3.4, ...], ["08:00", ...]].
                            columns.get(k).add(valList.get(k));
                        }
                    }
                    // generateLineData also installs the X-axis label formatter and the marker for
                    // these columns.
                    lineChart.setData(generateLineData(columns, itemIndex));
                    // 更新渲染的图表
                    lineChart.invalidate();

                } catch (Exception e) {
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

    //按顺序获取JSONObject中的全部值
    public List<Object> getValueList(JSONObject jsonObject) throws JSONException {
        List<Object> list = new ArrayList<>();
        // A null object gives an empty list, so no columns are built from it.
        if (jsonObject == null) return list;
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            Object value = jsonObject.get(keys.next());
            list.add(value);
        }
        return list;
    }

    /**
     * 设置折线图的数据
     */
    protected LineData generateLineData(List<List<Object>> valList, int index) {
        // 最后一列为时间轴
        List<Object> timeArr = valList.get(valList.size() - 1);
        // 设置自定义X轴数据格式化格式
        MyXFormatter formatter = new MyXFormatter(timeArr);
        // X values are row indexes 0, 1, 2, ..., so the formatter turns each index back into that
        // row's time text.
        lineChart.getXAxis().setValueFormatter(formatter);

        // Joins the two library palettes in order; line i takes color i, so the value-column count
        // is bounded by the joined palette's size.
        List<Integer> colorList = new ArrayList<>();
        for (int c = 0; c < ColorTemplate.JOYFUL_COLORS.length; c++) {
            colorList.add(ColorTemplate.JOYFUL_COLORS[c]);
        }
        for (int c = 0; c < ColorTemplate.COLORFUL_COLORS.length; c++) {
            colorList.add(ColorTemplate.COLORFUL_COLORS[c]);
        }
        // Loops over every column except the last, because the last holds the time labels.
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        // 封装折线数据
        for (int i = 0; i < valList.size() - 1; i++) {
            List<Entry> data = new ArrayList<>();
            for (int j = 0; j < valList.get(i).size(); j++) {
                // Values must be JSON numbers, whole or decimal; a text value throws
                // ClassCastException, caught in historychart.
                data.add(new Entry(j, ((Number) valList.get(i).get(j)).floatValue()));
            }

            // create a dataset and give it a type
            LineDataSet set = new LineDataSet(data, HjfxCons.itemNames.get(index) + (i + 1));
            // Text size 0 hides the value labels at the points.
            set.setValueTextSize(0f);//折线点的文本大小设置为0
            set.setAxisDependency(YAxis.AxisDependency.LEFT);//折线y轴数据依赖axis
            set.setLineWidth(2f);//线宽
            set.setDrawCircles(false);// 不画圈圈
            // For item name N and three value columns, the lines are labelled N1, N2 and N3.
            set.setColor(colorList.get(i));
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            sets.add(set);
        }
        // The marker gets every column, time column included, plus the item index, so a touched
        // point can show the values at that index.
        ThreeCurveMarkerView mv = new ThreeCurveMarkerView(this, R.layout.marker_view_spot_curve, valList, index);
        // Links the marker to the chart so it can keep itself inside the chart's bounds.
        mv.setChartView(lineChart);// For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

        return new LineData(sets);
    }

    // x轴数据格式化
    class MyXFormatter extends ValueFormatter {
        /**
         * Holds the time column, where index j is the label for X value j.
         */
        List<Object> dateList;

        MyXFormatter(List<Object> dateList) {
            this.dateList = dateList;
        }

        @Override
        public String getFormattedValue(float value) {
            String timeStr;
            // Negative or too-large X values get an empty label; for example, 2.0 selects
            // dateList.get(2).
            if (value < 0 || (int) value >= dateList.size()) {
                timeStr = "";
            } else {
                // The cast requires the time column to hold JSON strings.
                timeStr = (String) dateList.get((int) value);
            }
            return timeStr;
        }
    }

    // 左Y轴数据格式化
    class MyLeftYFormatter extends ValueFormatter {
        final DecimalFormat mFormat;

        MyLeftYFormatter() {
            // For example, 1234.56 formats as "1,234.6", and the current item's unit is then
            // appended.
            this.mFormat = new DecimalFormat("###,###,##0.0");
        }

        @Override
        public String getFormattedValue(float value) {
            // The unit is looked up by the current itemIndex when the label is drawn.
            return mFormat.format(value) + HjfxCons.itemUnits.get(itemIndex);
        }
    }

}
