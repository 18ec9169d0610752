/*
 * Binds the dialog_set_member_role layout to a ConstraintLayout root and four children: a title
 * ConstraintLayout, a MaxHeightRecyclerView, a back icon and a title TextView. inflate produces
 * the view tree and passes its root to bind. bind looks each child up by id in a fixed order and
 * constructs the binding only when every one is found. If one is missing, bind ends in a
 * NullPointerException naming the first such id. Each field then refers to a view inside the tree
 * returned by getRoot.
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
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;

public final class DialogSetMemberRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final MaxHeightRecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvSetRoleTitle;

  /**
   * Private, so callers must go through bind, which supplies only views it has found.
   */
  private DialogSetMemberRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull MaxHeightRecyclerView mRvList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvSetRoleTitle) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvSetRoleTitle = mTvSetRoleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetMemberRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetMemberRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested. The parent only supplies layout
    // params, and the explicit addView below adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_member_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetMemberRoleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in field order, and each failure breaks out with id naming that view. For
    // example, a layout without mTvBack ends with id equal to R.id.mTvBack.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mRvList;
      MaxHeightRecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvSetRoleTitle;
      TextView mTvSetRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSetRoleTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the layout's top element to be one.
      // Otherwise a ClassCastException follows the successful lookups.
      return new DialogSetMemberRoleBinding((ConstraintLayout) rootView, mClTitle, mRvList, mTvBack,
          mTvSetRoleTitle);
    }
    // Converts the failing id to its resource name so the thrown message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
