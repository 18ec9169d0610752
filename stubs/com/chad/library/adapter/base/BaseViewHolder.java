// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9: only the members this app calls.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;

/** A row of a BaseQuickAdapter: finds (and caches) its views by id, with chainable setters. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
  private final SparseArray<View> views = new SparseArray<>();
  /** Ids whose clicks reach the adapter's OnItemChildClickListener; removing an id stops them. */
  private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
  private BaseQuickAdapter adapter;

  public BaseViewHolder(View view) {
    super(view);
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T getView(@IdRes int viewId) {
    View view = views.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      if (view != null) {
        views.put(viewId, view);
      }
    }
    return (T) view;
  }

  public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
    TextView view = getView(viewId);
    view.setText(value);
    return this;
  }

  public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
    TextView view = getView(viewId);
    view.setText(strId);
    return this;
  }

  public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
    TextView view = getView(viewId);
    view.setTextColor(textColor);
    return this;
  }

  public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
    android.widget.ImageView view = getView(viewId);
    view.setImageResource(imageResId);
    return this;
  }

  public BaseViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
    View view = getView(viewId);
    view.setBackgroundResource(backgroundRes);
    return this;
  }

  /** VISIBLE when visible, otherwise INVISIBLE (keeps its space). */
  public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
    View view = getView(viewId);
    view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    return this;
  }

  /** VISIBLE when visible, otherwise GONE. */
  public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
    View view = getView(viewId);
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
    return this;
  }

  /** Sends clicks on these child views to the adapter's OnItemChildClickListener. */
  public BaseViewHolder addOnClickListener(@IdRes final int... viewIds) {
    for (final int viewId : viewIds) {
      childClickViewIds.add(viewId);
      View view = getView(viewId);
      if (view == null) {
        continue;
      }
      if (!view.isClickable()) {
        view.setClickable(true);
      }
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (adapter == null || !childClickViewIds.contains(viewId)) {
            return;
          }
          BaseQuickAdapter.OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
          if (listener != null) {
            listener.onItemChildClick(adapter, v, getClickPosition());
          }
        }
      });
    }
    return this;
  }

  public HashSet<Integer> getChildClickViewIds() {
    return childClickViewIds;
  }

  /** The data position of this row (its layout position less the header row). */
  private int getClickPosition() {
    int position = getLayoutPosition();
    int headers = adapter == null ? 0 : adapter.getHeaderLayoutCount();
    return position >= headers ? position - headers : 0;
  }

  BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
    this.adapter = adapter;
    return this;
  }
}
