/*
 * Binds the item_browse_picture_detail_vp layout: a ConstraintLayout root holding a
 * TagAutoOrientationLayout and an ImageView. inflate builds the tree and passes its root to bind.
 * bind resolves mFlContent first and then mIvPicture, and builds the binding only if both exist.
 * The binding only stores view references and does nothing to the views.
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

public final class ItemBrowsePictureDetailVpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagAutoOrientationLayout mFlContent;

  @NonNull
  public final ImageView mIvPicture;

  private ItemBrowsePictureDetailVpBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBrowsePictureDetailVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowsePictureDetailVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is left to addView below.
    // A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_browse_picture_detail_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowsePictureDetailVpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves the failing id behind for the
      // message. If mFlContent is absent, the ImageView is never looked up.
      id = R.id.mFlContent;
      // The view with this id must be a TagAutoOrientationLayout or a subclass, or the generic
      // result throws ClassCastException on assignment.
      TagAutoOrientationLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      id = R.id.mIvPicture;
      ImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicture == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root type and throws ClassCastException
      // otherwise.
      return new ItemBrowsePictureDetailVpBinding((ConstraintLayout) rootView, mFlContent,
          mIvPicture);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
