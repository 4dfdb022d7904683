/*
 * Wraps whatever adapter the list is given in an inner header adapter, so that the header views
 * fill the first rows and the given adapter's items follow. The header list is shared state: each
 * position shift, the view-type lookup and the reported click positions depend on its current
 * size. Changes made on the given adapter reach the list through an observer that shifts their
 * positions past the headers.
 */
package com.wellero.ql.views.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.clean.core.widget.recycler.ItemClickListener;

/**
 * A RecyclerView that shows header views above the items of the adapter it is given and reports item clicks
 * with the item's position in that adapter (headers not counted).
 */
public class LRecyclerView extends RecyclerView {

    /**
     * Each header gets view type HEADER_VIEW_TYPE plus its index, so header 1 has MIN_VALUE + 1;
     * the given adapter's own view types must stay outside that range.
     */
    private static final int HEADER_VIEW_TYPE = Integer.MIN_VALUE;

    /**
     * Shared by the wrapper and the observer; its size is the offset between list rows and the
     * given adapter's positions.
     */
    private final List<View> headerViews = new ArrayList<>();
    private HeaderAdapter headerAdapter;
    private ItemClickListener itemClickListener;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering the old wrapper's observer stops the previous adapter from forwarding
        // changes to a wrapper that is no longer shown.
        if (headerAdapter != null) {
            headerAdapter.release();
        }
        // A null adapter is passed on as null rather than wrapped.
        headerAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    /** Adds a header once: a screen that adds its header on every load keeps one. */
    public void addHeaderView(View view) {
        // The check compares View instances, so the same view added twice stays one row.
        if (headerViews.contains(view)) {
            return;
        }
        headerViews.add(view);
        if (headerAdapter != null) {
            // Headers sit at the front, so the new header's row is its own index; with two headers
            // already, it is inserted at row 2 and the items shift down.
            headerAdapter.notifyItemInserted(headerViews.size() - 1);
        }
    }

    public void addDecoration(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    public void addDivider(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
        // A full rebind makes every bound item install the click handler for the new listener.
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    public void notifyDataChanged() {
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    public void refresh() {
        notifyDataChanged();
    }

    public void refreshData() {
        notifyDataChanged();
    }

    /** Re-renders the row at {@code position} of this list (header views count as rows). */
    public void refresh(int position) {
        if (headerAdapter != null) {
            headerAdapter.notifyItemChanged(position);
        }
    }

    public void refreshItem(int position) {
        refresh(position);
    }

    /** Ends a refresh: the list shows the adapter's current data. */
    public void finishRefresh() {
        notifyDataChanged();
    }

    /**
     * Maps list rows to header views or to the given adapter's positions by subtracting the header
     * count.
     */
    private final class HeaderAdapter extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // With two headers, a change at adapter position 0 is reported for list row 2.
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is reported as a full change instead of being translated.
                notifyDataSetChanged();
            }
        };

        @SuppressWarnings("unchecked")
        HeaderAdapter(Adapter adapter) {
            inner = adapter;
            // Must be paired with release(); setAdapter does this when it swaps adapters.
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        private boolean isHeader(int position) {
            return position < headerViews.size();
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                return HEADER_VIEW_TYPE + position;
            }
            return inner.getItemViewType(position - headerViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int headerIndex = viewType - HEADER_VIEW_TYPE;
            if (headerIndex >= 0 && headerIndex < headerViews.size()) {
                View header = headerViews.get(headerIndex);
                // A view can have only one parent, so the header is detached from its previous one
                // before a holder is built around it.
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                ViewHolder holder = new ViewHolder(header) { };
                // Keeps the header's holder out of the recycled pool.
                holder.setIsRecyclable(false);
                return holder;
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isHeader(position)) {
                // Header views are shown as they are and need no binding.
                return;
            }
            inner.onBindViewHolder(holder, position - headerViews.size());
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    // The position is read at click time, so inserts above the row made after
                    // binding are already counted; NO_POSITION, as for a removed row, reports
                    // nothing.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != NO_POSITION && itemClickListener != null) {
                        itemClickListener.onItemClick(view, adapterPosition - headerViews.size());
                    }
                });
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            // Only item holders go back to the given adapter.
            if (!headerViews.contains(holder.itemView)) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
