/*
 * Binds the item_add_to_inspiration layout to typed fields, so callers reach its eleven child
 * views without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * every child by id and is the only caller of the private constructor. Once built, the object
 * cannot change: the root and each child are final references fixed at construction.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemAddToInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoverBottom;

  @NonNull
  public final ImageView ivCoverMask;

  @NonNull
  public final View mDisableMask;

  @NonNull
  public final IconFontTextView mIconGroup;

  @NonNull
  public final IconFontTextView mIconSubNext;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvParentDirName;

  @NonNull
  public final TextView mTvSelected;

  @NonNull
  public final View mViewNext;

  @NonNull
  public final TextView tvCollectState;

  private ItemAddToInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoverBottom, @NonNull ImageView ivCoverMask, @NonNull View mDisableMask,
      @NonNull IconFontTextView mIconGroup, @NonNull IconFontTextView mIconSubNext,
      @NonNull ImageView mIvCover, @NonNull TextView mTvName, @NonNull TextView mTvParentDirName,
      @NonNull TextView mTvSelected, @NonNull View mViewNext, @NonNull TextView tvCollectState) {
    this.rootView = rootView;
    this.ivCoverBottom = ivCoverBottom;
    this.ivCoverMask = ivCoverMask;
    this.mDisableMask = mDisableMask;
    this.mIconGroup = mIconGroup;
    this.mIconSubNext = mIconSubNext;
    this.mIvCover = mIvCover;
    this.mTvName = mTvName;
    this.mTvParentDirName = mTvParentDirName;
    this.mTvSelected = mTvSelected;
    this.mViewNext = mViewNext;
    this.tvCollectState = tvCollectState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddToInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddToInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root and not the
    // parent, which is what bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_add_to_inspiration, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddToInspirationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is declared outside the block so that, after a break, it still holds the id whose lookup
    // failed.
    missingId: {
      id = R.id.ivCoverBottom;
      ImageView ivCoverBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBottom == null) {
        break missingId;
      }

      id = R.id.ivCoverMask;
      ImageView ivCoverMask = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverMask == null) {
        break missingId;
      }

      id = R.id.mDisableMask;
      View mDisableMask = ViewBindings.findChildViewById(rootView, id);
      if (mDisableMask == null) {
        break missingId;
      }

      id = R.id.mIconGroup;
      IconFontTextView mIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (mIconGroup == null) {
        break missingId;
      }

      id = R.id.mIconSubNext;
      IconFontTextView mIconSubNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconSubNext == null) {
        break missingId;
      }

      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvParentDirName;
      TextView mTvParentDirName = ViewBindings.findChildViewById(rootView, id);
      if (mTvParentDirName == null) {
        break missingId;
      }

      id = R.id.mTvSelected;
      TextView mTvSelected = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelected == null) {
        break missingId;
      }

      id = R.id.mViewNext;
      View mViewNext = ViewBindings.findChildViewById(rootView, id);
      if (mViewNext == null) {
        break missingId;
      }

      id = R.id.tvCollectState;
      TextView tvCollectState = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout. No lookup
      // checks the root's own type, so this surfaces only after all eleven children were found.
      return new ItemAddToInspirationBinding((ConstraintLayout) rootView, ivCoverBottom, ivCoverMask,
          mDisableMask, mIconGroup, mIconSubNext, mIvCover, mTvName, mTvParentDirName, mTvSelected,
          mViewNext, tvCollectState);
    }
    // Turns the failed id into a resource name for the message. For example, if mDisableMask is
    // the first one absent, the break leaves id = R.id.mDisableMask and the text ends in a name of
    // the form package:id/mDisableMask. Views after the first missing one are never checked, so
    // only one missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
