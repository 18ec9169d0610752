/*
 * Binds a LinearLayout item from R.layout.item_auth_tips that has two TextViews. bind resolves
 * mTvDetail first and then mTvTitle, and throws naming whichever is missing first, so callers get
 * both references or none.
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

public final class ItemAuthTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Both parameters are TextViews, so only keeping this detail-then-title order in step with
   * bind's call keeps the two from being swapped.
   */
  private ItemAuthTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvDetail,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mTvDetail = mTvDetail;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView attaches afterwards when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_auth_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root cast assumes R.layout.item_auth_tips has a LinearLayout at its top.
      return new ItemAuthTipsBinding((LinearLayout) rootView, mTvDetail, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
