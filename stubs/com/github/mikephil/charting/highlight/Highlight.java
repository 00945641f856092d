// Stand-in for MPAndroidChart 3.1.0's Highlight: which entry of which data set is selected.
package com.github.mikephil.charting.highlight;

/** The app reads the entry, not the highlight, so nothing is kept. */
public class Highlight {

    public Highlight(float x, float y, int dataSetIndex) {
    }
}
