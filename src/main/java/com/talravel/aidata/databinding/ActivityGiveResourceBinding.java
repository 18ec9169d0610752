/*
 * Binds five views of the activity_give_resource layout, mClTitle, mRvList, mTvBack,
 * mTvGiveAuthAll and mTvTitle, to typed final fields. The inflate methods create the tree and hand
 * its root to bind. bind looks the ids up in that order beneath the root and returns a binding
 * only when all five exist; otherwise it throws a NullPointerException naming the first missing
 * id.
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

public final class ActivityGiveResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final RecyclerView mRvList;

  /**
   * Typed as the app's IconFontTextView, so the view at this id must be that class or a subclass,
   * or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvGiveAuthAll;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Reached only from bind, after each of the five lookups succeeded.
   */
  private ActivityGiveResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull RecyclerView mRvList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvGiveAuthAll,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvGiveAuthAll = mTvGiveAuthAll;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiveResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiveResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root rather than parent; parent, when given,
    // still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_give_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiveResourceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // If mRvList and mTvTitle are both missing, the error names mRvList, the earlier lookup.
    missingId: {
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

      id = R.id.mTvGiveAuthAll;
      TextView mTvGiveAuthAll = ViewBindings.findChildViewById(rootView, id);
      if (mTvGiveAuthAll == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Casting the root happens last, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-view message.
      return new ActivityGiveResourceBinding((ConstraintLayout) rootView, mClTitle, mRvList,
          mTvBack, mTvGiveAuthAll, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
