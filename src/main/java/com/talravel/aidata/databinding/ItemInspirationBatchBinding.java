/*
 * Wraps the item_inspiration_batch layout so callers reach its three image views (a mark flag, the
 * picture and a selection indicator) through fields. inflate builds the tree and forwards its root
 * to bind. bind resolves the images in the order mIconMarkFlag, mIvPicture, mIvSelected and throws
 * at the first one missing, naming its id.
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

public final class ItemInspirationBatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIconMarkFlag;

  @NonNull
  public final ImageView mIvPicture;

  @NonNull
  public final ImageView mIvSelected;

  private ItemInspirationBatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIconMarkFlag, @NonNull ImageView mIvPicture,
      @NonNull ImageView mIvSelected) {
    this.rootView = rootView;
    this.mIconMarkFlag = mIconMarkFlag;
    this.mIvPicture = mIvPicture;
    this.mIvSelected = mIvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; addView below attaches the root when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inspiration_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationBatchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mIconMarkFlag;
      // Each result is typed as ImageView by assignment, so a view with this id of another class
      // causes a ClassCastException rather than a null.
      ImageView mIconMarkFlag = ViewBindings.findChildViewById(rootView, id);
      if (mIconMarkFlag == null) {
        break missingId;
      }

      id = R.id.mIvPicture;
      ImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicture == null) {
        break missingId;
      }

      id = R.id.mIvSelected;
      ImageView mIvSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIvSelected == null) {
        break missingId;
      }

      // All three images are required and the root must be a ConstraintLayout for the cast to
      // succeed.
      return new ItemInspirationBatchBinding((ConstraintLayout) rootView, mIconMarkFlag,
          mIvPicture, mIvSelected);
    }
    // For example, if both mIvPicture and mIvSelected are missing, id holds R.id.mIvPicture
    // because the search stops there, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
