/*
 * Binds the fragment_helper_find_category layout, whose binding exposes only its ConstraintLayout
 * root. Both inflate overloads inflate the layout and pass the root to bind, which checks it for
 * null and casts it.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class FragmentHelperFindCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentHelperFindCategoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelperFindCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelperFindCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true the view is added here,
    // so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_helper_find_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelperFindCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up, and a root of any other type makes this cast throw
    // ClassCastException.
    return new FragmentHelperFindCategoryBinding((ConstraintLayout) rootView);
  }
}
