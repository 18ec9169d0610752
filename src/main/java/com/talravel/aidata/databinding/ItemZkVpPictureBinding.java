/*
 * Binds the item_zk_vp_picture layout, whose only view is an ImageView used both as root and as
 * ivPicture. bind casts rather than searching, so the two fields always refer to the same object.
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

public final class ItemZkVpPictureBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivPicture;

  private ItemZkVpPictureBinding(@NonNull ImageView rootView, @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZkVpPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZkVpPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the layout params only. The view is attached by addView when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_zk_vp_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZkVpPictureBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored and fail only when
    // used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivPicture = (ImageView) rootView;

    return new ItemZkVpPictureBinding((ImageView) rootView, ivPicture);
  }
}
