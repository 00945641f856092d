// Stand-in for MPAndroidChart 3.1.0's ILineDataSet: what the line chart reads of one line's data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet {

    String getLabel();

    int getColor();

    float getLineWidth();

    LineDataSet.Mode getMode();

    int getEntryCount();

    Entry getEntryForIndex(int index);
}
