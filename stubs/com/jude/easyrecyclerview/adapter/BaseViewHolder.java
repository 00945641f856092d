// Stand-in for EasyRecyclerView's BaseViewHolder: a ViewHolder that inflates its row layout and binds one item.
package com.jude.easyrecyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /** Inflates layoutRes against parent (not attached); itemView is set when this returns. */
    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Shows one item; RecyclerArrayAdapter calls it on each bind. */
    public void setData(M data) {
    }
}
