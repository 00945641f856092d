/*
 * Shows a list of keyed readings, one row per HjkkItemBean, in a RecyclerView. Callers fill the
 * adapter's own list through setList, append or clear, and each of these tells the RecyclerView
 * what changed. On bind, a row gets a grey or white background by position. It also gets a display
 * name looked up from HjkkDataCons.DataKeyNameMap by the item's key, and an icon and unit chosen
 * by the key's prefix.
 */
package com.zenvivia.znfarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.bean.HjkkItemBean;
import com.zenvivia.znfarm.constant.HjkkDataCons;

import java.util.ArrayList;
import java.util.List;

public class HjjkItemListAdapter extends RecyclerView.Adapter<HjjkItemListAdapter.ViewHolder> {

    /**
     * Owned by the adapter; append copies the caller's element references into it, so later
     * changes to the caller's list do not reach the rows.
     */
    private List<HjkkItemBean> hjkkItemBeanList;
    private Context mContext;

    public HjjkItemListAdapter(Context mContext) {
        this.mContext = mContext;
        this.hjkkItemBeanList = new ArrayList<>();
    }

    /**
     * Replaces all items: after the clear, append sees an old size of 0 and so does a full
     * notifyDataSetChanged.
     */
    public void setList(List<HjkkItemBean> newDatas) {
        hjkkItemBeanList.clear();
        append(newDatas);
    }


    /**
     * newDatas must not be null, since its size is read first. Example: with 10 rows and 5 new
     * ones, rows 10 to 14 are reported as inserted; appending to an empty list, or appending an
     * empty list, falls back to a full refresh.
     */
    public void append(List<HjkkItemBean> newDatas) {
        int oldSize = hjkkItemBeanList.size();//原始数据的长度
        int addSize = newDatas.size();//新添加数据的长度
        hjkkItemBeanList.addAll(newDatas);
        //刷新，数据总长度大于0 并且 新数据大于0 则局部刷新
        if (oldSize > 0 && addSize > 0) {
            notifyItemRangeInserted(oldSize, addSize);
        } else {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        hjkkItemBeanList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建ViewHolder
        final View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_device_detail_env_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        LinearLayout ll_content = holder.ll_content;
        ImageView iv_name = holder.iv_name;
        TextView tv_name = holder.tv_name;
        TextView tv_value = holder.tv_value;
        TextView tv_unit = holder.tv_unit;

        HjkkItemBean hjkkItemBean = hjkkItemBeanList.get(position);

        // Both branches set a color, so a recycled row never keeps the shade of its last position;
        // position 0 is grey, 1 white, 2 grey, and so on.
        if (position%2==0) {
            ll_content.setBackgroundColor(mContext.getResources().getColor(R.color.gray_EDEDED));
        } else {
            ll_content.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        tv_name.setText(HjkkDataCons.DataKeyNameMap.get(hjkkItemBean.getKey()));

        // No prefix tested here is the start of another (for example "swwd" does not begin with
        // "wd"), so reordering these branches would not change which one a key takes. Each branch
        // sets icon, value and unit together, so a recycled row shows nothing left from its last
        // item.
        if (hjkkItemBean.getKey().startsWith("wd")) {
            Glide.with(mContext).load(R.drawable.hj_temp).into(iv_name);

            tv_value.setText(hjkkItemBean.getValue());
            tv_unit.setText("\u2103");
        } else if (hjkkItemBean.getKey().startsWith("swwd")) {
            Glide.with(mContext).load(R.drawable.hj_temp).into(iv_name);

            tv_value.setText(hjkkItemBean.getValue());
            tv_unit.setText("\u2103");
        } else if (hjkkItemBean.getKey().startsWith("sd") || hjkkItemBean.getKey().startsWith("swsd")) {
            Glide.with(mContext).load(R.drawable.hj_hum).into(iv_name);
            tv_value.setText(hjkkItemBean.getValue());
            tv_unit.setText("%");
        } else if (hjkkItemBean.getKey().startsWith("kqzl")) {
            Glide.with(mContext).load(R.drawable.hj_kqzl).into(iv_name);
            tv_value.setText(hjkkItemBean.getValue());
            tv_unit.setText("级");
        } else if (hjkkItemBean.getKey().startsWith("co2")) {
            Glide.with(mContext).load(R.drawable.hj_co2).into(iv_name);
            tv_value.setText(hjkkItemBean.getValue());
            tv_unit.setText("ppm");
        } else if (hjkkItemBean.getKey().startsWith("fy")) {
            Glide.with(mContext).load(R.drawable.hj_fuya).into(iv_name);
            tv_value.setText(hjkkItemBean.getValue());
            tv_unit.setText("pa");
        } else if (hjkkItemBean.getKey().startsWith("sb")) {
            Glide.with(mContext).load(R.drawable.hj_water).into(iv_name);
            tv_value.setText(hjkkItemBean.getValue());
            tv_unit.setText("m3");
        } else {
            // Keys with no known prefix show the value only; the reused row's icon and unit are
            // cleared.
            Glide.clear(iv_name);
            iv_name.setImageDrawable(null);
            tv_value.setText(hjkkItemBean.getValue());
            tv_unit.setText("");
        }

    }


    @Override
    public int getItemCount() {
        return hjkkItemBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_content;
        ImageView iv_name;
        TextView tv_name;
        TextView tv_value;
        TextView tv_unit;
        ViewHolder(View itemView) {
            super(itemView);

            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            iv_name = (ImageView) itemView.findViewById(R.id.iv_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_value = (TextView) itemView.findViewById(R.id.tv_value);
            tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);

        }
    }
}
