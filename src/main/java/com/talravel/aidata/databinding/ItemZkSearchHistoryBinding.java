/*
 * Wraps the item_zk_search_history layout, whose single view is a TextView that serves as both
 * root and tvHistoryItem. No child lookup takes place, so bind cannot fail on a missing id; it
 * only checks for null and casts.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ItemZkSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHistoryItem;

  private ItemZkSearchHistoryBinding(@NonNull TextView rootView, @NonNull TextView tvHistoryItem) {
    this.rootView = rootView;
    this.tvHistoryItem = tvHistoryItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZkSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZkSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zk_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZkSearchHistoryBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored in both fields and
    // fail only later when used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root. The cast throws ClassCastException if the layout's view
    // is not a TextView.
    TextView tvHistoryItem = (TextView) rootView;

    return new ItemZkSearchHistoryBinding((TextView) rootView, tvHistoryItem);
  }
}
