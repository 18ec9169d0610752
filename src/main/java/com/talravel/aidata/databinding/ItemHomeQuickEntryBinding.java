/*
 * Binds the item_home_quick_entry layout to typed view references. inflate builds the tree and
 * hands its root to bind, which finds the icon and the two text children by id and stores them,
 * with the root, in one immutable holder. Callers then read the public final fields and getRoot
 * instead of searching the tree again. bind checks the children in a fixed order and throws on the
 * first one it cannot find, so a returned binding has every field set.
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

public final class ItemHomeQuickEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvIcon;

  @NonNull
  public final ConstraintLayout mLlContent;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvNoAuthTips;

  private ItemHomeQuickEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvIcon,
      @NonNull ConstraintLayout mLlContent, @NonNull TextView mTvContent,
      @NonNull TextView mTvNoAuthTips) {
    this.rootView = rootView;
    this.mIvIcon = mIvIcon;
    this.mLlContent = mLlContent;
    this.mTvContent = mTvContent;
    this.mTvNoAuthTips = mTvNoAuthTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeQuickEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater makes no layout params for the root, and the item is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeQuickEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, and false keeps the
    // returned view the item's own root for bind. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.item_home_quick_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeQuickEntryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mIvIcon;
      ImageView mIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvIcon == null) {
        break missingId;
      }

      // mLlContent is the layout root itself, so it and getRoot return the same object.
      ConstraintLayout mLlContent = (ConstraintLayout) rootView;

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvNoAuthTips;
      TextView mTvNoAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoAuthTips == null) {
        break missingId;
      }

      return new ItemHomeQuickEntryBinding((ConstraintLayout) rootView, mIvIcon, mLlContent,
          mTvContent, mTvNoAuthTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
