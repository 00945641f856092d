// Stand-in for MPAndroidChart 3.1.0's LineChart: keeps its settings and data, draws each data set as a line in its colour with plain axes and legend, and shows the marker at a touched point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * One y scale over all data sets, drawn on the left axis (the right axis's settings are kept, not
 * drawn). The marker of a touched entry shows as a child view until new data is set. No zoom, drag,
 * animation, dots or value texts. Sizes given in dp.
 */
public class LineChart extends ViewGroup {

    /**
     * The bottom margin of the value range is fixed at 10 percent in this stub, while the
     * library's YAxis has its own settable space-bottom value, also 10 percent by default.
     */
    private static final float SPACE_BOTTOM_PERCENT = 10f;
    private static final int NO_DATA_COLOR = 0xFF888888;
    private static final int GRID_BACKGROUND_COLOR = 0xFFF0F0F0;
    private static final int GRID_COLOR = 0xFFCCCCCC;
    private static final int AXIS_LINE_COLOR = 0xFF888888;

    /**
     * This stub stores the description but never draws it, while the library draws the description
     * text in the chart's lower right corner.
     */
    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private LineData mData;
    private MarkerView mMarker;
    private String mNoDataText = "No chart data available.";
    /**
     * This stub fills the grid background by default, while in the library it stays off until
     * setDrawGridBackground(true) is called.
     */
    private boolean mDrawGridBackground = true;
    private float mExtraLeftOffset;
    private float mExtraBottomOffset;
    /** Where the last drawing put the lines and its value ranges. */
    private RectF mContent;
    private float mXMin, mXMax, mYMin, mYMax;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(LineData data) {
        mData = data;
        removeAllViews();
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** Text shown while there is no data. */
    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    /** Whether the area behind the lines is filled with a light grey. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Kept only: the stand-in does not zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** Kept only: the stand-in does not zoom. */
    public void setScaleYEnabled(boolean enabled) {
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    /** Kept only: the stand-in draws the lines at once. */
    public void animateX(int durationMillis) {
    }

    /** The marker keeps the place a touch gave it. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** Highlights the entry nearest to the touch along x and shows the marker for it above the point. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The entry nearest in x wins across all data sets, with the first one found winning ties,
        // and touching it again keeps the marker shown. The library also weighs the y distance
        // when it chooses among data sets, and a second tap on the highlighted value clears the
        // highlight.
        if (mMarker == null || mContent == null || mData == null || mData.getEntryCount() == 0) {
            return false;
        }
        float x = mXMin + (event.getX() - mContent.left) / mContent.width() * (mXMax - mXMin);
        Entry nearest = null;
        int nearestSet = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                    nearest = e;
                    nearestSet = i;
                }
            }
        }
        mMarker.refreshContent(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
        if (mMarker.getParent() != this) {
            removeAllViews();
            // The marker becomes a child view in this stub, while the library adds no view and
            // draws the marker straight onto the canvas after the chart.
            addViewInLayout(mMarker, -1, generateDefaultLayoutParams(), true);
        }
        int w = mMarker.getMeasuredWidth();
        int h = mMarker.getMeasuredHeight();
        float px = toPx(nearest.getX(), mXMin, mXMax, mContent.left, mContent.right);
        float py = toPx(nearest.getY(), mYMin, mYMax, mContent.bottom, mContent.top);
        int left = (int) Math.max(0, Math.min(px - w / 2f, getWidth() - w));
        int top = (int) Math.max(0, py - h);
        mMarker.layout(left, top, left + w, top + h);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        if (mData == null || mData.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mTextPaint.setTypeface(null);
                mTextPaint.setTextSize(12 * dp);
                mTextPaint.setColor(NO_DATA_COLOR);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (xMax == xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        if (yMax == yMin) {
            yMin -= 1f;
            yMax += 1f;
        }
        float range = yMax - yMin;
        yMax += range * mAxisLeft.getSpaceTop() / 100f;
        yMin -= range * SPACE_BOTTOM_PERCENT / 100f;

        // This stub leaves a 10 dp margin on each side, where the library keeps a minimum offset
        // of 15 dp around the content.
        RectF content = new RectF(getPaddingLeft() + (10 + mExtraLeftOffset) * dp, getPaddingTop() + 10 * dp,
                getWidth() - getPaddingRight() - 10 * dp,
                getHeight() - getPaddingBottom() - (10 + mExtraBottomOffset) * dp);
        RectF legendBox = placeLegend(content, dp);

        List<Float> yValues = axisValues(mAxisLeft, yMin, yMax);
        if (mAxisLeft.isEnabled()) {
            content.left += widestLabel(mAxisLeft, yValues, dp) + 4 * dp;
        }
        List<Float> xValues = axisValues(mXAxis, xMin, xMax);
        if (mXAxis.isEnabled()) {
            double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
            float width = widestLabel(mXAxis, xValues, dp);
            float height = -mTextPaint.ascent() + mTextPaint.descent();
            content.bottom -= height * Math.abs(Math.cos(angle)) + width * Math.abs(Math.sin(angle)) + 4 * dp;
        }
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        mContent = content;
        mXMin = xMin;
        mXMax = xMax;
        mYMin = yMin;
        mYMax = yMax;
        if (mDrawGridBackground) {
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(content, mLinePaint);
        }
        drawYAxis(canvas, yValues, content, yMin, yMax, dp);
        drawXAxis(canvas, xValues, content, xMin, xMax, dp);

        canvas.save();
        canvas.clipRect(content);
        for (ILineDataSet set : mData.getDataSets()) {
            drawLine(canvas, set, content, xMin, xMax, yMin, yMax, dp);
        }
        canvas.restore();
        if (legendBox != null) {
            drawLegend(canvas, legendBox, dp);
        }
    }

    private static float toPx(float value, float min, float max, float from, float to) {
        return from + (value - min) / (max - min) * (to - from);
    }

    private void applyText(AxisBase component, float dp) {
        mTextPaint.setTypeface(component.getTypeface());
        mTextPaint.setTextSize(component.getTextSize() * dp);
        mTextPaint.setColor(component.getTextColor());
    }

    private float widestLabel(AxisBase axis, List<Float> values, float dp) {
        applyText(axis, dp);
        float widest = 0;
        for (float v : values) {
            widest = Math.max(widest, mTextPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return widest;
    }

    /** The values from min to max at which the axis has labels (and grid lines). */
    private static List<Float> axisValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            for (int i = 0; i < count; i++) {
                values.add(min + (max - min) * i / (count - 1));
            }
            return values;
        }
        double raw = (max - min) / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        double step = (fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10) * magnitude;
        step = Math.max(step, axis.getGranularity());
        double first = Math.ceil(min / step) * step;
        for (int i = 0; first + i * step <= max + step * 1e-6 && i <= 100; i++) {
            values.add((float) (first + i * step));
        }
        return values;
    }

