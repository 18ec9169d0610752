// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9: only the members this app calls.
package com.chad.library.adapter.base;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.R;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/**
 * An adapter whose rows can be reordered by dragging: enableDragItem gives it the ItemTouchHelper
 * (built on an ItemDragAndSwipeCallback) and the view that starts a drag, on long press or on touch.
 * Moves reorder the data list.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
  private static final int NO_TOGGLE_VIEW = 0;

  protected int mToggleViewId = NO_TOGGLE_VIEW;
  protected ItemTouchHelper mItemTouchHelper;
  protected boolean itemDragEnabled = false;
  protected OnItemDragListener mOnItemDragListener;
  protected boolean mDragOnLongPress = true;
  protected View.OnTouchListener mOnToggleViewTouchListener;
  protected View.OnLongClickListener mOnToggleViewLongClickListener;

  public BaseItemDraggableAdapter(List<T> data) {
    super(data);
  }

  public BaseItemDraggableAdapter(@LayoutRes int layoutResId, List<T> data) {
    super(layoutResId, data);
  }

  /** Stores the holder on the toggle view (or the row) and gives it the drag-starting listener. */
  @Override
  public void onBindViewHolder(K holder, int position) {
    super.onBindViewHolder(holder, position);
    if (mItemTouchHelper == null || !itemDragEnabled || isFixedViewType(holder.getItemViewType())) {
      return;
    }
    if (mToggleViewId != NO_TOGGLE_VIEW) {
      View toggleView = holder.getView(mToggleViewId);
      if (toggleView != null) {
        toggleView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
        if (mDragOnLongPress) {
          toggleView.setOnLongClickListener(mOnToggleViewLongClickListener);
        } else {
          toggleView.setOnTouchListener(mOnToggleViewTouchListener);
        }
      }
    } else {
      holder.itemView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
      holder.itemView.setOnLongClickListener(mOnToggleViewLongClickListener);
    }
  }

  public void setToggleViewId(@IdRes int toggleViewId) {
    mToggleViewId = toggleViewId;
  }

  /** true: a long press on the toggle view starts the drag; false: touching it does. */
  public void setToggleDragOnLongPress(boolean longPress) {
    mDragOnLongPress = longPress;
    if (mDragOnLongPress) {
      mOnToggleViewTouchListener = null;
      mOnToggleViewLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          if (mItemTouchHelper != null && itemDragEnabled) {
            mItemTouchHelper.startDrag((RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support));
          }
          return true;
        }
      };
    } else {
      mOnToggleViewTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !mDragOnLongPress) {
            if (mItemTouchHelper != null && itemDragEnabled) {
              mItemTouchHelper.startDrag((RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support));
            }
            return true;
          }
          return false;
        }
      };
      mOnToggleViewLongClickListener = null;
    }
  }

  public void enableDragItem(ItemTouchHelper itemTouchHelper) {
    enableDragItem(itemTouchHelper, NO_TOGGLE_VIEW, true);
  }

  public void enableDragItem(ItemTouchHelper itemTouchHelper, @IdRes int toggleViewId, boolean dragOnLongPress) {
    itemDragEnabled = true;
    mItemTouchHelper = itemTouchHelper;
    setToggleViewId(toggleViewId);
    setToggleDragOnLongPress(dragOnLongPress);
  }

  public void disableDragItem() {
    itemDragEnabled = false;
    mItemTouchHelper = null;
  }

  public boolean isItemDraggable() {
    return itemDragEnabled;
  }

  public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
    mOnItemDragListener = onItemDragListener;
  }

  /** The data position of a holder (its adapter position less the header row). */
  public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
    return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
  }

  public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
    if (mOnItemDragListener != null && itemDragEnabled) {
      mOnItemDragListener.onItemDragStart(viewHolder, getViewHolderPosition(viewHolder));
    }
  }

  /** Moves the source row's item to the target row's place in the data, one swap at a time. */
  public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    int from = getViewHolderPosition(source);
    int to = getViewHolderPosition(target);
    if (inRange(from) && inRange(to)) {
      if (from < to) {
        for (int i = from; i < to; i++) {
          Collections.swap(mData, i, i + 1);
        }
      } else {
        for (int i = from; i > to; i--) {
          Collections.swap(mData, i, i - 1);
        }
      }
      notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    }
    if (mOnItemDragListener != null && itemDragEnabled) {
      mOnItemDragListener.onItemDragMoving(source, from, target, to);
    }
  }

  public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
    if (mOnItemDragListener != null && itemDragEnabled) {
      mOnItemDragListener.onItemDragEnd(viewHolder, getViewHolderPosition(viewHolder));
    }
  }

  private boolean inRange(int position) {
    return position >= 0 && position < mData.size();
  }
}
