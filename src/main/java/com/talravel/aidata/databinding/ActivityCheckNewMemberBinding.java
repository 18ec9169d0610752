/*
 * Binds the activity_check_new_member layout to a title ConstraintLayout, a RecyclerView, an
 * IconFontTextView and a TextView, all required. inflate loads the layout and calls bind, which
 * finds the four children by id in that order. The first one missing stops the search and raises
 * NullPointerException with its resource name; otherwise the private constructor stores them
 * alongside the ConstraintLayout root.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityCheckNewMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distinct from the root view, since findChildViewById searches only below rootView and never
   * matches the root itself.
   */
  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvTitle;

  private ActivityCheckNewMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull RecyclerView mRvList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root, and attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_check_new_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckNewMemberBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Example: if mClTitle and mRvList are found but mTvBack is not, id holds R.id.mTvBack when
      // the block is left, and mTvTitle is never checked.
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a ConstraintLayout throws
      // ClassCastException only after all four lookups succeed.
      return new ActivityCheckNewMemberBinding((ConstraintLayout) rootView, mClTitle, mRvList,
          mTvBack, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
