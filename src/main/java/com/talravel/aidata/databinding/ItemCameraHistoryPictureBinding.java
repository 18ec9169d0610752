/*
 * Binds a layout whose root is itself an ImageView, so rootView and mIvPicture hold the same
 * object. inflate builds the item_camera_history_picture tree and passes it to bind. bind casts
 * the root and performs no id lookup, so the only failures are a null root or a root of another
 * type.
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

public final class ItemCameraHistoryPictureBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView mIvPicture;

  private ItemCameraHistoryPictureBinding(@NonNull ImageView rootView,
      @NonNull ImageView mIvPicture) {
    this.rootView = rootView;
    this.mIvPicture = mIvPicture;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraHistoryPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraHistoryPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView when requested, so bind always gets the
    // ImageView itself. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_camera_history_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraHistoryPictureBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not an ImageView.
    ImageView mIvPicture = (ImageView) rootView;

    return new ItemCameraHistoryPictureBinding((ImageView) rootView, mIvPicture);
  }
}
