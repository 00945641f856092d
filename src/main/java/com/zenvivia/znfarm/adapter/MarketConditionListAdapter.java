/*
 * Lists market prices with the EasyRecyclerView RecyclerArrayAdapter; each row's holder formats
 * one MarketConditionBean into five text views from the adapter_market_condition_list layout.
 */
package com.zenvivia.znfarm.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.bean.MarketConditionBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MarketConditionListAdapter extends RecyclerArrayAdapter<MarketConditionBean> {

    private Context mContext;

    public MarketConditionListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<MarketConditionBean> {

        /**
         * Looked up in field initializers, which run after the base constructor has inflated the
         * row layout into itemView.
         */
        TextView tv_eggprice = (TextView) itemView.findViewById(R.id.tv_eggprice);
        TextView tv_ttjprice = (TextView) itemView.findViewById(R.id.tv_ttjprice);
        TextView tv_xian = (TextView) itemView.findViewById(R.id.tv_xian);
        TextView tv_farmname = (TextView) itemView.findViewById(R.id.tv_farmname);
        TextView tv_cdate = (TextView) itemView.findViewById(R.id.tv_cdate);


        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_market_condition_list);
        }

        @Override
        public void setData(final MarketConditionBean data) {

            // Each price sits between fixed label and unit text, e.g. egg price "4.2" shows
            // "鸡蛋：4.2元/斤". A null getter value appears as the text "null" because of string
            // concatenation.
            tv_eggprice.setText("鸡蛋："+data.getEggprice()+"元/斤");
            tv_ttjprice.setText("淘汰鸡："+data.getTtjprice()+"元/斤");
            tv_xian.setText(data.getXian());
            // The farm name is wrapped in full-width brackets, e.g. "（Farm）".
            tv_farmname.setText("（"+data.getFarmname()+"）");
            tv_cdate.setText(data.getCdate());
        }
    }


}
