/*
 * Wraps one inflated photo item whose root is a SquareItemLayout and exposes its seven child views
 * as final fields, so callers reach them without repeated lookups. Either inflate overload loads
 * the layout and hands the root to bind, which looks up each required child by id and builds the
 * holder. A caller that already has the root can call bind directly. The binding holds view
 * references only and keeps no other state.
 */
package com.talravel.aidata.databinding;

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

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.album.photo.widget.SquareItemLayout;

public final class ItemPhotoUploadStyleBinding implements ViewBinding {
  /**
   * Root of the item; getRoot returns it typed as SquareItemLayout, so callers need no cast.
   */
  @NonNull
  private final com.talravel.album.photo.widget.SquareItemLayout rootView;

  @NonNull
  public final IconFontTextView itvCamera;

  @NonNull
  public final ImageView ivDisableMask;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so instances come only from bind, which has already checked that every field was
   * found and is non-null.
   */
  private ItemPhotoUploadStyleBinding(
      @NonNull com.talravel.album.photo.widget.SquareItemLayout rootView,
      @NonNull IconFontTextView itvCamera, @NonNull ImageView ivDisableMask,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivSelected, @NonNull LinearLayout llCamera,
      @NonNull TextView tvCamera, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.itvCamera = itvCamera;
    this.ivDisableMask = ivDisableMask;
    this.ivPhoto = ivPhoto;
    this.ivSelected = ivSelected;
    this.llCamera = llCamera;
    this.tvCamera = tvCamera;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public com.talravel.album.photo.widget.SquareItemLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static ItemPhotoUploadStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoUploadStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it build layout params from
    // parent; attaching is done separately below. If attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.item_photo_upload_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoUploadStyleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported below.
    int id;
    // Each lookup searches the views below the root and yields null when the id is absent; a null
    // breaks out of this labeled block to the throw and skips construction. Lookups run in field
    // order, so if iv_photo and tvSelect are both missing, the message names iv_photo.
    missingId: {
      id = R.id.itvCamera;
      IconFontTextView itvCamera = ViewBindings.findChildViewById(rootView, id);
      if (itvCamera == null) {
        break missingId;
      }

      id = R.id.ivDisableMask;
      ImageView ivDisableMask = ViewBindings.findChildViewById(rootView, id);
      if (ivDisableMask == null) {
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

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a SquareItemLayout.
      return new ItemPhotoUploadStyleBinding((com.talravel.album.photo.widget.SquareItemLayout) rootView,
          itvCamera, ivDisableMask, ivPhoto, ivSelected, llCamera, tvCamera, tvSelect);
    }
    // getResourceName turns the last attempted id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
