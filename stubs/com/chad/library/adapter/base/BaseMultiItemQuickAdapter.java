// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9: only the members this app calls.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** An adapter whose rows take the layout registered for their item's type. */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
  private static final int DEFAULT_VIEW_TYPE = -0xff;
  private SparseIntArray layouts;

  public BaseMultiItemQuickAdapter(List<T> data) {
    super(data);
  }

  @Override
  protected int getDefItemViewType(int position) {
    T item = mData.get(position);
    return item != null ? item.getItemType() : DEFAULT_VIEW_TYPE;
  }

  @Override
  protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
    // An unregistered type throws IllegalStateException here, while BRVAH looks up layout -404 and
    // fails when inflating it.
    int layoutResId = layouts == null ? 0 : layouts.get(viewType, 0);
    if (layoutResId == 0) {
      throw new IllegalStateException("no layout registered with addItemType for item type " + viewType);
    }
    return createBaseViewHolder(parent, layoutResId);
  }

  protected void addItemType(int type, @LayoutRes int layoutResId) {
    if (layouts == null) {
      layouts = new SparseIntArray();
    }
    layouts.put(type, layoutResId);
  }
}
