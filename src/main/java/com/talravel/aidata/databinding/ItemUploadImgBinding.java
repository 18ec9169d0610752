/*
 * Binds item_upload_img: an add icon (IconFontTextView), a delete ImageView and a picture
 * ImageView inside a ConstraintLayout root. inflate produces the view tree and passes its root to
 * bind. bind resolves the three children in the order add, delete, picture, returning a binding
 * only when all three exist; otherwise it throws with the resource name of the first one absent.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemUploadImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the generic lookup result to this type, so a view with ID mIvAdd of another class
   * fails there with ClassCastException.
   */
  @NonNull
  public final IconFontTextView mIvAdd;

  @NonNull
  public final ImageView mIvDelete;

  @NonNull
  public final ImageView mIvPicture;

  private ItemUploadImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIvAdd, @NonNull ImageView mIvDelete,
      @NonNull ImageView mIvPicture) {
    this.rootView = rootView;
    this.mIvAdd = mIvAdd;
    this.mIvDelete = mIvDelete;
    this.mIvPicture = mIvPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take LayoutParams from it.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadImgBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Example: if mIvDelete is absent, mIvAdd is found, id becomes R.id.mIvDelete, the break
      // skips the picture lookup, and the message names mIvDelete.
      id = R.id.mIvAdd;
      IconFontTextView mIvAdd = ViewBindings.findChildViewById(rootView, R.id.mIvAdd);
      if (mIvAdd == null) {
        break missingId;
      }

      id = R.id.mIvDelete;
      ImageView mIvDelete = ViewBindings.findChildViewById(rootView, R.id.mIvDelete);
      if (mIvDelete == null) {
        break missingId;
      }

      id = R.id.mIvPicture;
      ImageView mIvPicture = ViewBindings.findChildViewById(rootView, R.id.mIvPicture);
      if (mIvPicture == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all three children are found,
      // so a missing child is reported ahead of a wrong root type.
      return new ItemUploadImgBinding((ConstraintLayout) rootView, mIvAdd, mIvDelete, mIvPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
