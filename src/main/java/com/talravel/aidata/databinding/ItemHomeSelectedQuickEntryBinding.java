/*
 * Binds the item_home_selected_quick_entry layout: inflate builds the tree, and bind resolves an
 * icon and two text views under the root and wraps them in one immutable holder. The root also
 * serves as mLlContent. Lookups run in a fixed order and stop at the first missing child, so a
 * caller gets either a binding with every field filled or an exception that names the absent id.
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

public final class ItemHomeSelectedQuickEntryBinding implements ViewBinding {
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

  private ItemHomeSelectedQuickEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvIcon, @NonNull ConstraintLayout mLlContent,
      @NonNull TextView mTvContent, @NonNull TextView mTvNoAuthTips) {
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
  public static ItemHomeSelectedQuickEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSelectedQuickEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but not attachment; with true it would return the
    // parent and not the item root. The addView below attaches the item, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_selected_quick_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSelectedQuickEntryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mIvIcon;
      ImageView mIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException, which
      // only happens if the icon lookup before it succeeded.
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

      return new ItemHomeSelectedQuickEntryBinding((ConstraintLayout) rootView, mIvIcon,
          mLlContent, mTvContent, mTvNoAuthTips);
    }
    // The id here is the one that failed, for example R.id.mTvContent if the icon was found but
    // the content text was not. getResourceName throws Resources.NotFoundException if that id has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
