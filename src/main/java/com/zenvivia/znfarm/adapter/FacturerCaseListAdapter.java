/*
 * Holds a list of FacturerCaseBean items for a RecyclerView; each row shows a name and an address
 * built from three parts joined by a middle dot. setList replaces the contents, append adds to the
 * end, and clear empties the list. Tapping a row opens FacturerCaseListActivity with that item
 * attached as an extra.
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
import com.zenvivia.znfarm.bean.FacturerCaseBean;
import com.zenvivia.znfarm.constant.ParamCons;

import java.util.ArrayList;
import java.util.List;

public class FacturerCaseListAdapter extends RecyclerView.Adapter<FacturerCaseListAdapter.ViewHolder> {
    private Context mContext;
    private List<FacturerCaseBean> facturerCaseBeanList;

    public FacturerCaseListAdapter(Context context) {
        this.mContext = context;
        facturerCaseBeanList = new ArrayList<>();
    }

    /**
     * 设置数据源
     *
     * @param list
     */
    public void setList(List<FacturerCaseBean> list) {
        facturerCaseBeanList.clear();
        // No notification after clear: append sees a size of zero and so falls back to
        // notifyDataSetChanged, which also covers the removed rows.
        append(list);
    }

    /**
     * 追加数据
     *
     * @param list
     */
    public void append(List<FacturerCaseBean> list) {
        int preSize = facturerCaseBeanList.size();
        // A null list throws here before anything is changed.
        int addSize = list.size();

        facturerCaseBeanList.addAll(list);
        // Only a non-empty list growing by a non-empty batch is reported as an insertion; for
        // example 10 rows plus 5 new gives notifyItemRangeInserted(10, 5), while 0 rows plus 5, or
        // any list plus 0, redraws everything.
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
        facturerCaseBeanList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_facturer_case_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LinearLayout content = holder.content;
        TextView tv_fname = holder.tv_fname;
        TextView tv_faddress = holder.tv_faddress;

        FacturerCaseBean facturerCaseBean = facturerCaseBeanList.get(position);

        // A new listener replaces the one from this holder's previous binding, so a recycled row
        // opens the item it shows now.
        content.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, FacturerCaseListActivity.class);
            // putExtra with a bean requires FacturerCaseBean to be Serializable or Parcelable.
            intent.putExtra(ParamCons.facturerBean, facturerCaseBean);
            mContext.startActivity(intent);
        });

        tv_fname.setText(facturerCaseBean.getFname());
        tv_faddress.setText(facturerCaseBean.getFsheng() + "·" + facturerCaseBean.getFshi() + "·" + facturerCaseBean.getFxian());
    }

    @Override
    public int getItemCount() {
        return facturerCaseBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout content;
        TextView tv_fname; //公司名称
        TextView tv_faddress; //公司地址

        ViewHolder(View view) {
            super(view);
            content = view.findViewById(R.id.content);
            tv_fname = view.findViewById(R.id.tv_fname);
            tv_faddress = view.findViewById(R.id.tv_faddress);
        }
    }
}
