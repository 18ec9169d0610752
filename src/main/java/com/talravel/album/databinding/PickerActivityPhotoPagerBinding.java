/*
 * Binds the photo pager activity layout: a FrameLayout container and a toolbar that gets its own
 * nested binding. inflate creates the view tree and hands the root to bind. bind looks up both
 * children by ID in a fixed order and builds the object only when both are found. Otherwise it
 * throws, naming the first ID that was missing. Callers reach the toolbar's inner views through
 * mToolBar instead of looking them up again.
 */
package com.talravel.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.album.R;

public final class PickerActivityPhotoPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PickerToolbarBinding mToolBar;

  private PickerActivityPhotoPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull PickerToolbarBinding mToolBar) {
    this.rootView = rootView;
    this.container = container;
    this.mToolBar = mToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerActivityPhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerActivityPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root itself, which bind
    // needs; attaching, when asked for, is done by hand, and then parent must be non-null.
    View root = inflater.inflate(R.layout.__picker_activity_photo_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerActivityPhotoPagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, container first; the first null jumps past the constructor with id
    // naming that view.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      View mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }
      // The toolbar is held as a nested binding built from its found view, not as a plain View, so
      // callers use mToolBar's own fields.
      PickerToolbarBinding binding_mToolBar = PickerToolbarBinding.bind(mToolBar);

      return new PickerActivityPhotoPagerBinding((ConstraintLayout) rootView, container,
          binding_mToolBar);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name, such as one
    // ending in id/mToolBar, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
