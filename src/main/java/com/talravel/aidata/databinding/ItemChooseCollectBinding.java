/*
 * Wraps the item_choose_collect layout, whose root is itself a RoundImageView, so getRoot and
 * mIvPicture return the same view and bind needs no child lookups.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.RoundImageView;

public final class ItemChooseCollectBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  @NonNull
  public final RoundImageView mIvPicture;

  private ItemChooseCollectBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView mIvPicture) {
    this.rootView = rootView;
    this.mIvPicture = mIvPicture;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout's own view; when attachToParent is true
    // the view is added to the parent by addView instead.
    View root = inflater.inflate(R.layout.item_choose_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCollectBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check stops a binding from being built around a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RoundImageView throws ClassCastException here.
    RoundImageView mIvPicture = (RoundImageView) rootView;
    return new ItemChooseCollectBinding((RoundImageView) rootView, mIvPicture);
  }
}
