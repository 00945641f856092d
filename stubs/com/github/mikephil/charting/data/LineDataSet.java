// Stand-in for MPAndroidChart 3.1.0's LineDataSet: one labelled line (its entries) and how it is drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** Line width is in dp. */
public class LineDataSet implements ILineDataSet {

    public enum Mode {
        /** Straight segments between the points. */
        LINEAR,
        /** Curves that leave and reach each point horizontally. */
        HORIZONTAL_BEZIER
    }

    private final List<Entry> mEntries;
    private final String mLabel;
    private int mColor = 0xFF4A90D9;
    private float mLineWidth = 1f;
    private Mode mMode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<>();
        mLabel = label;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    /** Kept only: the stand-in draws no dots. */
    public void setDrawCircles(boolean enabled) {
    }

    /** Kept only: the stand-in draws no values. */
    public void setValueTextSize(float size) {
    }

    /** Kept only: all data sets share the left axis. */
    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mEntries.get(index);
    }
}
