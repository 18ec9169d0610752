/*
 * Binds one photo grid item whose root is the custom SquareItemLayout. Inside are a photo image, a
 * selection image and a camera block made of a layout, an icon and a label. inflate builds the
 * item and passes the root to bind. bind looks up the five children by ID in a fixed order and
 * returns an immutable holder only if all are found. A missing child stops binding with an
 * exception naming the first absent ID.
 */
package com.talravel.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.album.R;
import com.talravel.album.photo.widget.SquareItemLayout;

public final class PickerItemPhotoBinding implements ViewBinding {
  /**
   * Typed as SquareItemLayout, so getRoot gives callers that custom type directly, with no cast on
   * their side.
   */
  @NonNull
  private final SquareItemLayout rootView;

  @NonNull
  public final ImageView itvCamera;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final TextView tvCamera;

  private PickerItemPhotoBinding(@NonNull SquareItemLayout rootView, @NonNull ImageView itvCamera,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivSelected, @NonNull LinearLayout llCamera,
      @NonNull TextView tvCamera) {
    this.rootView = rootView;
    this.itvCamera = itvCamera;
    this.ivPhoto = ivPhoto;
    this.ivSelected = ivSelected;
    this.llCamera = llCamera;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public SquareItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root, not parent, so bind receives the
    // SquareItemLayout; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.__picker_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run itvCamera, iv_photo, iv_selected, llCamera, tvCamera; if, for example, only
    // tvCamera is absent, the first four succeed and the error names tvCamera.
    missingId: {
      id = R.id.itvCamera;
      ImageView itvCamera = ViewBindings.findChildViewById(rootView, id);
      if (itvCamera == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast needs the layout root to be a
      // SquareItemLayout, and any other root type throws ClassCastException.
      return new PickerItemPhotoBinding((SquareItemLayout) rootView, itvCamera, ivPhoto, ivSelected,
          llCamera, tvCamera);
    }
    // id holds the ID whose lookup returned null; getResourceName makes it readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