    private void drawYAxis(Canvas canvas, List<Float> values, RectF content, float min, float max, float dp) {
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp);
        applyText(mAxisLeft, dp);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        float centre = (mTextPaint.ascent() + mTextPaint.descent()) / 2;
        for (float v : values) {
            float y = toPx(v, min, max, content.bottom, content.top);
            drawGridLine(canvas, mAxisLeft, content.left, y, content.right, y);
            canvas.drawText(mAxisLeft.getValueFormatter().getAxisLabel(v, mAxisLeft), content.left - 4 * dp,
                    y - centre, mTextPaint);
        }
        if (mAxisLeft.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(AXIS_LINE_COLOR);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mLinePaint);
        }
    }

    private void drawGridLine(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1) {
        if (axis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(GRID_COLOR);
            mLinePaint.setPathEffect(axis.getGridDashPathEffect());
            mPath.reset();
            mPath.moveTo(x0, y0);
            mPath.lineTo(x1, y1);
            canvas.drawPath(mPath, mLinePaint);
            mLinePaint.setPathEffect(null);
        }
    }

    private void drawXAxis(Canvas canvas, List<Float> values, RectF content, float min, float max, float dp) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp);
        applyText(mXAxis, dp);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float top = content.bottom + 4 * dp;
        for (float v : values) {
            float x = toPx(v, min, max, content.left, content.right);
            drawGridLine(canvas, mXAxis, x, content.top, x, content.bottom);
            canvas.save();
            canvas.rotate(mXAxis.getLabelRotationAngle(), x, top);
            canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(v, mXAxis), x, top - mTextPaint.ascent(),
                    mTextPaint);
            canvas.restore();
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(AXIS_LINE_COLOR);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mLinePaint);
        }
    }

    private void drawLine(Canvas canvas, ILineDataSet set, RectF content,
                          float xMin, float xMax, float yMin, float yMax, float dp) {
        mPath.reset();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = toPx(e.getX(), xMin, xMax, content.left, content.right);
            float y = toPx(e.getY(), yMin, yMax, content.bottom, content.top);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (prevX + x) / 2;
                mPath.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                mPath.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(set.getLineWidth() * dp);
        canvas.drawPath(mPath, mLinePaint);
    }

    /**
     * Where the legend goes inside the chart's bounds; the space it takes is removed from content
     * (beside the lines for a vertical legend, above or below them for a horizontal one).
     */
    private RectF placeLegend(RectF content, float dp) {
        if (!mLegend.isEnabled() || mData.getDataSetCount() == 0) {
            return null;
        }
        applyLegendText(dp);
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float lineHeight = -mTextPaint.ascent() + mTextPaint.descent();
        float width = 0;
        float height = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            float entry = 12 * dp + mTextPaint.measureText(label(i));
            if (vertical) {
                width = Math.max(width, entry);
                height += (i > 0 ? mLegend.getYEntrySpace() * dp : 0) + lineHeight;
            } else {
                width += (i > 0 ? mLegend.getXEntrySpace() * dp : 0) + entry;
                height = lineHeight;
            }
        }
        float xOffset = mLegend.getXOffset() * dp;
        float yOffset = mLegend.getYOffset() * dp;
        Legend.LegendHorizontalAlignment horizontal = mLegend.getHorizontalAlignment();
        Legend.LegendVerticalAlignment verticalAlignment = mLegend.getVerticalAlignment();
        float left = horizontal == Legend.LegendHorizontalAlignment.LEFT ? getPaddingLeft() + xOffset
                : horizontal == Legend.LegendHorizontalAlignment.RIGHT
                ? getWidth() - getPaddingRight() - xOffset - width : (getWidth() - width) / 2;
        float top = verticalAlignment == Legend.LegendVerticalAlignment.TOP ? getPaddingTop() + yOffset
                : verticalAlignment == Legend.LegendVerticalAlignment.BOTTOM
                ? getHeight() - getPaddingBottom() - yOffset - height : (getHeight() - height) / 2;
        if (vertical && horizontal == Legend.LegendHorizontalAlignment.LEFT) {
            content.left = Math.max(content.left, left + width + xOffset);
        } else if (vertical && horizontal == Legend.LegendHorizontalAlignment.RIGHT) {
            content.right = Math.min(content.right, left - xOffset);
        } else if (verticalAlignment == Legend.LegendVerticalAlignment.TOP) {
            content.top = Math.max(content.top, top + height + yOffset);
        } else if (verticalAlignment == Legend.LegendVerticalAlignment.BOTTOM) {
            content.bottom = Math.min(content.bottom, top - yOffset);
        }
        return new RectF(left, top, left + width, top + height);
    }

    private void applyLegendText(float dp) {
        mTextPaint.setTypeface(mLegend.getTypeface());
        mTextPaint.setTextSize(mLegend.getTextSize() * dp);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private String label(int index) {
        String label = mData.getDataSetByIndex(index).getLabel();
        return label != null ? label : "";
    }

    /** Each data set as a square in its colour followed by its label. */
    private void drawLegend(Canvas canvas, RectF box, float dp) {
        applyLegendText(dp);
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float lineHeight = -mTextPaint.ascent() + mTextPaint.descent();
        float x = box.left;
        float y = box.top;
        mLinePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            float middle = y + lineHeight / 2;
            mLinePaint.setColor(mData.getDataSetByIndex(i).getColor());
            canvas.drawRect(x, middle - 4 * dp, x + 8 * dp, middle + 4 * dp, mLinePaint);
            canvas.drawText(label(i), x + 12 * dp, y - mTextPaint.ascent(), mTextPaint);
            if (vertical) {
                y += lineHeight + mLegend.getYEntrySpace() * dp;
            } else {
                x += 12 * dp + mTextPaint.measureText(label(i)) + mLegend.getXEntrySpace() * dp;
            }
        }
    }
}
