// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9: only the members this app calls.
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter: its type picks the layout registered with addItemType. */
public interface MultiItemEntity {
  int getItemType();
}
