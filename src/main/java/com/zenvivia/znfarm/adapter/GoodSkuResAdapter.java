/*
 * Shows one selectable label per SKU item, numbered from 1, and keeps exactly one item marked
 * selected after a tap. A tap clears the flag on every item, sets it on the tapped one, rebinds
 * the whole list so each label's selected state and text color follow the flags, then reports the
 * position to the registered listener.
 */
package com.zenvivia.znfarm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.bean.goods.SkuResItemBean;

import java.util.List;

public class GoodSkuResAdapter extends RecyclerView.Adapter<GoodSkuResAdapter.ViewHolder> {
    private Context context;
    private List<SkuResItemBean> list;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void clickItem(int position);
    }

    public GoodSkuResAdapter(Context context, List<SkuResItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goods_sku, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        TextView tv_value = holder.tv_value;

        // Labels come from the position, not from the item: position 0 shows "规格1".
        tv_value.setText("规格" + (position + 1));
        // Both branches set the selected state and the color, so a reused holder does not keep the
        // previous item's look.
        if (list.get(position).getIsSelect()) {
            tv_value.setSelected(true);
            tv_value.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tv_value.setSelected(false);
            tv_value.setTextColor(context.getResources().getColor(R.color.black));
        }

        tv_value.setOnClickListener(view -> {
            for (SkuResItemBean skuResItemBean : list) {
                skuResItemBean.setIsSelect(false);
            }
            list.get(position).setIsSelect(true);
            // A full refresh is needed because the label selected before, wherever it is in the
            // list, must be redrawn unselected.
            notifyDataSetChanged();
            // Called without a null check, so a listener must be set before the first tap.
            mOnItemClickListener.clickItem(position);
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_value;

        ViewHolder(View view) {
            super(view);
            tv_value = view.findViewById(R.id.tv_value);
        }
    }
}
