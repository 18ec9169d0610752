/*
 * Binds the item_base_picture_sub layout: a ConstraintLayout root with two RoundImageViews and two
 * ImageViews that bind finds by id. inflate creates the view and hands it to bind. bind returns a
 * binding only when all four children exist, and otherwise throws a NullPointerException naming
 * the first one missing, checked in the order mIvHead, mIvMultiple, mIvPicture, mIvSupport.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.RoundImageView;

public final class ItemBasePictureSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RoundImageView is the app's own class; the view with this id must be of that type, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView mIvHead;

  @NonNull
  public final ImageView mIvMultiple;

  @NonNull
  public final ImageView mIvPicture;

  @NonNull
  public final RoundImageView mIvSupport;

  private ItemBasePictureSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView mIvHead, @NonNull ImageView mIvMultiple,
      @NonNull ImageView mIvPicture, @NonNull RoundImageView mIvSupport) {
    this.rootView = rootView;
    this.mIvHead = mIvHead;
    this.mIvMultiple = mIvMultiple;
    this.mIvPicture = mIvPicture;
    this.mIvSupport = mIvSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasePictureSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasePictureSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's root while parent
    // still shapes its layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_base_picture_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasePictureSubBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view is missing; id holds its resource id.
    int id;
    missingId: {
      id = R.id.mIvHead;
      RoundImageView mIvHead = ViewBindings.findChildViewById(rootView, id);
      if (mIvHead == null) {
        break missingId;
      }

      id = R.id.mIvMultiple;
      ImageView mIvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (mIvMultiple == null) {
        break missingId;
      }

      id = R.id.mIvPicture;
      ImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicture == null) {
        break missingId;
      }

      id = R.id.mIvSupport;
      RoundImageView mIvSupport = ViewBindings.findChildViewById(rootView, id);
      if (mIvSupport == null) {
        break missingId;
      }

      return new ItemBasePictureSubBinding((ConstraintLayout) rootView, mIvHead, mIvMultiple,
          mIvPicture, mIvSupport);
    }
    // Example: if only mIvSupport is absent, the first three lookups pass, id ends as
    // R.id.mIvSupport, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
