// Stand-in for MPAndroidChart 3.1.0's XAxis: the horizontal axis's position and label rotation.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Where the labels go; this stand-in draws them below the chart. */
    public enum XAxisPosition {
        BOTTOM
    }

    private float mLabelRotationAngle;

    /** Kept only: BOTTOM is the one position. */
    public void setPosition(XAxisPosition position) {
    }

    /** Degrees, clockwise. */
    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }
}
