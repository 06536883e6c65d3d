// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (not served by Maven).
package com.chad.library.adapter.base.entity;

/** A row of a BaseMultiItemQuickAdapter; getItemType picks the layout registered by addItemType. */
public interface MultiItemEntity {
    int getItemType();
}
