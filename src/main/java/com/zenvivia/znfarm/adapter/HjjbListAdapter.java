/*
 * Shows environment report cards, one per item, each with a house name and day/night temperature,
 * vertical temperature, CO2 and air-quality values paired with their times. The adapter owns its
 * own ArrayList: setList replaces the contents, append adds to the end and clear empties it, each
 * sending the matching RecyclerView notification. onBindViewHolder only formats the item's fields
 * into labeled text with units.
 */
package com.zenvivia.znfarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.bean.HjjbItemResBean;

import java.util.ArrayList;
import java.util.List;

public class HjjbListAdapter extends RecyclerView.Adapter<HjjbListAdapter.ViewHolder> {
    private Context mContext;
    private List<HjjbItemResBean> hjjbItemResBeanList;

    public HjjbListAdapter(Context context) {
        this.mContext = context;
        // A private list: items passed to setList or append are added into it, so later adds or
        // removals on the caller's list do not change the shown rows.
        hjjbItemResBeanList = new ArrayList<>();
    }

    public void setList(List<HjjbItemResBean> list) {
        // Clearing first leaves the size at 0, so append takes the full-refresh branch, which also
        // accounts for the rows just removed.
        hjjbItemResBeanList.clear();
        append(list);
    }

    public void append(List<HjjbItemResBean> list) {
        int preSize = hjjbItemResBeanList.size();
        int size = list.size();
        hjjbItemResBeanList.addAll(list);
        // A ranged insert is reported only when rows existed before and new ones arrived; e.g. 10
        // rows plus 5 new reports 5 inserted from index 10. An empty list before, or an empty
        // append, falls back to a full refresh.
        if (preSize > 0 && size > 0) {
            notifyItemRangeInserted(preSize, size);
        } else {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        hjjbItemResBeanList.clear();
        // A full refresh, since every row has been removed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_hjjb, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView tv_house_name = holder.tv_house_name;
        TextView tv_zywddiff = holder.tv_zywddiff;
        TextView tv_zywdmax = holder.tv_zywdmax;
        TextView tv_zywdmaxtime = holder.tv_zywdmaxtime;
        TextView tv_zywdmin = holder.tv_zywdmin;
        TextView tv_zywdmintime = holder.tv_zywdmintime;
        TextView tv_timewddiff = holder.tv_timewddiff;
        TextView tv_timewdmax = holder.tv_timewdmax;
        TextView tv_timewdmin = holder.tv_timewdmin;
        TextView tv_timewdtime = holder.tv_timewdtime;
        TextView tv_co2max = holder.tv_co2max;
        TextView tv_co2time = holder.tv_co2time;
        TextView tv_kqzlmax = holder.tv_kqzlmax;
        TextView tv_kqzltime = holder.tv_kqzltime;

        HjjbItemResBean hjjbItemResBean = hjjbItemResBeanList.get(position);
        tv_house_name.setText(hjjbItemResBean.getHousename());

        // Labels carry their units; a difference of 8 is shown as "昼夜最大温差：8℃".
        tv_zywddiff.setText("昼夜最大温差：" + hjjbItemResBean.getZywddiff() + "℃");

        tv_zywdmax.setText(hjjbItemResBean.getZywdmax() + "℃");
        // Time fields are shown as returned by the item, with no formatting.
        tv_zywdmaxtime.setText(hjjbItemResBean.getZywdmaxtime());

        tv_zywdmin.setText(hjjbItemResBean.getZywdmin() + "℃");
        tv_zywdmintime.setText(hjjbItemResBean.getZywdmintime());

        tv_timewddiff.setText("纵向温差：" + hjjbItemResBean.getTimewddiff() + "℃");

        tv_timewdmax.setText(hjjbItemResBean.getTimewdmax() + "℃");
        tv_timewdmin.setText(hjjbItemResBean.getTimewdmin() + "℃");
        tv_timewdtime.setText(hjjbItemResBean.getTimewdtime());

        // The CO2 maximum is labeled and given a ppm suffix, e.g. 800 shows as "CO2最大值：800ppm".
        tv_co2max.setText("CO2最大值：" + hjjbItemResBean.getCo2max() + "ppm");
        tv_co2time.setText(hjjbItemResBean.getCo2time());

        // The air-quality maximum gets a level suffix, e.g. 2 shows as "空气质量最大值：2级".
        tv_kqzlmax.setText("空气质量最大值：" + hjjbItemResBean.getKqzlmax() + "级");
        tv_kqzltime.setText(hjjbItemResBean.getKqzltime());
    }

    @Override
    public int getItemCount() {
        return hjjbItemResBeanList.size();
    }

    /**
     * Caches the fourteen text views of one card so they are looked up once, when the holder is
     * created, and not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_house_name;
        TextView tv_zywddiff;
        TextView tv_zywdmax;
        TextView tv_zywdmaxtime;
        TextView tv_zywdmin;
        TextView tv_zywdmintime;
        TextView tv_timewddiff;
        TextView tv_timewdmax;
        TextView tv_timewdmin;
        TextView tv_timewdtime;
        TextView tv_co2max;
        TextView tv_co2time;
        TextView tv_kqzlmax;
        TextView tv_kqzltime;

        ViewHolder(View itemView) {
            super(itemView);
            tv_house_name = itemView.findViewById(R.id.tv_house_name);
            tv_zywddiff = itemView.findViewById(R.id.tv_zywddiff);
            tv_zywdmax = itemView.findViewById(R.id.tv_zywdmax);
            tv_zywdmaxtime = itemView.findViewById(R.id.tv_zywdmaxtime);
            tv_zywdmin = itemView.findViewById(R.id.tv_zywdmin);
            tv_zywdmintime = itemView.findViewById(R.id.tv_zywdmintime);
            tv_timewddiff = itemView.findViewById(R.id.tv_timewddiff);
            tv_timewdmax = itemView.findViewById(R.id.tv_timewdmax);
            tv_timewdmin = itemView.findViewById(R.id.tv_timewdmin);
            tv_timewdtime = itemView.findViewById(R.id.tv_timewdtime);
            tv_co2max = itemView.findViewById(R.id.tv_co2max);
            tv_co2time = itemView.findViewById(R.id.tv_co2time);
            tv_kqzlmax = itemView.findViewById(R.id.tv_kqzlmax);
            tv_kqzltime = itemView.findViewById(R.id.tv_kqzltime);
        }
    }

}
