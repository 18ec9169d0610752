/*
 * Binds item_upload_style: a ConstraintLayout root, also exposed as mCl, with an add icon, delete
 * and picture ImageViews and a TextView. inflate inflates the layout and passes its root to bind.
 * bind casts the root, then resolves the four children in order and throws with the resource name
 * of the first one absent. Apart from the layout resource, it mirrors ItemUploadSampleBinding
 * field for field.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemUploadStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An alias of rootView: bind fills both from the same cast root, so they always refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final IconFontTextView mIvAdd;

  @NonNull
  public final ImageView mIvDelete;

  @NonNull
  public final ImageView mIvPicture;

  @NonNull
  public final TextView mTvMainUrl;

  private ItemUploadStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull IconFontTextView mIvAdd, @NonNull ImageView mIvDelete,
      @NonNull ImageView mIvPicture, @NonNull TextView mTvMainUrl) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIvAdd = mIvAdd;
    this.mIvDelete = mIvDelete;
    this.mIvPicture = mIvPicture;
    this.mTvMainUrl = mTvMainUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind. A true
    // attachToParent requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_upload_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadStyleBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Cast before the child lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of any missing-view error.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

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

      // The last lookup; when it succeeds, every field has a non-null view and the constructor
      // runs.
      id = R.id.mTvMainUrl;
      TextView mTvMainUrl = ViewBindings.findChildViewById(rootView, R.id.mTvMainUrl);
      if (mTvMainUrl == null) {
        break missingId;
      }

      return new ItemUploadStyleBinding((ConstraintLayout) rootView, mCl, mIvAdd, mIvDelete,
          mIvPicture, mTvMainUrl);
    }
    // getResourceName converts the ID left in id into its resource name, so the exception
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
