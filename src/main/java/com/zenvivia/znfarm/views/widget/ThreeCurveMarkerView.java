package com.zenvivia.znfarm.views.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.constant.HjfxCons;

import java.util.List;

/**
 * 环境分析折线图的标记：在触摸的点显示该时刻和每条线的值。
 * <p>
 * columns holds one list per column of the history rows (historychart): every column but the last
 * is one line's values, the last is the time text; an entry's x is its row index. itemIndex is the
 * item shown (HjfxCons.itemNames / itemUnits), so line i reads e.g. "温度1：21℃", as the chart labels
 * its lines, with a mark in that line's colour.
 */
public class ThreeCurveMarkerView extends MarkerView {

    private final List<List<Object>> columns;
    private final int itemIndex;
    private final TextView tvTime;
    private final TextView tvValues;

    public ThreeCurveMarkerView(Context context, int layoutResource, List<List<Object>> columns, int itemIndex) {
        super(context, layoutResource);
        this.columns = columns;
        this.itemIndex = itemIndex;
        tvTime = findViewById(R.id.tv_marker_time);
        tvValues = findViewById(R.id.tv_marker_values);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int row = Math.round(e.getX());
        SpannableStringBuilder values = new SpannableStringBuilder();
        String time = "";
        if (columns != null && !columns.isEmpty() && row >= 0) {
            List<Object> times = columns.get(columns.size() - 1);
            time = row < times.size() ? String.valueOf(times.get(row)) : "";
            LineChart chart = getChartView();
            LineData data = chart != null ? chart.getData() : null;
            for (int i = 0; i < columns.size() - 1; i++) {
                List<Object> column = columns.get(i);
                if (row >= column.size()) {
                    continue;
                }
                if (values.length() > 0) {
                    values.append('\n');
                }
                if (data != null && i < data.getDataSetCount()) {
                    int start = values.length();
                    values.append("■ ");
                    values.setSpan(new ForegroundColorSpan(data.getDataSetByIndex(i).getColor()),
                            start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                values.append(HjfxCons.itemNames.get(itemIndex)).append(String.valueOf(i + 1)).append("：")
                        .append(String.valueOf(column.get(row))).append(HjfxCons.itemUnits.get(itemIndex));
            }
        }
        tvTime.setText(time);
        tvValues.setText(values);
        super.refreshContent(e, highlight);
    }
}
