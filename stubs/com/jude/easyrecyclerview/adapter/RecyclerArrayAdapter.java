// Stand-in for EasyRecyclerView's RecyclerArrayAdapter: a list-backed adapter with item clicks and a "load more" footer.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the items and binds each to the holder the subclass creates. With setMore, a footer row
 * follows the items while more may come: it appears once items are present, and an addAll of an
 * empty collection says no more will come, which removes it. Each time the footer is bound it
 * asks for more through onMoreShow, at most once until the next addAll or clear (a failed
 * request is retried by pulling to refresh, which clears the list).
 * The app declares its holders as raw BaseViewHolder, hence the raw types here.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_MORE = -2001;

    private final Context mContext;
    private final List<T> mObjects = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private int mMoreLayout;
    private OnMoreListener mMoreListener;
    private boolean mNoMore;
    private boolean mMoreRequested;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    /** Creates the holder of a data row. */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** Appends the items; an empty collection marks the end of the data (no more will come). */
    public void addAll(Collection<? extends T> collection) {
        if (collection == null || collection.isEmpty()) {
            mNoMore = true;
        } else {
            mObjects.addAll(collection);
            mNoMore = false;
        }
        mMoreRequested = false;
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        mMoreRequested = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** Adds a footer inflated from layoutRes that shows while more data may come. */
    public void setMore(int layoutRes, OnMoreListener listener) {
        mMoreLayout = layoutRes;
        mMoreListener = listener;
        notifyDataSetChanged();
    }

    private boolean isMoreShown() {
        return mMoreLayout != 0 && !mNoMore && !mObjects.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (isMoreShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= mObjects.size() ? TYPE_MORE : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            View footer = LayoutInflater.from(mContext).inflate(mMoreLayout, parent, false);
            footer.setOnClickListener(v -> {
                if (mMoreListener != null) {
                    mMoreListener.onMoreClick();
                }
            });
            return new MoreViewHolder(footer);
        }
        BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof MoreViewHolder) {
            if (!mMoreRequested && mMoreListener != null) {
                mMoreRequested = true;
                mMoreListener.onMoreShow();
            }
        } else {
            holder.setData(mObjects.get(position));
        }
    }

    private static class MoreViewHolder extends BaseViewHolder<Object> {
        MoreViewHolder(View footer) {
            super(footer);
        }
    }
}
