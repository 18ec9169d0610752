/*
 * Binds the item_round_img layout: two ImageViews and a RoundImageView inside a ConstraintLayout
 * root. Either inflate overload inflates the layout and passes the root to bind. bind finds the
 * three children in field order, and the first one missing stops it with an exception.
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

public final class ItemRoundImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIconVideo;

  @NonNull
  public final ImageView mIvMultiple;

  /**
   * Declared as RoundImageView, so the view laid out under mIvPicture must be of that class, not
   * just any ImageView.
   */
  @NonNull
  public final RoundImageView mIvPicture;

  private ItemRoundImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIconVideo,
      @NonNull ImageView mIvMultiple, @NonNull RoundImageView mIvPicture) {
    this.rootView = rootView;
    this.mIconVideo = mIconVideo;
    this.mIvMultiple = mIvMultiple;
    this.mIvPicture = mIvPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoundImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as false, so this call never adds the view itself; the explicit
    // addView below does, and only when the flag is true.
    View root = inflater.inflate(R.layout.item_round_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundImgBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves id set to that child's ID and jumps past the return.
    missingId: {
      id = R.id.mIconVideo;
      ImageView mIconVideo = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideo == null) {
        break missingId;
      }

      id = R.id.mIvMultiple;
      ImageView mIvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (mIvMultiple == null) {
        break missingId;
      }

      id = R.id.mIvPicture;
      // The typed assignment casts the found view, so a plain ImageView under this ID throws
      // ClassCastException instead of breaking to the missing-ID path.
      RoundImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicture == null) {
        break missingId;
      }

      return new ItemRoundImgBinding((ConstraintLayout) rootView, mIconVideo, mIvMultiple,
          mIvPicture);
    }
    // Builds the message from the resource name, such as package:id/mIconVideo when the first
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
