// Stand-in for MPAndroidChart 3.1.0's ColorTemplate: ready-made sets of line colours (this stand-in's own values).
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    public static final int[] JOYFUL_COLORS = {
            0xFFE0533D, 0xFF2F8FD8, 0xFF3DA65A, 0xFFF0A22E, 0xFF9159C7
    };

    public static final int[] COLORFUL_COLORS = {
            0xFF13A8A8, 0xFFD6478E, 0xFF8A8A1F, 0xFF5A6BE6, 0xFFC2703A
    };
}
