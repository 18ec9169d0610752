/*
 * Binds the item_top_title_change_expand_sub layout, whose root is itself a single TextView. No
 * child lookup happens; getRoot and mTvSecondTitle both return that same view.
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

public final class ItemTopTitleChangeExpandSubBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvSecondTitle;

  private ItemTopTitleChangeExpandSubBinding(@NonNull TextView rootView,
      @NonNull TextView mTvSecondTitle) {
    this.rootView = rootView;
    this.mTvSecondTitle = mTvSecondTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopTitleChangeExpandSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopTitleChangeExpandSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_title_change_expand_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopTitleChangeExpandSubBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime. This check makes a null root fail with a
    // NullPointerException carrying the message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails this cast with ClassCastException.
    TextView mTvSecondTitle = (TextView) rootView;

    return new ItemTopTitleChangeExpandSubBinding((TextView) rootView, mTvSecondTitle);
  }
}
