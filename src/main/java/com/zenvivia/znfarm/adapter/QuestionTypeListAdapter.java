/*
 * Lists question types in a RecyclerView from an adapter-owned list filled through setList, append
 * or clear. Each row shows a numbered remark, and a tap opens QuestionListActivity with that row's
 * QuestionTypeBean in the Intent.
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
import com.zenvivia.znfarm.activity.QuestionListActivity;
import com.zenvivia.znfarm.bean.QuestionTypeBean;
import com.zenvivia.znfarm.constant.ParamCons;

import java.util.ArrayList;
import java.util.List;

public class QuestionTypeListAdapter extends RecyclerView.Adapter<QuestionTypeListAdapter.ViewHolder> {

    /**
     * Owned by the adapter; only setList, append and clear change it.
     */
    private List<QuestionTypeBean> questionTypeBeanList;
    private Context mContext;

    public QuestionTypeListAdapter(Context mContext) {
        this.mContext = mContext;
        this.questionTypeBeanList = new ArrayList<>();
    }

    /**
     * After the clear, append sees an old size of 0 and refreshes the whole list.
     */
    public void setList(List<QuestionTypeBean> newDatas) {
        questionTypeBeanList.clear();
        append(newDatas);
    }


    /**
     * newDatas must not be null. Example: 2 rows plus 5 new ones report rows 2 to 6 as inserted;
     * otherwise a full refresh runs.
     */
    public void append(List<QuestionTypeBean> newDatas) {
        int oldSize = questionTypeBeanList.size();//原始数据的长度
        int addSize = newDatas.size();//新添加数据的长度
        questionTypeBeanList.addAll(newDatas);
        //刷新，数据总长度大于0 并且 新数据大于0 则局部刷新
        if (oldSize > 0 && addSize > 0) {
            notifyItemRangeInserted(oldSize, addSize);
        } else {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        questionTypeBeanList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建ViewHolder
        final View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_question_type, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        LinearLayout content = holder.content;
        TextView tv_remark = holder.tv_remark;

        final QuestionTypeBean questionTypeBean = questionTypeBeanList.get(position);


        // Replaced on each bind, so a recycled row opens the type now bound to it; the bean must
        // be Serializable or Parcelable to go in the Intent.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuestionListActivity.class);
                intent.putExtra(ParamCons.questionTypeBean, questionTypeBean);
                mContext.startActivity(intent);
            }
        });

        // position + 1 is added before any string joins, so position 2 shows "3、" and the remark,
        // not "21、".
        tv_remark.setText(position+1 + "、" + questionTypeBean.getRemark());
    }


    @Override
    public int getItemCount() {
        return questionTypeBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout content;
        TextView tv_remark;

        ViewHolder(View itemView) {
            super(itemView);

            content = (LinearLayout) itemView.findViewById(R.id.content);
            tv_remark = (TextView) itemView.findViewById(R.id.tv_remark);

        }
    }
}
