// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9: only the members this app calls.
package com.chad.library.adapter.base.callback;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The ItemTouchHelper callback of a BaseItemDraggableAdapter: data rows move within the drag
 * directions (all four by default) and swap places with rows of the same type; header, footer,
 * empty and load-more rows stay put. Drags start through the adapter's toggle view, not by the
 * helper's own long press.
 */
public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {
  private final BaseItemDraggableAdapter mAdapter;
  private int mDragMoveFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
  private RecyclerView.ViewHolder mDragging;

  public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
    mAdapter = adapter;
  }

  public void setDragMoveFlags(int dragMoveFlags) {
    mDragMoveFlags = dragMoveFlags;
  }

  public int getDragMoveFlags() {
    return mDragMoveFlags;
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return false;
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return false;
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null && !isViewCreateByAdapter(viewHolder)) {
      mDragging = viewHolder;
      mAdapter.onItemDragStart(viewHolder);
    }
    super.onSelectedChanged(viewHolder, actionState);
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    if (viewHolder == mDragging) {
      mDragging = null;
      mAdapter.onItemDragEnd(viewHolder);
    }
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    if (isViewCreateByAdapter(viewHolder)) {
      return makeMovementFlags(0, 0);
    }
    return makeMovementFlags(mDragMoveFlags, 0);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    return source.getItemViewType() == target.getItemViewType();
  }

  @Override
  public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromPos,
                      RecyclerView.ViewHolder target, int toPos, int x, int y) {
    super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
    mAdapter.onItemDragMoving(source, target);
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
  }

  private static boolean isViewCreateByAdapter(RecyclerView.ViewHolder viewHolder) {
    int type = viewHolder.getItemViewType();
    return type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.LOADING_VIEW
        || type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.EMPTY_VIEW;
  }
}
