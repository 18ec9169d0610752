/*
 * Binds a layout with a ConstraintLayout root and three required children: a TextView, an
 * IconFontTextView and a plain View. bind finds each of them by ID before the private constructor
 * runs.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class HeaderTrendBloggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvCategoryTitle;

  @NonNull
  public final IconFontTextView mTvDown;

  @NonNull
  public final View mViewCategory;

  /**
   * Private, so instances come only from bind, with all three views already non-null.
   */
  private HeaderTrendBloggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvCategoryTitle, @NonNull IconFontTextView mTvDown,
      @NonNull View mViewCategory) {
    this.rootView = rootView;
    this.mTvCategoryTitle = mTvCategoryTitle;
    this.mTvDown = mTvDown;
    this.mViewCategory = mViewCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTrendBloggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTrendBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater size the root from parent's
    // LayoutParams; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.header_trend_blogger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTrendBloggerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks to the throw after this block, with id holding the missing ID.
    // Lookups go mTvCategoryTitle, mTvDown, mViewCategory, so if mTvDown and mViewCategory are
    // both absent, only mTvDown is reported.
    missingId: {
      id = R.id.mTvCategoryTitle;
      TextView mTvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.mTvDown;
      IconFontTextView mTvDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvDown == null) {
        break missingId;
      }

      id = R.id.mViewCategory;
      View mViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (mViewCategory == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, but only
      // after all three lookups succeeded.
      return new HeaderTrendBloggerBinding((ConstraintLayout) rootView, mTvCategoryTitle, mTvDown,
          mViewCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
