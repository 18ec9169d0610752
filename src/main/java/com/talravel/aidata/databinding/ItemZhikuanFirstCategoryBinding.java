/*
 * Binds the item_zhikuan_first_category layout, a ConstraintLayout root holding two required text
 * views, to typed fields. Either inflate overload delegates to bind. bind finds
 * mTvCategoryChooseNum and then mTvContent by id, and throws naming the first one absent.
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

public final class ItemZhikuanFirstCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvCategoryChooseNum;

  @NonNull
  public final TextView mTvContent;

  /**
   * Only bind constructs an instance, and only after both lookups returned non-null.
   */
  private ItemZhikuanFirstCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvCategoryChooseNum, @NonNull TextView mTvContent) {
    this.rootView = rootView;
    this.mTvCategoryChooseNum = mTvCategoryChooseNum;
    this.mTvContent = mTvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhikuanFirstCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhikuanFirstCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the view. A given parent only supplies layout
    // params, and addView attaches it when asked, which fails if the parent is null.
    View root = inflater.inflate(R.layout.item_zhikuan_first_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhikuanFirstCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both views are absent, only mTvCategoryChooseNum is reported, since the block breaks at
    // the first null.
    missingId: {
      id = R.id.mTvCategoryChooseNum;
      TextView mTvCategoryChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once both children have been found.
      return new ItemZhikuanFirstCategoryBinding((ConstraintLayout) rootView,
          mTvCategoryChooseNum, mTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
