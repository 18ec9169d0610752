// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9: only the members this app calls.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T: each data row is inflated from a layout and bound by
 * {@link #convert}. Rows in adapter order: one header row (a LinearLayout holding the header views),
 * the data, one footer row, and the load-more row. With no data and an empty view set, the empty
 * view stands in for the data (and, by default, for the header and footer too).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  public static final int HEADER_VIEW = 0x00000111;
  public static final int LOADING_VIEW = 0x00000222;
  public static final int FOOTER_VIEW = 0x00000333;
  public static final int EMPTY_VIEW = 0x00000555;

  protected Context mContext;
  protected int mLayoutResId;
  protected LayoutInflater mLayoutInflater;
  protected List<T> mData;

  private RecyclerView mRecyclerView;

  private OnItemClickListener mOnItemClickListener;
  private OnItemLongClickListener mOnItemLongClickListener;
  private OnItemChildClickListener mOnItemChildClickListener;

  private LinearLayout mHeaderLayout;
  private LinearLayout mFooterLayout;
  private FrameLayout mEmptyLayout;
  private boolean mIsUseEmpty = true;
  private boolean mHeadAndEmptyEnable;
  private boolean mFootAndEmptyEnable;

  private RequestLoadMoreListener mRequestLoadMoreListener;
  private LoadMoreView mLoadMoreView = new SimpleLoadMoreView();
  private boolean mNextLoadEnable = false;
  private boolean mLoadMoreEnable = false;
  private boolean mLoading = false;
  private boolean mEnableLoadMoreEndClick = false;
  private int mPreLoadNumber = 1;

  private SpanSizeLookup mSpanSizeLookup;

  private boolean mOpenAnimationEnable = false;
  private int mLastAnimatedPosition = -1;
  private static final int ANIMATION_DURATION = 300;

  public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
    this.mData = data == null ? new ArrayList<T>() : data;
    if (layoutResId != 0) {
      this.mLayoutResId = layoutResId;
    }
  }

  public BaseQuickAdapter(List<T> data) {
    this(0, data);
  }

  public BaseQuickAdapter(@LayoutRes int layoutResId) {
    this(layoutResId, null);
  }

  /** Binds one data row. */
  protected abstract void convert(K helper, T item);

  // ---------------------------------------------------------------- data

  /** Shows this list (kept, not copied; null means empty) and resets the load-more state. */
  public void setNewData(List<T> data) {
    this.mData = data == null ? new ArrayList<T>() : data;
    if (mRequestLoadMoreListener != null) {
      mNextLoadEnable = true;
      mLoadMoreEnable = true;
      mLoading = false;
      mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }
    mLastAnimatedPosition = -1;
    notifyDataSetChanged();
  }

  public List<T> getData() {
    return mData;
  }

  /** The item at this data position, or null outside the list. */
  public T getItem(int position) {
    if (position >= 0 && position < mData.size()) {
      return mData.get(position);
    }
    return null;
  }

  public void addData(T data) {
    mData.add(data);
    notifyItemInserted(mData.size() + getHeaderLayoutCount());
    dataSizeChanged(1);
  }

  public void addData(int position, T data) {
    mData.add(position, data);
    notifyItemInserted(position + getHeaderLayoutCount());
    dataSizeChanged(1);
  }

  public void addData(Collection<? extends T> newData) {
    mData.addAll(newData);
    notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    dataSizeChanged(newData.size());
  }

  public void addData(int position, Collection<? extends T> newData) {
    mData.addAll(position, newData);
    notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
    dataSizeChanged(newData.size());
  }

  /** Removes the item at this data position. */
  public void remove(int position) {
    mData.remove(position);
    int internalPosition = position + getHeaderLayoutCount();
    notifyItemRemoved(internalPosition);
    dataSizeChanged(0);
    notifyItemRangeChanged(internalPosition, mData.size() - position);
  }

  /** Replaces the item at this data position. */
  public void setData(int index, T data) {
    mData.set(index, data);
    notifyItemChanged(index + getHeaderLayoutCount());
  }

  /** When the list just became non-empty or empty, the empty view comes or goes: redraw all. */
  private void dataSizeChanged(int size) {
    if (mData.size() == size) {
      notifyDataSetChanged();
    }
  }

  // ---------------------------------------------------------------- rows

  @Override
  public int getItemCount() {
    if (getEmptyViewCount() == 1) {
      int count = 1;
      if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) {
        count++;
      }
      if (mFootAndEmptyEnable && getFooterLayoutCount() != 0) {
        count++;
      }
      return count;
    }
    return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
  }

  @Override
  public int getItemViewType(int position) {
    if (getEmptyViewCount() == 1) {
      boolean header = mHeadAndEmptyEnable && getHeaderLayoutCount() != 0;
      switch (position) {
        case 0:
          return header ? HEADER_VIEW : EMPTY_VIEW;
        case 1:
          return header ? EMPTY_VIEW : FOOTER_VIEW;
        default:
          return FOOTER_VIEW;
      }
    }
    int headers = getHeaderLayoutCount();
    if (position < headers) {
      return HEADER_VIEW;
    }
    int adjPosition = position - headers;
    if (adjPosition < mData.size()) {
      return getDefItemViewType(adjPosition);
    }
    return adjPosition - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
  }

  /** The view type of a data row (one type unless a subclass says otherwise). */
  protected int getDefItemViewType(int position) {
    return 0;
  }

  boolean isFixedViewType(int type) {
    return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
  }

  @Override
  public K onCreateViewHolder(ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    mLayoutInflater = LayoutInflater.from(mContext);
    K holder;
    switch (viewType) {
      case LOADING_VIEW:
        holder = createLoadingViewHolder(parent);
        break;
      case HEADER_VIEW:
        holder = createBaseViewHolder(detach(mHeaderLayout));
        break;
      case EMPTY_VIEW:
        holder = createBaseViewHolder(detach(mEmptyLayout));
        break;
      case FOOTER_VIEW:
        holder = createBaseViewHolder(detach(mFooterLayout));
        break;
      default:
        holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder);
        break;
    }
    holder.setAdapter(this);
    return holder;
  }

  private static View detach(View view) {
    if (view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    return view;
  }

  protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
    return createBaseViewHolder(parent, mLayoutResId);
  }

  protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
    return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
  }

  /**
   * This stub always creates a plain BaseViewHolder and casts it to K, while BRVAH finds the
   * adapter's declared BaseViewHolder subclass by reflection and builds that, so an adapter whose
   * K is a subclass gets a plain holder here and fails where it is used as K.
   */
  @SuppressWarnings("unchecked")
  protected K createBaseViewHolder(View view) {
    return (K) new BaseViewHolder(view);
  }

  private K createLoadingViewHolder(ViewGroup parent) {
    K holder = createBaseViewHolder(parent, mLoadMoreView.getLayoutId());
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int status = mLoadMoreView.getLoadMoreStatus();
        if (status == LoadMoreView.STATUS_FAIL
            || (status == LoadMoreView.STATUS_END && mEnableLoadMoreEndClick)) {
          // Back to the default state: binding the row again asks for the next page.
          mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
          notifyItemChanged(getLoadMoreViewPosition());
        }
      }
    });
    return holder;
  }

  private void bindViewClickListener(final K holder) {
    final View view = holder.itemView;
    if (mOnItemClickListener != null) {
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int position = holder.getLayoutPosition();
          if (position == RecyclerView.NO_POSITION || mOnItemClickListener == null) {
            return;
          }
          mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
        }
      });
    }
    if (mOnItemLongClickListener != null) {
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          int position = holder.getLayoutPosition();
          if (position == RecyclerView.NO_POSITION || mOnItemLongClickListener == null) {
            return false;
          }
          return mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
        }
      });
    }
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
    autoLoadMore(position);
    switch (holder.getItemViewType()) {
      case LOADING_VIEW:
        mLoadMoreView.convert(holder);
        break;
      case HEADER_VIEW:
      case EMPTY_VIEW:
      case FOOTER_VIEW:
        break;
      default:
        convert(holder, getItem(position - getHeaderLayoutCount()));
        break;
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    if (mRecyclerView == null) {
      mRecyclerView = recyclerView;
    }
    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
    if (manager instanceof GridLayoutManager) {
      final GridLayoutManager gridManager = (GridLayoutManager) manager;
      gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          int type = getItemViewType(position);
          if (isFixedViewType(type) || isFullSpanType(type)) {
            return gridManager.getSpanCount();
          }
          if (mSpanSizeLookup != null) {
            return mSpanSizeLookup.getSpanSize(gridManager, position - getHeaderLayoutCount());
          }
          return 1;
        }
      });
    }
  }

  /** Types besides the fixed ones that take the whole row of a grid (section headers). */
  boolean isFullSpanType(int type) {
    return false;
  }

  @Override
  public void onViewAttachedToWindow(K holder) {
    super.onViewAttachedToWindow(holder);
    int type = holder.getItemViewType();
    if (isFixedViewType(type) || isFullSpanType(type)) {
      ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
      if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
        ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
      }
    } else if (mOpenAnimationEnable && holder.getLayoutPosition() > mLastAnimatedPosition) {
      ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(ANIMATION_DURATION).start();
      mLastAnimatedPosition = holder.getLayoutPosition();
    }
  }

  public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
    mSpanSizeLookup = spanSizeLookup;
  }

  /** Data rows fade in the first time they appear. */
  public void openLoadAnimation() {
    mOpenAnimationEnable = true;
  }

  /** Rows appear without the fade. */
  public void closeLoadAnimation() {
    mOpenAnimationEnable = false;
  }

  /**
   * Binding again here just swaps in the new RecyclerView, while BRVAH throws a RuntimeException
   * when the adapter already has one.
   */
  public void bindToRecyclerView(RecyclerView recyclerView) {
    mRecyclerView = recyclerView;
    recyclerView.setAdapter(this);
  }

  public RecyclerView getRecyclerView() {
    return mRecyclerView;
  }

  /** The view with this id in the row at this adapter position, if that row is on screen. */
  public View getViewByPosition(int position, @IdRes int viewId) {
    return getViewByPosition(mRecyclerView, position, viewId);
  }

  public View getViewByPosition(RecyclerView recyclerView, int position, @IdRes int viewId) {
    if (recyclerView == null) {
      return null;
    }
    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
    if (!(holder instanceof BaseViewHolder)) {
      return null;
    }
    return ((BaseViewHolder) holder).getView(viewId);
  }

  // ---------------------------------------------------------------- listeners

  public void setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  public OnItemClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public void setOnItemLongClickListener(OnItemLongClickListener listener) {
    mOnItemLongClickListener = listener;
  }

  public OnItemLongClickListener getOnItemLongClickListener() {
    return mOnItemLongClickListener;
  }

  public void setOnItemChildClickListener(OnItemChildClickListener listener) {
    mOnItemChildClickListener = listener;
  }

  public OnItemChildClickListener getOnItemChildClickListener() {
    return mOnItemChildClickListener;
  }

  // ---------------------------------------------------------------- header, footer, empty

  public int getHeaderLayoutCount() {
    return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
  }

  public int getFooterLayoutCount() {
    return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
  }

  public LinearLayout getHeaderLayout() {
    return mHeaderLayout;
  }

  public LinearLayout getFooterLayout() {
    return mFooterLayout;
  }

  private int getHeaderViewPosition() {
    if (getEmptyViewCount() == 1 && !mHeadAndEmptyEnable) {
      return -1;
    }
    return 0;
  }

  private int getFooterViewPosition() {
    if (getEmptyViewCount() == 1) {
      if (!mFootAndEmptyEnable) {
        return -1;
      }
      return mHeadAndEmptyEnable && getHeaderLayoutCount() != 0 ? 2 : 1;
    }
    return getHeaderLayoutCount() + mData.size();
  }

  private static LinearLayout newRowLayout(Context context, int orientation) {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(orientation);
    if (orientation == LinearLayout.VERTICAL) {
      layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    } else {
      layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    return layout;
  }

  public int addHeaderView(View header) {
    return addHeaderView(header, -1);
  }

  public int addHeaderView(View header, int index) {
    return addHeaderView(header, index, LinearLayout.VERTICAL);
  }

  public int addHeaderView(View header, int index, int orientation) {
    if (mHeaderLayout == null) {
      mHeaderLayout = newRowLayout(header.getContext(), orientation);
    }
    int childCount = mHeaderLayout.getChildCount();
    if (index < 0 || index > childCount) {
      index = childCount;
    }
    mHeaderLayout.addView(header, index);
    if (mHeaderLayout.getChildCount() == 1) {
      int position = getHeaderViewPosition();
      if (position != -1) {
        notifyItemInserted(position);
      }
    }
    return index;
  }

  public int setHeaderView(View header) {
    return setHeaderView(header, 0);
  }

  public int setHeaderView(View header, int index) {
    if (mHeaderLayout == null || mHeaderLayout.getChildCount() <= index) {
      return addHeaderView(header, index);
    }
    mHeaderLayout.removeViewAt(index);
    mHeaderLayout.addView(header, index);
    return index;
  }

  public int addFooterView(View footer) {
    return addFooterView(footer, -1);
  }

  public int addFooterView(View footer, int index) {
    if (mFooterLayout == null) {
      mFooterLayout = newRowLayout(footer.getContext(), LinearLayout.VERTICAL);
    }
    int childCount = mFooterLayout.getChildCount();
    if (index < 0 || index > childCount) {
      index = childCount;
    }
    mFooterLayout.addView(footer, index);
    if (mFooterLayout.getChildCount() == 1) {
      int position = getFooterViewPosition();
      if (position != -1) {
        notifyItemInserted(position);
      }
    }
    return index;
  }

  public int setFooterView(View footer) {
    return setFooterView(footer, 0);
  }

  public int setFooterView(View footer, int index) {
    if (mFooterLayout == null || mFooterLayout.getChildCount() <= index) {
      return addFooterView(footer, index);
    }
    mFooterLayout.removeViewAt(index);
    mFooterLayout.addView(footer, index);
    return index;
  }

  public void removeFooterView(View footer) {
    if (getFooterLayoutCount() == 0) {
      return;
    }
    mFooterLayout.removeView(footer);
    if (mFooterLayout.getChildCount() == 0) {
      int position = getFooterViewPosition();
      if (position != -1) {
        notifyItemRemoved(position);
      }
    }
  }

  public void removeAllHeaderView() {
    if (getHeaderLayoutCount() == 0) {
      return;
    }
    mHeaderLayout.removeAllViews();
    int position = getHeaderViewPosition();
    if (position != -1) {
      notifyItemRemoved(position);
    }
  }

  public void removeAllFooterView() {
    if (getFooterLayoutCount() == 0) {
      return;
    }
    mFooterLayout.removeAllViews();
    int position = getFooterViewPosition();
    if (position != -1) {
      notifyItemRemoved(position);
    }
  }

  /** Shows this view when the list is empty (and empty views are in use). */
  public void setEmptyView(View emptyView) {
    if (mEmptyLayout == null) {
      mEmptyLayout = new FrameLayout(emptyView.getContext());
      RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
      if (lp != null) {
        layoutParams.width = lp.width;
        layoutParams.height = lp.height;
      }
      mEmptyLayout.setLayoutParams(layoutParams);
    }
    mEmptyLayout.removeAllViews();
    mEmptyLayout.addView(detach(emptyView));
    mIsUseEmpty = true;
    // This stub redraws every row on each call, while BRVAH notifies only an inserted empty row,
    // and only on the first call and when the empty view then shows.
    notifyDataSetChanged();
  }

  public void setEmptyView(@LayoutRes int layoutResId, ViewGroup viewGroup) {
    setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
  }

  public void setEmptyView(@LayoutRes int layoutResId) {
    if (mRecyclerView == null) {
      throw new IllegalStateException("the adapter has no RecyclerView yet: call bindToRecyclerView first");
    }
    setEmptyView(layoutResId, mRecyclerView);
  }

  /** The container of the empty view (null before setEmptyView). */
  public View getEmptyView() {
    return mEmptyLayout;
  }

  public int getEmptyViewCount() {
    if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0 || !mIsUseEmpty) {
      return 0;
    }
    return mData.size() == 0 ? 1 : 0;
  }

  /** Whether the empty view shows when there is no data. */
  public void isUseEmpty(boolean isUseEmpty) {
    mIsUseEmpty = isUseEmpty;
  }

  /** Whether the header row stays above the empty view. */
  public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
    setHeaderFooterEmpty(isHeadAndEmpty, false);
  }

  public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
    mHeadAndEmptyEnable = isHeadAndEmpty;
    mFootAndEmptyEnable = isFootAndEmpty;
  }

  // ---------------------------------------------------------------- load more

  /** Asks the listener for the next page when the list is scrolled to its end. */
  public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
    openLoadMore(requestLoadMoreListener);
    if (mRecyclerView == null) {
      mRecyclerView = recyclerView;
    }
  }

  public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
    openLoadMore(requestLoadMoreListener);
  }

  private void openLoadMore(RequestLoadMoreListener requestLoadMoreListener) {
    mRequestLoadMoreListener = requestLoadMoreListener;
    mNextLoadEnable = true;
    mLoadMoreEnable = true;
    mLoading = false;
  }

  public void setLoadMoreView(LoadMoreView loadingView) {
    mLoadMoreView = loadingView;
  }

  /** How many rows before the end the next page is asked for. */
  public void setPreLoadNumber(int preLoadNumber) {
    if (preLoadNumber > 1) {
      mPreLoadNumber = preLoadNumber;
    }
  }

  /** Whether tapping the "no more data" row asks for more again. */
  public void enableLoadMoreEndClick(boolean enable) {
    mEnableLoadMoreEndClick = enable;
  }

  public int getLoadMoreViewCount() {
    if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
      return 0;
    }
    if (!mNextLoadEnable && mLoadMoreView.isLoadEndMoreGone()) {
      return 0;
    }
    return mData.size() == 0 ? 0 : 1;
  }

  public int getLoadMoreViewPosition() {
    return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
  }

  public boolean isLoading() {
    return mLoading;
  }

  public void setEnableLoadMore(boolean enable) {
    int oldCount = getLoadMoreViewCount();
    mLoadMoreEnable = enable;
    int newCount = getLoadMoreViewCount();
    if (oldCount == 1 && newCount == 0) {
      notifyItemRemoved(getLoadMoreViewPosition());
    } else if (oldCount == 0 && newCount == 1) {
      mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
      notifyItemInserted(getLoadMoreViewPosition());
    }
  }

  /** The page asked for has arrived; more may follow. */
  public void loadMoreComplete() {
    if (getLoadMoreViewCount() == 0) {
      return;
    }
    mLoading = false;
    mNextLoadEnable = true;
    mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    notifyItemChanged(getLoadMoreViewPosition());
  }

  public void loadMoreEnd() {
    loadMoreEnd(false);
  }

  /** Everything is loaded: show the end row, or remove the load-more row when gone is true. */
  public void loadMoreEnd(boolean gone) {
    if (getLoadMoreViewCount() == 0) {
      return;
    }
    mLoading = false;
    mNextLoadEnable = false;
    mLoadMoreView.setLoadMoreEndGone(gone);
    if (gone) {
      notifyItemRemoved(getLoadMoreViewPosition());
    } else {
      mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
      notifyItemChanged(getLoadMoreViewPosition());
    }
  }

  /** The page could not be loaded: show the retry row. */
  public void loadMoreFail() {
    if (getLoadMoreViewCount() == 0) {
      return;
    }
    mLoading = false;
    mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    notifyItemChanged(getLoadMoreViewPosition());
  }

  /** Turns load-more off while the rows do not fill the RecyclerView (on once they do). */
  public void disableLoadMoreIfNotFullPage() {
    if (mRecyclerView == null) {
      throw new IllegalStateException("the adapter has no RecyclerView yet: call bindToRecyclerView first");
    }
    disableLoadMoreIfNotFullPage(mRecyclerView);
  }

  public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
    setEnableLoadMore(false);
    if (recyclerView == null) {
      return;
    }
    final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
    // With a StaggeredGridLayoutManager, load-more stays off here. BRVAH also checks that layout
    // and turns load-more back on once its rows fill the view.
    if (!(manager instanceof LinearLayoutManager)) {
      return;
    }
    final LinearLayoutManager linearManager = (LinearLayoutManager) manager;
    recyclerView.post(new Runnable() {
      @Override
      public void run() {
        int last = linearManager.findLastCompletelyVisibleItemPosition();
        if (last + 1 != getItemCount() || linearManager.findFirstCompletelyVisibleItemPosition() != 0) {
          setEnableLoadMore(true);
        }
      }
    });
  }

  private void autoLoadMore(int position) {
    if (getLoadMoreViewCount() == 0) {
      return;
    }
    if (position < getItemCount() - mPreLoadNumber) {
      return;
    }
    if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
      return;
    }
    mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
    if (!mLoading) {
      mLoading = true;
      if (mRecyclerView != null) {
        // Not during the layout pass the bind runs in: the listener may change the data.
        mRecyclerView.post(new Runnable() {
          @Override
          public void run() {
            if (mRequestLoadMoreListener != null) {
              mRequestLoadMoreListener.onLoadMoreRequested();
            }
          }
        });
      } else {
        mRequestLoadMoreListener.onLoadMoreRequested();
      }
    }
  }

  // ---------------------------------------------------------------- expandable items

  /** Inserts the sub items of the expandable item at this adapter position after it. */
  @SuppressWarnings("unchecked")
  public int expand(int position) {
    int dataPosition = position - getHeaderLayoutCount();
    T item = getItem(dataPosition);
    if (!(item instanceof IExpandable)) {
      return 0;
    }
    IExpandable<T> expandable = (IExpandable<T>) item;
    List<T> subItems = expandable.getSubItems();
    int count = 0;
    // Only the direct sub items are inserted here, while BRVAH also inserts the sub items of any
    // of them that are already expanded.
    if (!expandable.isExpanded() && subItems != null && !subItems.isEmpty()) {
      mData.addAll(dataPosition + 1, subItems);
      count = subItems.size();
    }
    expandable.setExpanded(true);
    notifyItemChanged(position);
    if (count > 0) {
      notifyItemRangeInserted(position + 1, count);
    }
    return count;
  }

  /** Removes the sub items of the expandable item at this adapter position from the list. */
  @SuppressWarnings("unchecked")
  public int collapse(int position) {
    int dataPosition = position - getHeaderLayoutCount();
    T item = getItem(dataPosition);
    if (!(item instanceof IExpandable)) {
      return 0;
    }
    IExpandable<T> expandable = (IExpandable<T>) item;
    int count = 0;
    List<T> subItems = expandable.getSubItems();
    // Only the direct sub items are removed here, while BRVAH also collapses expanded sub items
    // recursively and removes their children too.
    if (expandable.isExpanded() && subItems != null) {
      for (int i = subItems.size() - 1; i >= 0; i--) {
        int subPosition = mData.indexOf(subItems.get(i));
        if (subPosition > dataPosition) {
          mData.remove(subPosition);
          count++;
        }
      }
    }
    expandable.setExpanded(false);
    notifyItemChanged(position);
    if (count > 0) {
      notifyItemRangeRemoved(position + 1, count);
    }
    return count;
  }

  // ---------------------------------------------------------------- listener types

  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface OnItemLongClickListener {
    boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface RequestLoadMoreListener {
    void onLoadMoreRequested();
  }

  /** Span of a data row (position without headers) in a grid. */
  public interface SpanSizeLookup {
    int getSpanSize(GridLayoutManager gridLayoutManager, int position);
  }
}
