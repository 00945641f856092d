/*
 * Measures a RecyclerView's height as a fixed number of rows, itemNum times the first row's
 * height, so the list shows that many rows when they all share one height.
 */
package com.zenvivia.znfarm.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalLayoutManager extends LinearLayoutManager {

    Context context;
    int itemNum;

    public VerticalLayoutManager(Context context,int itemNum) {
        super(context);
        this.context = context;
        this.itemNum = itemNum;
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        //以首项高度乘以 itemNum 作为测量高度；没有数据时按默认方式测量
        if (state.getItemCount() > 0) {
            View scrap = recycler.getViewForPosition(0);
            measureChild(scrap, widthSpec, heightSpec);
            // Example: a first row 48 px tall and itemNum 5 give 240 px; the width is the size
            // taken from widthSpec.
            setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), scrap.getMeasuredHeight()* itemNum);
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }

    }
}
