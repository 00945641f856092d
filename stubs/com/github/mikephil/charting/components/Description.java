// Stand-in for MPAndroidChart 3.1.0's Description: the chart's description label; here only whether it is enabled (it has no text to draw).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
