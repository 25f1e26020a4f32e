// Stand-in for BaseRecyclerViewAdapterHelper's v2 API, written for this project: only the members
// the app calls.
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseMultiItemQuickAdapter; its type picks the layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
