/*
 * Lists questions in a RecyclerView from an adapter-owned list that callers fill with setList,
 * append or clear. Each bound row shows a title and HTML-rendered content, and a tap opens
 * QuestionDetailActivity with that row's QuestionBean passed in the Intent.
 */
package com.zenvivia.znfarm.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.activity.QuestionDetailActivity;
import com.zenvivia.znfarm.bean.QuestionBean;
import com.zenvivia.znfarm.constant.ParamCons;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.ViewHolder> {

    /**
     * Holds the adapter's own element references; only setList, append and clear change it, each
     * followed by a notify call.
     */
    private List<QuestionBean> questionBeanList;
    private Context mContext;

    public QuestionListAdapter(Context mContext) {
        this.mContext = mContext;
        this.questionBeanList = new ArrayList<>();
    }

    /**
     * Clearing first makes append see an old size of 0, so the whole list is refreshed.
     */
    public void setList(List<QuestionBean> newDatas) {
        questionBeanList.clear();
        append(newDatas);
    }


    /**
     * newDatas must not be null. Example: 4 rows plus 3 new ones report rows 4 to 6 as inserted;
     * an empty list on either side triggers a full refresh.
     */
    public void append(List<QuestionBean> newDatas) {
        int oldSize = questionBeanList.size();//原始数据的长度
        int addSize = newDatas.size();//新添加数据的长度
        questionBeanList.addAll(newDatas);
        //刷新，数据总长度大于0 并且 新数据大于0 则局部刷新
        if (oldSize > 0 && addSize > 0) {
            notifyItemRangeInserted(oldSize, addSize);
        } else {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        questionBeanList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建ViewHolder
        final View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_question_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        LinearLayout content = holder.content;
        TextView tv_title = holder.tv_title;
        TextView tv_content = holder.tv_content;

        // position is valid only during this call; the click listener uses the captured bean
        // instead.
        final QuestionBean questionBean = questionBeanList.get(position);


        // The listener is set anew on each bind, so a recycled row opens the question now bound to
        // it; QuestionBean can go in the Intent only because it is Serializable or Parcelable.
        content.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, QuestionDetailActivity.class);
            intent.putExtra(ParamCons.questionBean, questionBean);
            mContext.startActivity(intent);
        });

        tv_title.setText(questionBean.getTitle());
        // The content has to be non-null. Escaped tags are restored first so that fromHtml renders
        // them, e.g. "&lt;b&gt;hi&lt;/b&gt;" becomes bold "hi".
        String html=questionBean.getContent();
        html=html.replace("&gt;",">");
        html=html.replace("&lt;","<");
        html=html.replace("&quot;","\"");
        html=html.replace("&apos;","'");
        tv_content.setText(Html.fromHtml(html));
    }


    @Override
    public int getItemCount() {
        return questionBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout content;
        TextView tv_title;
        TextView tv_content;

        ViewHolder(View itemView) {
            super(itemView);

            content = (LinearLayout) itemView.findViewById(R.id.content);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);

        }
    }
}
