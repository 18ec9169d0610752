// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9: only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/** An expandable item keeping its own list of sub items; collapsed until expanded. */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
  protected boolean mExpandable = false;
  protected List<T> mSubItems;

  @Override
  public boolean isExpanded() {
    return mExpandable;
  }

  @Override
  public void setExpanded(boolean expanded) {
    mExpandable = expanded;
  }

  @Override
  public List<T> getSubItems() {
    return mSubItems;
  }

  /** Top level by default. */
  @Override
  public int getLevel() {
    return 0;
  }

  public boolean hasSubItem() {
    return mSubItems != null && mSubItems.size() > 0;
  }

  public void setSubItems(List<T> list) {
    mSubItems = list;
  }

  public void addSubItem(T subItem) {
    if (mSubItems == null) {
      mSubItems = new ArrayList<>();
    }
    mSubItems.add(subItem);
  }

  public void addSubItem(int position, T subItem) {
    if (mSubItems == null) {
      mSubItems = new ArrayList<>();
    }
    if (position >= 0 && position < mSubItems.size()) {
      mSubItems.add(position, subItem);
    } else {
      mSubItems.add(subItem);
    }
  }

  public boolean removeSubItem(T subItem) {
    return mSubItems != null && mSubItems.remove(subItem);
  }
}
