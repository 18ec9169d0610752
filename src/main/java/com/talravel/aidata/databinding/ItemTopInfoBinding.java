/*
 * Binds the two TextViews of item_top_info, whose root is a LinearLayout. inflate creates the
 * layout, and bind finds mTvTopInfo then mTvTopTitle below the root, throwing for the first one
 * that is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemTopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvTopInfo;

  @NonNull
  public final TextView mTvTopTitle;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ItemTopInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvTopInfo,
      @NonNull TextView mTvTopTitle) {
    this.rootView = rootView;
    this.mTvTopInfo = mTvTopInfo;
    this.mTvTopTitle = mTvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_top_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.mTvTopInfo;
      TextView mTvTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopInfo == null) {
        break missingId;
      }

      id = R.id.mTvTopTitle;
      TextView mTvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, not the ConstraintLayout used by the
      // other item bindings; any other root class throws ClassCastException here.
      return new ItemTopInfoBinding((LinearLayout) rootView, mTvTopInfo, mTvTopTitle);
    }
    // With both children absent, mTvTopInfo is checked first, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
