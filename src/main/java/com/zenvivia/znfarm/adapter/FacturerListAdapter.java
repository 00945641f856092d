/*
 * Backs a RecyclerView with a list of FacturerBean items; each row shows the name, an address of
 * three parts joined by a middle dot, and a count after a fixed label. setList replaces the
 * contents, append adds to the end and clear empties the list. Tapping a row starts
 * FacturerCaseListActivity with the row's FacturerBean attached as an extra.
 */
package com.zenvivia.znfarm.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.activity.FacturerCaseListActivity;
import com.zenvivia.znfarm.bean.FacturerBean;
import com.zenvivia.znfarm.constant.ParamCons;

import java.util.ArrayList;
import java.util.List;

public class FacturerListAdapter extends RecyclerView.Adapter<FacturerListAdapter.ViewHolder> {
    private Context mContext;
    private List<FacturerBean> facturerBeanList;

    public FacturerListAdapter(Context context) {
        this.mContext = context;
        facturerBeanList = new ArrayList<>();
    }

    /**
     * 设置数据源
     *
     * @param list
     */
    public void setList(List<FacturerBean> list) {
        facturerBeanList.clear();
        // The clear is not reported by itself; append, seeing an empty list, calls
        // notifyDataSetChanged, which covers both the removal and the new rows.
        append(list);
    }

    /**
     * 追加数据
     *
     * @param list
     */
    public void append(List<FacturerBean> list) {
        int preSize = facturerBeanList.size();
        int addSize = list.size();

        facturerBeanList.addAll(list);
        // Range insertion is used only when rows existed and some were added: 3 rows plus 2 gives
        // notifyItemRangeInserted(3, 2); starting from zero or adding nothing triggers a full
        // redraw.
        if (preSize > 0 && addSize > 0) {
            notifyItemRangeInserted(preSize, addSize);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 清空数据
     */
    public void clear() {
        facturerBeanList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_facturer_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LinearLayout content = holder.content;
        TextView tv_fname = holder.tv_fname;
        TextView tv_faddress = holder.tv_faddress;
        TextView tv_fnum = holder.tv_fnum;

        // The bean is captured by the click lambda below, so each binding ties the row to the item
        // at this position.
        FacturerBean facturerBean = facturerBeanList.get(position);

        content.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, FacturerCaseListActivity.class);
            // The same ParamCons.facturerBean key carries a FacturerCaseBean from the case list
            // adapter, so FacturerCaseListActivity can receive either bean type under it.
            intent.putExtra(ParamCons.facturerBean, facturerBean);
            mContext.startActivity(intent);
        });

        tv_fname.setText(facturerBean.getFname());
        tv_faddress.setText(facturerBean.getFsheng() + "·" + facturerBean.getFshi() + "·" + facturerBean.getFxian());
        tv_fnum.setText("已建数量：" + facturerBean.getFnum());
    }

    @Override
    public int getItemCount() {
        return facturerBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout content;
        TextView tv_fname; //公司名称
        TextView tv_faddress; //公司地址
        TextView tv_fnum; //已建数量

        ViewHolder(View view) {
            super(view);
            content = view.findViewById(R.id.content);
            tv_fname = view.findViewById(R.id.tv_fname);
            tv_faddress = view.findViewById(R.id.tv_faddress);
            tv_fnum = view.findViewById(R.id.tv_fnum);
        }
    }
}
