/*
 * Holds the views of item_inspiration_picture: a project RoundImageView, two ImageViews and a
 * TextView under a ConstraintLayout root. Inflation goes through the two inflate overloads into
 * bind, or bind is called on an existing root. bind looks up all four ids in order, throws if any
 * is missing, and only then builds the binding with its final fields.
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
import com.talravel.aidata.common.widget.RoundImageView;

public final class ItemInspirationPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIconVideo;

  @NonNull
  public final ImageView mIvMultiple;

  /**
   * Declared as RoundImageView rather than ImageView, so bind's typed assignment needs the layout
   * to use that class for mIvPicture.
   */
  @NonNull
  public final RoundImageView mIvPicture;

  @NonNull
  public final TextView mTvGuide;

  /**
   * Private, so the only way to get an instance is through bind, after all four lookups succeed.
   */
  private ItemInspirationPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIconVideo, @NonNull ImageView mIvMultiple,
      @NonNull RoundImageView mIvPicture, @NonNull TextView mTvGuide) {
    this.rootView = rootView;
    this.mIconVideo = mIconVideo;
    this.mIvMultiple = mIvMultiple;
    this.mIvPicture = mIvPicture;
    this.mTvGuide = mTvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout parameters. The attach below is
    // explicit and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_inspiration_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationPictureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks out with id still set to that
    // view's id.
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
      RoundImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicture == null) {
        break missingId;
      }

      id = R.id.mTvGuide;
      TextView mTvGuide = ViewBindings.findChildViewById(rootView, id);
      if (mTvGuide == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; another type
      // throws ClassCastException here.
      return new ItemInspirationPictureBinding((ConstraintLayout) rootView, mIconVideo, mIvMultiple,
          mIvPicture, mTvGuide);
    }
    // Example: if mIconVideo and mIvMultiple are found but mIvPicture is not, the message names
    // mIvPicture and mTvGuide is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
