/*
 * Binds the dialog_camera_design_item layout: a ConstraintLayout root that also serves as the
 * design container, a close icon, a down row with its image, and a height-capped list. Both
 * inflate overloads hand the inflated root to bind. bind resolves the four child views in a fixed
 * order and throws on the first one that is absent, so a returned binding has every field set.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;

public final class DialogCameraDesignItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view. bind casts the root instead of searching for it, so
   * this field never appears in the missing-ID checks.
   */
  @NonNull
  public final ConstraintLayout mClDesign;

  @NonNull
  public final LinearLayout mClDown;

  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final ImageView mIvDown;

  @NonNull
  public final MaxHeightRecyclerView mRvDesign;

  private DialogCameraDesignItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClDesign, @NonNull LinearLayout mClDown,
      @NonNull IconFontTextView mIconClose, @NonNull ImageView mIvDown,
      @NonNull MaxHeightRecyclerView mRvDesign) {
    this.rootView = rootView;
    this.mClDesign = mClDesign;
    this.mClDown = mClDown;
    this.mIconClose = mIconClose;
    this.mIvDown = mIvDown;
    this.mRvDesign = mRvDesign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraDesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraDesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and the parent, when given, only supplies layout params here.
    // Calling with attachToParent true and a null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_camera_design_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraDesignItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root itself becomes mClDesign. If the layout's root is not a ConstraintLayout, this
      // cast throws ClassCastException before any ID is checked.
      ConstraintLayout mClDesign = (ConstraintLayout) rootView;

      id = R.id.mClDown;
      LinearLayout mClDown = ViewBindings.findChildViewById(rootView, id);
      if (mClDown == null) {
        break missingId;
      }

      id = R.id.mIconClose;
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      ImageView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mRvDesign;
      MaxHeightRecyclerView mRvDesign = ViewBindings.findChildViewById(rootView, id);
      if (mRvDesign == null) {
        break missingId;
      }

      return new DialogCameraDesignItemBinding((ConstraintLayout) rootView, mClDesign, mClDown,
          mIconClose, mIvDown, mRvDesign);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // text shows a readable name such as one ending in id/mIvDown rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
