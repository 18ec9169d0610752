/*
 * Binds the item_brand_base_picture layout: a ConstraintLayout root with an ImageView and three
 * TextViews, exposed as final fields. inflate creates the tree and passes its root to bind. bind
 * looks up the four children in order and stops at the first one that is missing. Each instance
 * keeps references to one inflated tree only.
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

public final class ItemBrandBasePictureBinding implements ViewBinding {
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

  private ItemBrandBasePictureBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBrandBasePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBasePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards, so the root passed to bind is
    // the new item view. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_brand_base_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBasePictureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Every lookup first records its id. If mIvPicture is missing, the first check breaks, and
      // id still holds the mIvPicture id for the error message.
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

      // The last lookup. Only when it succeeds does control reach the constructor call.
      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException on this cast.
      return new ItemBrandBasePictureBinding((ConstraintLayout) rootView, mIvPicture,
          mTvChineseName, mTvDate, mTvName);
    }
    // The resource name, not the raw integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
