/*
 * Long-press-only variant of the base item listener: single clicks on an item do nothing here, so
 * subclasses only need to supply the long-press handler.
 */
package com.sybetra.music.training.me.recycler_listener;

import android.support.v7.widget.RecyclerView;

/**
 * recyclerView item 的长按listener 单击可消费
 */
public abstract class OnRecyclerItemLongClickListener extends OnRecyclerItemListener {

    public OnRecyclerItemLongClickListener(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
    }
}
