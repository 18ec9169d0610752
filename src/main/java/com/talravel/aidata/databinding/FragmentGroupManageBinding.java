/*
 * Binds the fragment_group_manage layout to five typed children under a ConstraintLayout root.
 * inflate produces the tree and calls bind. bind walks the IDs in the order mIconGroup, mRvList,
 * mTvDragTips, mTvGroup, mViewGroup and returns a binding only after all succeed, so callers never
 * see a half-filled object. The first missing ID stops the walk and is named in the thrown
 * exception.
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

public final class FragmentGroupManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconGroup;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvDragTips;

  @NonNull
  public final TextView mTvGroup;

  /**
   * Typed as View, so a view of any class with this ID passes the lookup.
   */
  @NonNull
  public final View mViewGroup;

  /**
   * Private; only bind creates instances.
   */
  private FragmentGroupManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconGroup, @NonNull RecyclerView mRvList,
      @NonNull TextView mTvDragTips, @NonNull TextView mTvGroup, @NonNull View mViewGroup) {
    this.rootView = rootView;
    this.mIconGroup = mIconGroup;
    this.mRvList = mRvList;
    this.mTvDragTips = mTvDragTips;
    this.mTvGroup = mTvGroup;
    this.mViewGroup = mViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately and requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupManageBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mIconGroup;
      // findChildViewById scans the root's children and their subtrees, not the root itself.
      IconFontTextView mIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (mIconGroup == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvDragTips;
      TextView mTvDragTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvDragTips == null) {
        break missingId;
      }

      id = R.id.mTvGroup;
      TextView mTvGroup = ViewBindings.findChildViewById(rootView, id);
      if (mTvGroup == null) {
        break missingId;
      }

      id = R.id.mViewGroup;
      View mViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (mViewGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentGroupManageBinding((ConstraintLayout) rootView, mIconGroup, mRvList,
          mTvDragTips, mTvGroup, mViewGroup);
    }
    // If the root's resources cannot name the ID, getResourceName throws
    // Resources.NotFoundException instead of reaching the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
