/*
 * Binds the picture detail item: a ConstraintLayout root holding a TagAutoOrientationLayout and an
 * ImageView, exposed as mFlContent and mIvPicture. inflate loads the layout and passes the root to
 * bind. bind checks that both children exist before building the holder, so a returned binding
 * never has null fields.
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
import com.talravel.aidata.widget.TagAutoOrientationLayout;

public final class ItemPictureDetailVpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagAutoOrientationLayout mFlContent;

  @NonNull
  public final ImageView mIvPicture;

  private ItemPictureDetailVpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagAutoOrientationLayout mFlContent, @NonNull ImageView mIvPicture) {
    this.rootView = rootView;
    this.mFlContent = mFlContent;
    this.mIvPicture = mIvPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureDetailVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDetailVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. Attaching happens below when attachToParent is true, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_picture_detail_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDetailVpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported below.
    int id;
    // Lookups go in the order mFlContent, then mIvPicture. If both are absent, the message names
    // mFlContent, since the first null breaks out before the second lookup runs.
    missingId: {
      id = R.id.mFlContent;
      TagAutoOrientationLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      id = R.id.mIvPicture;
      ImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicture == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout,
      // and only after both lookups have succeeded.
      return new ItemPictureDetailVpBinding((ConstraintLayout) rootView, mFlContent, mIvPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
