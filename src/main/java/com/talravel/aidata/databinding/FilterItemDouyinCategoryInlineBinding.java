/*
 * Binds a layout that exposes no child views, only its LinearLayout root. inflate loads the
 * layout, optionally adds it to parent, and passes it to bind, which rejects a null view and
 * otherwise wraps it.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class FilterItemDouyinCategoryInlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FilterItemDouyinCategoryInlineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemDouyinCategoryInlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemDouyinCategoryInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_item_douyin_category_inline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemDouyinCategoryInlineBinding bind(@NonNull View rootView) {
    // Without this check a null view would cast to null and yield a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FilterItemDouyinCategoryInlineBinding((LinearLayout) rootView);
  }
}
