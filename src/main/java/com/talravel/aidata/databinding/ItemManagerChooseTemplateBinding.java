/*
 * Inflates or binds the item_manager_choose_template layout and exposes seven child views beside
 * its ConstraintLayout root. Each inflate overload inflates without attaching, optionally adds the
 * root to the parent, then calls bind. bind finds the children by id in field order. The first id
 * not found ends the search and becomes a NullPointerException that names it. Every field of a
 * returned binding is therefore non-null.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemManagerChooseTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so bind throws ClassCastException if the view under R.id.mTvEdit
   * is of another class.
   */
  @NonNull
  public final AppCompatImageView mTvEdit;

  @NonNull
  public final AppCompatImageView mTvIconClear;

  /**
   * Plain View type, so only View methods are available without a further cast.
   */
  @NonNull
  public final View mViewDelete;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryMask;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private ItemManagerChooseTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mTvEdit, @NonNull AppCompatImageView mTvIconClear,
      @NonNull View mViewDelete, @NonNull TextView tvCategory, @NonNull TextView tvCategoryMask,
      @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.mTvEdit = mTvEdit;
    this.mTvIconClear = mTvIconClear;
    this.mViewDelete = mViewDelete;
    this.tvCategory = tvCategory;
    this.tvCategoryMask = tvCategoryMask;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // parent given to inflate only sets the root's layout params.
    View root = inflater.inflate(R.layout.item_manager_choose_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerChooseTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Seven lookups run in this order. With both mTvEdit and tvTag missing, for example, only
      // mTvEdit is reported, since the first failure skips the rest.
      id = R.id.mTvEdit;
      AppCompatImageView mTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mTvEdit == null) {
        break missingId;
      }

      id = R.id.mTvIconClear;
      AppCompatImageView mTvIconClear = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconClear == null) {
        break missingId;
      }

      id = R.id.mViewDelete;
      View mViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (mViewDelete == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // tvCategoryMask has its own id, separate from tvCategory, so both must exist in the layout
      // for bind to succeed.
      id = R.id.tvCategoryMask;
      TextView tvCategoryMask = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryMask == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Runs only when no lookup failed. The cast of the root to ConstraintLayout still throws
      // ClassCastException if the layout's root has another type.
      return new ItemManagerChooseTemplateBinding((ConstraintLayout) rootView, mTvEdit, mTvIconClear,
          mViewDelete, tvCategory, tvCategoryMask, tvName, tvTag);
    }
    // id keeps the constant of the failed lookup, and getResourceName turns it into its package,
    // type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
