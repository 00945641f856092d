/*
 * Renders a grid of device-status tiles from a list of key/value items. getView inflates or reuses
 * a tile, caches its views in a ViewHolder stored as the view tag, sets the name from
 * HjkkDataCons.DataKeyNameMap, then picks a status setter by the prefix of the item's key. Each
 * setter chooses between an idle look and an active look from the item's value string, loading the
 * icon with Glide and, for some prefixes, showing a description text. The adapter keeps no state
 * beyond the context and the caller's list, which it reads by reference.
 */
package com.zenvivia.znfarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.bean.HjkkItemBean;
import com.zenvivia.znfarm.constant.HjkkDataCons;

import java.util.List;

public class FanSetGridAdapter extends BaseAdapter {
    /**
     * Used to inflate tiles, to read drawables and colors, and as the Glide request context.
     */
    private Context mContext;
    /**
     * The caller's list, kept by reference rather than copied, so changes made to it show up at
     * the next getView call once the grid is refreshed.
     */
    private List<HjkkItemBean> fanPortBeanList;

    public FanSetGridAdapter(Context mContext, List<HjkkItemBean> fanPortBeanList) {
        this.mContext = mContext;
        this.fanPortBeanList = fanPortBeanList;
    }

    @Override
    public int getCount() {
        // The tile count follows the list size at the moment the grid asks, so the list should
        // change only together with a grid refresh.
        return fanPortBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return fanPortBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions and do not stay with an item
        // when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        // Only a fresh tile needs inflating and view lookups; a reused tile already carries its
        // ViewHolder in its tag. Inflating with a null root means no parent layout params are
        // applied to the tile's root.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gridview_fan_item, null);
            mHolder = new ViewHolder();
            mHolder.rl_grid_item = (RelativeLayout) convertView.findViewById(R.id.rl_grid_item);
            mHolder.iv_fan = (ImageView) convertView.findViewById(R.id.iv_fan);
            mHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            mHolder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            convertView.setTag(mHolder);
        }
        // Read back in both cases, so for a fresh tile this returns the holder stored just above.
        mHolder = (ViewHolder) convertView.getTag();

        // Each setter below sets background, icon and name color in every branch it handles,
        // because a recycled tile still carries the previous item's look. The description is
        // hidden first; only the setters that have one show it.
        HjkkItemBean bean = fanPortBeanList.get(position);
        mHolder.tv_name.setText(HjkkDataCons.DataKeyNameMap.get(bean.getKey()));
        mHolder.tv_desc.setVisibility(View.GONE);
        // Prefixes are tested in this order and the first match wins; a key that matches none of
        // them gets only the name and the hidden description set above.
        if (bean.getKey().startsWith("fj")) {
            setFjStatus(bean, mHolder.rl_grid_item, mHolder.iv_fan, mHolder.tv_name, mHolder.tv_desc);
        } else if (bean.getKey().startsWith("jr")) {
            setJrStatus(bean, mHolder.rl_grid_item, mHolder.iv_fan, mHolder.tv_name);
        } else if (bean.getKey().startsWith("zm")) {
            setZmStatus(bean, mHolder.rl_grid_item, mHolder.iv_fan, mHolder.tv_name);
        } else if (bean.getKey().startsWith("sl")) {
            setSlStatus(bean, mHolder.rl_grid_item, mHolder.iv_fan, mHolder.tv_name);
        } else if (bean.getKey().startsWith("bpq")) {
            setBpqStatus(bean, mHolder.rl_grid_item, mHolder.iv_fan, mHolder.tv_name);
        } else if (bean.getKey().startsWith("xc")) {
            setXcStatus(bean, mHolder.rl_grid_item, mHolder.iv_fan, mHolder.tv_name, mHolder.tv_desc);
        } else if (bean.getKey().startsWith("dfb")) {
            setDfbStatus(bean, mHolder.rl_grid_item, mHolder.iv_fan, mHolder.tv_name, mHolder.tv_desc);
        }

