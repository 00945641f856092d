/*
 * Builds rows for OrderBean items from the adapter_order_list layout through the EasyRecyclerView
 * RecyclerArrayAdapter, which holds the items and creates one ViewHolder per row through
 * OnCreateViewHolder.
 */
package com.zenvivia.znfarm.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.bean.OrderBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class OrderListAdapter extends RecyclerArrayAdapter<OrderBean> {

    private Context mContext;

    public OrderListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<OrderBean> {


        /**
         * The base constructor inflates adapter_order_list into itemView, with parent as the
         * layout parent.
         */
        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_order_list);
        }

        @Override
        public void setData(final OrderBean data) {


        }
    }


}
