/*
 * Binds the item_group_share_setting layout, a ConstraintLayout holding an ImageView, mIvSelected,
 * and a TextView, mTvTitle. Callers either inflate it or bind an existing view. bind checks both
 * children by ID and throws with the resource name of the first one not found. Only then does it
 * cast the root and build the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemGroupShareSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvSelected;

  @NonNull
  public final TextView mTvTitle;

  private ItemGroupShareSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvSelected, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvSelected = mIvSelected;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupShareSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupShareSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not the parent. The flag is
    // honoured by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_share_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupShareSettingBinding bind(@NonNull View rootView) {
    int id;
    // If mIvSelected is missing, the block exits before mTvTitle is looked up, so the message
    // reports R.id.mIvSelected even when both views are absent.
    missingId: {
      id = R.id.mIvSelected;
      ImageView mIvSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIvSelected == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Cast last, after both lookups pass; a root of another type fails here with
      // ClassCastException.
      return new ItemGroupShareSettingBinding((ConstraintLayout) rootView, mIvSelected, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
