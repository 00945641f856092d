/*
 * Edits a list of key/value price tiers in place. Each row shows a 1-based index and two text
 * fields; text watchers write every change straight into the item at the row's bind-time position,
 * so the caller's list, which getResultList also returns, holds the typed values. The adapter
 * itself never removes items; a delete tap is only reported to the listener with the row's
 * position.
 */
package com.zenvivia.znfarm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.bean.TieredPriBean;

import java.util.List;

public class GoodSkuTieredPriAdapter extends RecyclerView.Adapter<GoodSkuTieredPriAdapter.ViewHolder> {
    private Context context;
    private List<TieredPriBean> list;
    private OnItemDeleteListener mOnItemDeleteListener;

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.mOnItemDeleteListener = listener;
    }

    public interface OnItemDeleteListener {
        void deleteItem(int position);
    }

    public GoodSkuTieredPriAdapter(Context context, List<TieredPriBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_goods_sku_tiered_pri, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Keeps this holder out of the recycled pool, so its views and the watchers added below
        // are not handed to another position through reuse.
        holder.setIsRecyclable(false);
        TextView tv_index = holder.tv_index;
        EditText edt_key = holder.edt_key;
        EditText edt_value = holder.edt_value;
        ImageView iv_delete = holder.iv_delete;

        // Evaluated left to right, so position 0 becomes 1 + "" = "1".
        tv_index.setText(position + 1 + "");
        // TextUtils.isEmpty covers both null and "", so a missing key shows as an empty field.
        if (!TextUtils.isEmpty(list.get(position).getKey())) {
            edt_key.setText(list.get(position).getKey());
        } else {
            edt_key.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).getValue())) {
            edt_value.setText(list.get(position).getValue());
        } else {
            edt_value.setText("");
        }


        // The field text is set above before this watcher is attached, so filling the row does not
        // write back into the item.
        edt_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes into the caller's list item, not a copy, at the position captured when
                // the row was bound.
                list.get(position).setKey(editable.toString());
            }
        });

        edt_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                list.get(position).setValue(editable.toString());
            }
        });

        iv_delete.setOnClickListener(view -> {
            // The captured position can be stale after an earlier delete; with 3 rows and the last
            // one removed, a tap still carrying position 2 is ignored once the size is 2.
            if (position < list.size()) {
                mOnItemDeleteListener.deleteItem(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the same list object passed to the constructor, holding whatever the watchers have
     * written.
     */
    public List<TieredPriBean> getResultList() {
        return list;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_index;
        EditText edt_key;
        EditText edt_value;
        ImageView iv_delete;

        ViewHolder(View view) {
            super(view);
            tv_index = view.findViewById(R.id.tv_index);
            edt_key = view.findViewById(R.id.edt_key);
            edt_value = view.findViewById(R.id.edt_value);
            iv_delete = view.findViewById(R.id.iv_delete);
        }
    }
}
