/*
 * Binds the item_home_recommend_category_sub_title layout, whose root is a single TextView with no
 * children. The inflate methods build that view and hand it to bind, which exposes it both as the
 * root and as mTvName.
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

public final class ItemHomeRecommendCategorySubTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvName;

  private ItemHomeRecommendCategorySubTitleBinding(@NonNull TextView rootView,
      @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendCategorySubTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendCategorySubTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_recommend_category_sub_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendCategorySubTitleBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming the argument, before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the name view, so a layout whose root is not a TextView throws
    // ClassCastException here.
    TextView mTvName = (TextView) rootView;

    return new ItemHomeRecommendCategorySubTitleBinding((TextView) rootView, mTvName);
  }
}
