/*
 * Inflates the activity_department_manage layout and exposes five of its views as final fields,
 * including a RecyclerView and an IconFontTextView from the common module. Inflate leads into
 * bind. Bind looks up each view by id in field order, casts the root to ConstraintLayout and
 * builds the object through the private constructor. The first view that cannot be found ends the
 * lookups with a NullPointerException naming its resource.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityDepartmentManageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the inflated root to be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout mClTitle;

  public final ImageView mIvAdd;

  public final RecyclerView mRvList;

  public final IconFontTextView mTvBack;

  public final TextView mTvTitle;

  /**
   * Private: bind is the only caller, and it passes views only after confirming each is non-null.
   */
  private ActivityDepartmentManageBinding(ConstraintLayout rootView, ConstraintLayout mClTitle,
      ImageView mIvAdd, RecyclerView mRvList, IconFontTextView mTvBack, TextView mTvTitle) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mIvAdd = mIvAdd;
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
  public static ActivityDepartmentManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartmentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true the root is added to parent
    // next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_department_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartmentManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIvAdd;
      ImageView mIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (mIvAdd == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      // The generic result is cast on assignment, so a view with this id that is not an
      // IconFontTextView throws ClassCastException rather than breaking out.
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast still fails if the root is not a
      // ConstraintLayout.
      return new ActivityDepartmentManageBinding((ConstraintLayout) rootView, mClTitle, mIvAdd,
          mRvList, mTvBack, mTvTitle);
    }
    // Lookups run mClTitle, mIvAdd, mRvList, mTvBack, mTvTitle, so with only mTvTitle absent four
    // succeed and the message names mTvTitle's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
