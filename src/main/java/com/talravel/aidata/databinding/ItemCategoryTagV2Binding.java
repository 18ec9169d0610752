/*
 * Binds item_category_tag_v2, whose layout root is a single TextView. bind performs no child
 * lookups; it casts the root and exposes it as both getRoot and mTvTitle.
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

public final class ItemCategoryTagV2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView that getRoot returns, not a separate child.
   */
  @NonNull
  public final TextView mTvTitle;

  private ItemCategoryTagV2Binding(@NonNull TextView rootView, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTagV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTagV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.item_category_tag_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTagV2Binding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than TextView fails this cast with ClassCastException.
    TextView rootView2 = (TextView) rootView;
    TextView mTvTitle = (TextView) rootView;

    return new ItemCategoryTagV2Binding(rootView2, mTvTitle);
  }
}
