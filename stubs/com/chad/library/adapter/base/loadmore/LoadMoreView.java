// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9: only the members this app calls.
package com.chad.library.adapter.base.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The row shown after the data while more pages can load. A subclass names its layout and the
 * views shown while loading, after a failure and at the end; the view of the current state is
 * shown, the others are gone (two states may share one view).
 */
public abstract class LoadMoreView {
  public static final int STATUS_DEFAULT = 1;
  public static final int STATUS_LOADING = 2;
  public static final int STATUS_FAIL = 3;
  public static final int STATUS_END = 4;

  private int mLoadMoreStatus = STATUS_DEFAULT;
  private boolean mLoadMoreEndGone = false;

  public void setLoadMoreStatus(int loadMoreStatus) {
    mLoadMoreStatus = loadMoreStatus;
  }

  public int getLoadMoreStatus() {
    return mLoadMoreStatus;
  }

  public void convert(BaseViewHolder holder) {
    show(holder, getLoadingViewId(), false);
    show(holder, getLoadFailViewId(), false);
    show(holder, getLoadEndViewId(), false);
    switch (mLoadMoreStatus) {
      case STATUS_LOADING:
        show(holder, getLoadingViewId(), true);
        break;
      case STATUS_FAIL:
        show(holder, getLoadFailViewId(), true);
        break;
      case STATUS_END:
        show(holder, getLoadEndViewId(), true);
        break;
      default:
        break;
    }
  }

  private static void show(BaseViewHolder holder, int viewId, boolean visible) {
    if (viewId != 0 && holder.getView(viewId) != null) {
      holder.setGone(viewId, visible);
    }
  }

  /** Whether the row disappears once everything is loaded (true when there is no end view). */
  public final boolean isLoadEndMoreGone() {
    if (getLoadEndViewId() == 0) {
      return true;
    }
    return mLoadMoreEndGone;
  }

  public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
    mLoadMoreEndGone = loadMoreEndGone;
  }

  @LayoutRes
  public abstract int getLayoutId();

  @IdRes
  protected abstract int getLoadingViewId();

  @IdRes
  protected abstract int getLoadFailViewId();

  @IdRes
  protected abstract int getLoadEndViewId();
}
