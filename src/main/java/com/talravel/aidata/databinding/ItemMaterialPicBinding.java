/*
 * Wraps the item_material_pic layout, whose root is itself the only bound view, an ImageView.
 * inflate parses the layout and passes the root to bind, which needs no child lookups.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ItemMaterialPicBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView mIvPicture;

  private ItemMaterialPicBinding(@NonNull ImageView rootView, @NonNull ImageView mIvPicture) {
    this.rootView = rootView;
    this.mIvPicture = mIvPicture;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_material_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialPicBinding bind(@NonNull View rootView) {
    // An explicit null check reports a null root as NullPointerException with the message rootView
    // instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as mIvPicture, so both fields refer to the same ImageView. A root of
    // another type throws ClassCastException here.
    ImageView mIvPicture = (ImageView) rootView;

    return new ItemMaterialPicBinding((ImageView) rootView, mIvPicture);
  }
}
