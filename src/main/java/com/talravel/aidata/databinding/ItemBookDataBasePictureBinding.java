/*
 * Binds the item_book_data_base_picture layout: a ConstraintLayout root with one ImageView and
 * three TextViews, exposed as public final fields. inflate builds the view tree and passes its
 * root to bind. bind finds each child by id in a fixed order and builds the binding only when all
 * four are present. Each binding keeps references to the views of one inflated tree and holds no
 * other state.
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

public final class ItemBookDataBasePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvPicture;

  @NonNull
  public final TextView mTvChineseName;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvName;

  private ItemBookDataBasePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvPicture, @NonNull TextView mTvChineseName, @NonNull TextView mTvDate,
      @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mIvPicture = mIvPicture;
    this.mTvChineseName = mTvChineseName;
    this.mTvDate = mTvDate;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDataBasePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so the
    // root's own layout_width and layout_height attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDataBasePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind always receives the inflated
    // root, not the parent that the inflater would return when attaching. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_book_data_base_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDataBasePictureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if mTvDate is absent, two lookups succeed, the third breaks, and the message
      // names the mTvDate resource.
      id = R.id.mIvPicture;
      ImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicture == null) {
        break missingId;
      }

      id = R.id.mTvChineseName;
      TextView mTvChineseName = ViewBindings.findChildViewById(rootView, id);
      if (mTvChineseName == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ItemBookDataBasePictureBinding((ConstraintLayout) rootView, mIvPicture,
          mTvChineseName, mTvDate, mTvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
