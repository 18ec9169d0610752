/*
 * Wraps the item_inspiration_menber_list layout in an object holding its ConstraintLayout root,
 * one ImageView and three TextViews. Callers either inflate through one of the two overloads,
 * which delegate to bind, or call bind on a root they already hold. bind fails fast on the first
 * required id it cannot find.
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

public final class ItemInspirationMenberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final TextView mTvAdd;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvType;

  /**
   * Private, so construction happens only inside bind, once all four views are known to be
   * non-null.
   */
  private ItemInspirationMenberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvCover, @NonNull TextView mTvAdd, @NonNull TextView mTvName,
      @NonNull TextView mTvType) {
    this.rootView = rootView;
    this.mIvCover = mIvCover;
    this.mTvAdd = mTvAdd;
    this.mTvName = mTvName;
    this.mTvType = mTvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationMenberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationMenberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on purpose and attaches afterwards only when asked; a null parent combined
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_inspiration_menber_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationMenberListBinding bind(@NonNull View rootView) {
    int id;
    // The order here fixes which missing view is reported: if both mTvName and mTvType are absent,
    // only mTvName appears in the exception.
    missingId: {
      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mTvAdd;
      TextView mTvAdd = ViewBindings.findChildViewById(rootView, id);
      if (mTvAdd == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ItemInspirationMenberListBinding((ConstraintLayout) rootView, mIvCover, mTvAdd,
          mTvName, mTvType);
    }
    // Converts the id of the first missing view into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
