/*
 * Builds rows for OrderBean items through the EasyRecyclerView RecyclerArrayAdapter, which holds
 * the items, inflating each row from the adapter_house_list layout.
 */
package com.zenvivia.znfarm.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.bean.OrderBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class WareHouseListAdapter extends RecyclerArrayAdapter<OrderBean> {

    private Context mContext;

    public WareHouseListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<OrderBean> {


        /**
         * The base constructor inflates adapter_house_list into itemView, with parent as the
         * layout parent.
         */
        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_house_list);
        }

        @Override
        public void setData(final OrderBean data) {

        }
    }


}
