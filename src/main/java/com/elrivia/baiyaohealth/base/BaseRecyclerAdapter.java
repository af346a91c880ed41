/*
 * Adapter that wraps a data list with an optional extra view at the top and a loading footer at
 * the bottom, chosen by loadMode: 1 adds the extra view, 2 the footer, 3 both, and any other value
 * neither. getItemCount, getItemViewType and toDataPosition apply the same offsets, so item rows
 * map back to data indexes, and the extra rows get full width in grid layouts. Row clicks go
 * through shared listeners that read the holder from the view's tag and forward to the registered
 * callbacks.
 */
package com.elrivia.baiyaohealth.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    /**
     * Final and set at construction. Every position and count calculation branches on it.
     */
    public final int loadMode;
    protected Context context;
    /**
     * Selects the footer text in onBindViewHolder. The constructor starts it at 5, which hides the
     * footer.
     */
    protected int loadState;
    protected List<T> data = new ArrayList<>();
    protected LayoutInflater inflater;
    private ItemLongClickListener itemLongClickListener;
    private ItemClickListener itemClickListener;
    private OnItemClickCallback itemClickCallback;
    private OnItemLongClickCallback itemLongClickCallback;
    private ExtraViewCallback extraViewCallback;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public BaseRecyclerAdapter(Context context, int loadMode) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.loadMode = loadMode;
        loadState = 5;
        initListeners();
    }

    /**
     * Both listeners are created once and shared by every item view. They look up the callbacks at
     * click time, so callbacks set after the rows exist still take effect.
     */
    private void initListeners() {
        itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                if (itemClickCallback != null)
                    itemClickCallback.onItemClick(position, itemId);
            }
        };
        itemLongClickListener = new ItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position, long itemId) {
                if (itemLongClickCallback != null) {
                    itemLongClickCallback.onItemLongClick(position, itemId);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    // With no callback registered it returns false.
                    return true;
                }
                return false;
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case -2:
                View footerView = inflater.inflate(R.layout.recycler_footer_view, parent, false);
                holder = new LoadingViewHolder(footerView);
                break;
            case -1:
                // if you use this viewType, make sure you have impl the interface
                if (extraViewCallback == null)
                    throw new IllegalArgumentException("you have to impl the interface when using this viewType");
                holder = extraViewCallback.createExtraViewHolder(parent);
                break;
            default:
                holder = createItemViewHolder(parent, viewType);
                if (holder != null) {
                    // Only item rows carry their holder as the view tag and get the click
                    // listeners, which read that tag back.
                    holder.itemView.setTag(holder);
                    holder.itemView.setOnLongClickListener(itemLongClickListener);
                    holder.itemView.setOnClickListener(itemClickListener);
                }
                break;
        }
        return holder;
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case -2:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                // Visibility is reset first because holders are recycled, and an earlier state 5
                // may have hidden this one.
                loadingViewHolder.itemView.setVisibility(View.VISIBLE);
                // Footer text by state: 2 and 8 show the loading text with a spinner, and 5 hides
                // the whole footer. 3, 1, 6 and 7 show their own messages without a spinner. Any
                // other value leaves the view as it was last bound.
                switch (loadState) {
                    case 2:
                    case 8:
                        loadingViewHolder.loadingText
                                .setText(context.getResources().getString(R.string.state_loading));
                        loadingViewHolder.loadingProgress.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        loadingViewHolder.itemView.setVisibility(View.GONE);
                        break;
                    case 3:
                        loadingViewHolder.loadingText
                                .setText(context.getResources().getString(R.string.state_network_error));
                        loadingViewHolder.loadingProgress.setVisibility(View.GONE);
                        break;
                    case 1:
                        loadingViewHolder.loadingText
                                .setText(context.getResources().getString(R.string.state_not_more));
                        loadingViewHolder.loadingProgress.setVisibility(View.GONE);
                        break;
                    case 6:
                        loadingViewHolder.loadingText.setText(context.getResources().getString(R.string.state_refreshing));
                        loadingViewHolder.loadingProgress.setVisibility(View.GONE);
                        break;
                    case 7:
                        loadingViewHolder.loadingText
                                .setText(context.getResources().getString(R.string.state_load_error));
                        loadingViewHolder.loadingProgress.setVisibility(View.GONE);
                        break;
                }
                break;
            case -1:
                if (extraViewCallback != null) {
                    extraViewCallback.bindExtraViewHolder(holder, position);
                }
                break;
            default:
                // Item rows are shifted back by the header. In mode 3 with four items, adapter
                // position 1 binds data index 0 and position 4 binds index 3.
                bindItemViewHolder(holder, getData().get(toDataPosition(position)), toDataPosition(position));
        }
    }

    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The extra view and the footer span every column of a GridLayoutManager, and
                    // item rows take one column each. This applies only if the layout manager is
                    // already set when the adapter is attached.
                    return (getItemViewType(position) == -1
                            || getItemViewType(position) == -2)
                            ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            // In a staggered grid, mode 1 gives full span to the top row and mode 2 to the footer
            // row at position data.size(). Mode 3 sets full span on its two extra rows only and
            // leaves the flag of other rows untouched.
            if (loadMode == 1) {
                p.setFullSpan(holder.getLayoutPosition() == 0);
            } else if (loadMode == 2) {
                p.setFullSpan(holder.getLayoutPosition() == data.size());
            } else if (loadMode == 3 && (holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == data.size() + 1)) {
                p.setFullSpan(true);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example in mode 3 with four items: the count is 6, position 0 is type -1, position 5 is
        // type -2, and positions 1 to 4 are items of type 0.
        if (position == 0 && (loadMode == 1 || loadMode == 3))
            return -1;
        if ((position + 1) == getItemCount() && (loadMode == 2 || loadMode == 3))
            return -2;
        return 0;
    }

    private int toDataPosition(int position) {
        return (loadMode == 1 || loadMode == 3) ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        if (loadMode == 2 || loadMode == 1)
            return data.size() + 1;
        else if (loadMode == 3)
            return data.size() + 2;
        else
            return data.size();
    }

    public int getDataCount() {
        return data.size();
    }

    public final List<T> getData() {
        return data;
    }

    public final void addAll(List<T> items) {
        if (items != null) {
            // In mode 1 with three items, adding two gives start 4 and notifies positions 4 and 5.
            // A null list changes nothing.
            int start = (loadMode == 1 || loadMode == 3) ? data.size() + 1 : data.size();
            data.addAll(items);
            // The insert start is taken before the add and includes the header offset.
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void refreshItem(int position) {
        // A position at or beyond the item count is ignored.
        if (getItemCount() > position)
            notifyItemChanged(position);
    }

    public final void replaceAll(List<T> items) {
        if (items != null) {
            // A null list leaves the current data in place rather than clearing it.
            clearData();
            addAll(items);
        }
    }

    public final void clearData() {
        data.clear();
        // Notifies the whole data set, so the header and footer rows are rebound as well.
        notifyDataSetChanged();
    }

    public void setLoadState(int loadState, boolean notify) {
        this.loadState = loadState;
        if (notify)
            refreshItem(getItemCount() - 1);
    }

    public void setOnItemClickCallback(OnItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public final void setExtraViewCallback(ExtraViewCallback callback) {
        extraViewCallback = callback;
    }

    public static abstract class ItemLongClickListener implements View.OnLongClickListener {

        public abstract boolean onItemLongClick(int position, long itemId);

        @Override
        public boolean onLongClick(View v) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            // getAdapterPosition counts the header row, so in modes 1 and 3 the position passed on
            // is one more than the data index.
            return onItemLongClick(holder.getAdapterPosition(), holder.getItemId());
        }

    }

    public static abstract class ItemClickListener implements View.OnClickListener {

        public abstract void onItemClick(int position, long itemId);

        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            onItemClick(holder.getAdapterPosition(), holder.getItemId());
        }

    }

    public interface OnItemClickCallback {

        public void onItemClick(int position, long itemId);

    }

    public interface OnItemLongClickCallback {

        public void onItemLongClick(int position, long itemId);

    }

    /**
     * Holds the footer's spinner and text, which onBindViewHolder sets for each load state.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar loadingProgress;
        public TextView loadingText;

        public LoadingViewHolder(View view) {
            super(view);
            loadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
            loadingText = (TextView) view.findViewById(R.id.loading_text);
        }

    }

    /**
     * Supplies the -1 rows. It is required whenever loadMode is 1 or 3, because onCreateViewHolder
     * throws without it.
     */
    public interface ExtraViewCallback {

        public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent);

        public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position);
    }

}
