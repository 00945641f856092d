package com.zenvivia.znfarm.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLayoutManager extends LinearLayoutManager {

    Context context;
    int itemNum;
    public  MyLayoutManager(Context context, int num){
        super(context);
        this.context=context;
        this.itemNum = num;
    }

    // Height is derived from the first child's height: itemNum items laid out two per row, so
    // an odd last item gets a row of its own. With no items the list is measured as usual.
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if(itemNum>0 && state.getItemCount()>0){
            View view = recycler.getViewForPosition(0);
            measureChild(view,widthSpec,heightSpec);
            int measureWidth = View.MeasureSpec.getSize(widthSpec);
            int measureHeight = view.getMeasuredHeight()*((itemNum+1)/2);
            setMeasuredDimension(measureWidth,measureHeight);
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }
}
