/*
 * Binds the photo picker activity layout, whose ConstraintLayout root holds a container, a back
 * area, an auth-tips RecyclerView and three text views. inflate builds the tree and passes its
 * root to bind. bind then resolves every child by ID in a fixed order. It returns an immutable
 * holder only when all six are present. If any is missing it throws, naming the first missing one,
 * so callers never see a partly bound object.
 */
package com.talravel.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.album.R;

public final class PickerActivityPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RecyclerView mRvAuthTips;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private PickerActivityPhotoPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout flBack,
      @NonNull RecyclerView mRvAuthTips, @NonNull TextView tvBack, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.flBack = flBack;
    this.mRvAuthTips = mRvAuthTips;
    this.tvBack = tvBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the inflated root, not parent, which is why
    // attaching is done separately below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.__picker_activity_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerActivityPhotoPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, fl_back, mRvAuthTips, tv_back, tv_right, tv_title; if, for example,
    // both tv_back and tv_title are absent, the loop breaks at tv_back and the error names
    // tv_back.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Each lookup searches the views beneath the root, not the root itself, and its result is
      // cast to the declared type; a view of another type with this ID throws ClassCastException
      // instead of being skipped.
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.mRvAuthTips;
      RecyclerView mRvAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (mRvAuthTips == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new PickerActivityPhotoPickerBinding((ConstraintLayout) rootView, container, flBack,
          mRvAuthTips, tvBack, tvRight, tvTitle);
    }
    // id still holds the last ID tried, which is the one that was missing; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
