/*
 * Click-only variant of the base item listener: every long press on an item returns false here, so
 * subclasses only need to supply the click handler.
 */
package com.sybetra.music.training.me.recycler_listener;

import android.support.v7.widget.RecyclerView;

/**
 * recyclerView item 的单击listener 长按可消费
 */
public abstract class OnRecyclerItemClickListener extends OnRecyclerItemListener {
    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public boolean onItemLongClick(RecyclerView.ViewHolder vh) {
        return false;
    }
}
