// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): a RecyclerView adapter over a list
// of items bound through convert(holder, item, position), with an empty view, auto load-more and
// item clicks. The app's fork adds the position argument, addAll, addAllN and setNull.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int EMPTY_VIEW = 0x00000555;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private View emptyView;
    private RecyclerView recyclerView;

    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    // True from a load-more request until loadMoreComplete or loadMoreEnd.
    private boolean loading;
    // Set by loadMoreEnd: no more pages until new data is set.
    private boolean loadMoreEnd;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /**
     * Binds one row. item is null where the list holds null.
     */
    protected abstract void convert(K helper, T item, int position);

    /**
     * Uses the given list itself (later changes to it show after a notify) and resets load-more.
     */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        loading = false;
        loadMoreEnd = false;
        if (loadMoreListener != null) {
            loadMoreEnable = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further page (used with loadMoreComplete/loadMoreEnd).
     */
    public void addAll(List<T> newData) {
        if (newData != null) {
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further page loaded by an outside refresh layout.
     */
    public void addAllN(List<T> newData) {
        addAll(newData);
    }

    /**
     * Drops all items, so the empty view shows.
     */
    public void setNull() {
        data = new ArrayList<>();
        loading = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
        loadMoreEnable = true;
        loading = false;
        loadMoreEnd = false;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        if (!enable) {
            loading = false;
        }
    }

    /**
     * The requested page has arrived; the next one may be requested.
     */
    public void loadMoreComplete() {
        loading = false;
    }

    /**
     * The requested page failed; it may be requested again.
     */
    public void loadMoreFail() {
        loading = false;
    }

    /**
     * The last page has arrived; nothing more is requested.
     */
    public void loadMoreEnd() {
        loading = false;
        loadMoreEnd = true;
    }

    private boolean isEmptyShown() {
        return emptyView != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return isEmptyShown() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyShown() ? EMPTY_VIEW : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            emptyView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (K) new BaseViewHolder(emptyView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        convert(holder, getItem(position), position);
        if (position == getItemCount() - 1) {
            requestLoadMore();
        }
    }

    /**
     * Called when the last row binds: asks for the next page once, after the current layout pass.
     */
    private void requestLoadMore() {
        if (loadMoreListener == null || !loadMoreEnable || loading || loadMoreEnd) {
            return;
        }
        loading = true;
        final RequestLoadMoreListener listener = loadMoreListener;
        if (recyclerView != null) {
            recyclerView.post(listener::onLoadMoreRequested);
        } else {
            listener.onLoadMoreRequested();
        }
    }
}
