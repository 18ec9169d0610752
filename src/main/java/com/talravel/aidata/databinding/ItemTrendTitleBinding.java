/*
 * Wraps the item_trend_title layout, whose root is a single TextView, so the binding's only view
 * field and its root are the same object. inflate inflates the layout and passes the root to bind,
 * which checks it for null and casts it without any child lookup.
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

public final class ItemTrendTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemTrendTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendTitleBinding bind(@NonNull View rootView) {
    // With no children to resolve, this explicit null check is the only failure path apart from
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root serves as the title. The cast throws ClassCastException if the layout root is not a
    // TextView.
    TextView tvTitle = (TextView) rootView;

    return new ItemTrendTitleBinding((TextView) rootView, tvTitle);
  }
}
