/*
 * Binds the item_sub_category2 layout: a selection icon, a title text and the root itself, which
 * is also exposed as mClTitle. The inflate overloads inflate the layout and hand the root to bind.
 * bind casts the root and then looks up the two children by id. If either child is absent, it
 * throws with that child's id.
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

public final class ItemSubCategory2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind takes it from the root instead of finding it by id.
   */
  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconSelected;

  @NonNull
  public final TextView mTvTitle;

  private ItemSubCategory2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mIconSelected,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mIconSelected = mIconSelected;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCategory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCategory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the returned view is this layout's root even when a
    // parent is given; the parent only provides layout params.
    View root = inflater.inflate(R.layout.item_sub_category2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCategory2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as mClTitle, so this step has no lookup or null check, and id is first
      // assigned only after it; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout mClTitle = (ConstraintLayout) rootView;

      // Children are checked in field order; if both are missing, the message names mIconSelected.
      id = R.id.mIconSelected;
      IconFontTextView mIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIconSelected == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new ItemSubCategory2Binding((ConstraintLayout) rootView, mClTitle, mIconSelected,
          mTvTitle);
    }
    // Only a break reaches here, with id holding the failed lookup, which getResourceName turns
    // into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
