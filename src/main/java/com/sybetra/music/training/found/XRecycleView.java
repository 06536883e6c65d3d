/*
 * RecyclerView that puts header views ahead of the adapter's items by wrapping any adapter set on
 * it in HeaderAdapter. The wrapper gives header i the view type Integer.MIN_VALUE + i, builds
 * holders for headers itself, and forwards every other position to the wrapped adapter shifted
 * down by the header count. Change notices from the wrapped adapter are re-sent shifted up by the
 * same count, so the shared mHeaderViews list must hold the same size the adapter last saw.
 */
package com.sybetra.music.training.found;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 可添加头部的 RecyclerView: 头部排在适配器条目之前, 条目位置因此后移头部个数
 */
public class XRecycleView extends RecyclerView {

    /**
     * Header types count up from the lowest int; a wrapped adapter view type in MIN_VALUE to
     * MIN_VALUE + headerCount - 1 would be taken for a header.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private List<View> mHeaderViews = new ArrayList<>();

    public XRecycleView(Context context) {
        super(context);
    }

    public XRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A header added after an adapter is set forces a full refresh, since every item position
     * shifts by one.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter is passed through unwrapped, so clearing the adapter still works.
        super.setAdapter(adapter == null ? null : new HeaderAdapter(adapter));
    }

    private class HeaderAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> mAdapter;

        @SuppressWarnings("unchecked")
        HeaderAdapter(Adapter adapter) {
            mAdapter = adapter;
            // Translates the wrapped adapter's positions into list positions; e.g. with 2 headers,
            // an insert at 0 is reported at 2.
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + mAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            // With 2 headers, position 1 yields MIN_VALUE + 1 and position 5 asks the wrapped
            // adapter for its position 3.
            return position < mHeaderViews.size() ? TYPE_HEADER + position
                    : mAdapter.getItemViewType(position - mHeaderViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The range test recovers the header index from the type, so index = viewType -
            // MIN_VALUE.
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
                View header = mHeaderViews.get(viewType - TYPE_HEADER);
                // A header can only have one parent, so it is detached from any earlier holder
                // before being reused.
                if (header.getParent() != null) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                // Layout params that are not RecyclerView's are replaced with full width and
                // content height so the list can lay the header out.
                if (!(header.getLayoutParams() instanceof LayoutParams)) {
                    header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                return new ViewHolder(header) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header holders need no binding; positions past the headers are shifted back before
            // the wrapped adapter binds them.
            if (position >= mHeaderViews.size()) {
                mAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
            }
        }
    }
}
