/*
 * Binds the item_streamer_follow layout to five child views: an IconFontTextView, an ImageView,
 * two TextViews and a LoadingButton. inflate builds the tree, attaches it to a parent if asked,
 * and passes it to bind. bind looks up each child by id in a fixed order and throws on the first
 * one that is missing, so a returned binding never holds a null view. getRoot returns the
 * ConstraintLayout root.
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
import com.talravel.aidata.widget.LoadingButton;

public final class ItemStreamerFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found under this id must be an IconFontTextView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final IconFontTextView mIconSubscribeDown;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvSign;

  @NonNull
  public final LoadingButton mTvSubscribe;

  private ItemStreamerFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconSubscribeDown, @NonNull ImageView mIvHeader,
      @NonNull TextView mTvName, @NonNull TextView mTvSign,
      @NonNull LoadingButton mTvSubscribe) {
    this.rootView = rootView;
    this.mIconSubscribeDown = mIconSubscribeDown;
    this.mIvHeader = mIvHeader;
    this.mTvName = mTvName;
    this.mTvSign = mTvSign;
    this.mTvSubscribe = mTvSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamerFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamerFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create fitting layout params. The root is added to parent
    // afterwards, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_streamer_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamerFollowBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each search, so a break leaves it at the failing lookup. For example, if
    // mIconSubscribeDown, mIvHeader and mTvName are found but mTvSign is not, id is R.id.mTvSign
    // and mTvSubscribe is never checked.
    missingId: {
      id = R.id.mIconSubscribeDown;
      IconFontTextView mIconSubscribeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconSubscribeDown == null) {
        break missingId;
      }

      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvSign;
      TextView mTvSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvSign == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      // Built only after all five lookups return views; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemStreamerFollowBinding((ConstraintLayout) rootView, mIconSubscribeDown,
          mIvHeader, mTvName, mTvSign, mTvSubscribe);
    }
    // The resource name of the failing id makes the exception message point to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