        return convertView;
    }

    /**
     * 设置风机状态
     *
     * @param bean
     * @param rl_grid_item
     * @param iv_fan
     * @param tv_name
     * @param tv_desc
     */
    private void setFjStatus(HjkkItemBean bean, RelativeLayout rl_grid_item, ImageView iv_fan, TextView tv_name, TextView tv_desc) {
        // Values are compared as exact strings, so only "0" gives the off look; a value such as
        // "00" reaches the last branch and shows as "00m³/h".
        if (bean.getValue().equals("0")) { // 风机处于关闭状态
            rl_grid_item.setBackground(mContext.getResources().getDrawable(R.drawable.so_gray_top_r5));
            // Glide loads the icon into the ImageView asynchronously; SOURCE makes it cache the
            // original source data on disk.
            Glide.with(mContext).load(R.mipmap.fan_rest).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fan);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
            tv_desc.setVisibility(View.GONE);
        } else if (bean.getValue().equals("1")) {  // 风机处于运行状态
            // A value of exactly "1" shows the fixed text 运行中 instead of a number.
            rl_grid_item.setBackground(mContext.getResources().getDrawable(R.drawable.so_blue_top_r5));
            Glide.with(mContext).load(R.mipmap.fan_work).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fan);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.blue_app));
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText("运行中");
        } else {
            rl_grid_item.setBackground(mContext.getResources().getDrawable(R.drawable.so_blue_top_r5));
            Glide.with(mContext).load(R.mipmap.fan_work).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fan);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.blue_app));
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(bean.getValue() + "m³/h");
        }
    }

    /**
     * 设置加热状态
     *
     * @param bean
     * @param rl_grid_item
     * @param iv_fan
     * @param tv_name
     */
    private void setJrStatus(HjkkItemBean bean, RelativeLayout rl_grid_item, ImageView iv_fan, TextView tv_name) {
        // Only the exact strings "0" and "1" have cases: "0" gives the gray background, the jiare0
        // icon and a gray name, "1" the blue background, the jiare1 icon and a blue name.
        switch (bean.getValue()) {
            case "0":
                rl_grid_item.setBackground(mContext.getResources().getDrawable(R.drawable.so_gray_top_r5));
                Glide.with(mContext).load(R.mipmap.jiare0).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fan);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                break;
            case "1":
                rl_grid_item.setBackground(mContext.getResources().getDrawable(R.drawable.so_blue_top_r5));
                Glide.with(mContext).load(R.mipmap.jiare1).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fan);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.blue_app));
                break;
        }
    }

    /**
     * 设置遮阳状态
     *
     * @param bean
     * @param rl_grid_item
     * @param iv_fan
     * @param tv_name
     */
    private void setZmStatus(HjkkItemBean bean, RelativeLayout rl_grid_item, ImageView iv_fan, TextView tv_name) {
        // Same two-case pattern as the heating setter, with the zm_rest and zm_work icons.
        switch (bean.getValue()) {
            case "0":
                rl_grid_item.setBackground(mContext.getResources().getDrawable(R.drawable.so_gray_top_r5));
                Glide.with(mContext).load(R.mipmap.zm_rest).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fan);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                break;
            case "1":
                rl_grid_item.setBackground(mContext.getResources().getDrawable(R.drawable.so_blue_top_r5));
                Glide.with(mContext).load(R.mipmap.zm_work).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fan);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.blue_app));
                break;
        }
    }

    /**
     * 设置湿帘状态
     *
     * @param bean
     * @param rl_grid_item
     * @param iv_fan
     * @param tv_name
     */
    private void setSlStatus(HjkkItemBean bean, RelativeLayout rl_grid_item, ImageView iv_fan, TextView tv_name) {
        // Same two-case pattern, with the shilian0 and shilian1 icons.
        switch (bean.getValue()) {
            case "0":
                rl_grid_item.setBackground(mContext.getResources().getDrawable(R.drawable.so_gray_top_r5));
                Glide.with(mContext).load(R.mipmap.shilian0).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fan);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                break;
            case "1":
                rl_grid_item.setBackground(mContext.getResources().getDrawable(R.drawable.so_blue_top_r5));
                Glide.with(mContext).load(R.mipmap.shilian1).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fan);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.blue_app));
                break;
        }
    }

    /**
     * 设置bpq类设备状态
     *
     * @param bean
     * @param rl_grid_item
     * @param iv_fan
     * @param tv_name
     */
    private void setBpqStatus(HjkkItemBean bean, RelativeLayout rl_grid_item, ImageView iv_fan, TextView tv_name) {
        // Same two-case pattern and the same shilian0 and shilian1 icons as the sl setter, so bpq
        // and sl tiles differ only in their names.
        switch (bean.getValue()) {
            case "0":
                rl_grid_item.setBackground(mContext.getResources().getDrawable(R.drawable.so_gray_top_r5));
                Glide.with(mContext).load(R.mipmap.shilian0).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fan);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                break;
            case "1":
                rl_grid_item.setBackground(mContext.getResources().getDrawable(R.drawable.so_blue_top_r5));
                Glide.with(mContext).load(R.mipmap.shilian1).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fan);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.blue_app));
                break;
        }
    }

    /**
     * 设置窗户状态
     *
     * @param bean
     * @param rl_grid_item
     * @param iv_fan
     * @param tv_name
     * @param tv_desc
     */
    private void setXcStatus(HjkkItemBean bean, RelativeLayout rl_grid_item, ImageView iv_fan, TextView tv_name, TextView tv_desc) {
        // Only "0" gives the idle look; every other value gives the active look and is printed as
        // a percentage, e.g. "35" shows as "35%".
        if (bean.getValue().equals("0")) { // 处于关闭状态
            rl_grid_item.setBackground(mContext.getResources().getDrawable(R.drawable.so_gray_top_r5));
            Glide.with(mContext).load(R.mipmap.window_rest).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fan);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
            tv_desc.setVisibility(View.GONE);
        } else {
            rl_grid_item.setBackground(mContext.getResources().getDrawable(R.drawable.so_blue_top_r5));
            Glide.with(mContext).load(R.mipmap.window_work).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fan);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.blue_app));
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(bean.getValue() + "%");
        }
    }

    /**
     * 设置dfb类设备状态
     *
     * @param bean
     * @param rl_grid_item
     * @param iv_fan
     * @param tv_name
     * @param tv_desc
     */
    private void setDfbStatus(HjkkItemBean bean, RelativeLayout rl_grid_item, ImageView iv_fan, TextView tv_name, TextView tv_desc) {
        // Same layout as the window setter but with the dfb icons: "0" is idle, and any other
        // value, e.g. "60", is shown as "60%".
        if (bean.getValue().equals("0")) { // 处于关闭状态
            rl_grid_item.setBackground(mContext.getResources().getDrawable(R.drawable.so_gray_top_r5));
            Glide.with(mContext).load(R.mipmap.dfb_rest).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fan);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
            tv_desc.setVisibility(View.GONE);
        } else {
            rl_grid_item.setBackground(mContext.getResources().getDrawable(R.drawable.so_blue_top_r5));
            Glide.with(mContext).load(R.mipmap.dfb_work).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_fan);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.blue_app));
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(bean.getValue() + "%");
        }
    }

    /**
     * Holds the four views of one tile so findViewById runs once per inflated tile instead of on
     * every getView call.
     */
    static class ViewHolder {
        RelativeLayout rl_grid_item;
        ImageView iv_fan;
        TextView tv_name;
        TextView tv_desc;
    }
}
