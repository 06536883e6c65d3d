/*
 * Callback that reports a clicked RecyclerView item's view and adapter position.
 */
package com.sybetra.music.training.base.interfacee;

import android.view.View;

/**
 * RecyclerView 条目点击回调
 */
public interface OnRecyclerViewItemClickListener {

    void onItemClickListener(View view, int position);
}
