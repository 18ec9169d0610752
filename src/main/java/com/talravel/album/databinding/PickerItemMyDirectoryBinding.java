/*
 * Binds a directory item laid out in a ConstraintLayout. Beyond the cover, count and name, it
 * holds a selection image and a plain sign view. inflate builds the item and hands its root to
 * bind. bind resolves all five children by ID in a fixed order. It constructs the immutable holder
 * only when every lookup succeeds. Otherwise it throws an exception naming the first missing ID,
 * so the fields of any instance are all non-null.
 */
package com.talravel.album.databinding;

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

import com.talravel.album.R;

public final class PickerItemMyDirectoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDirCover;

  @NonNull
  public final TextView tvDirCount;

  @NonNull
  public final TextView tvDirName;

  /**
   * Declared as ImageView although its name starts with tv; the lookup in bind casts to ImageView,
   * so the layout's view with this ID must be an image view.
   */
  @NonNull
  public final ImageView tvSelect;

  /**
   * Held as a plain View, so only generic View operations such as visibility are reachable without
   * a cast.
   */
  @NonNull
  public final View vDirSign;

  private PickerItemMyDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDirCover, @NonNull TextView tvDirCount, @NonNull TextView tvDirName,
      @NonNull ImageView tvSelect, @NonNull View vDirSign) {
    this.rootView = rootView;
    this.ivDirCover = ivDirCover;
    this.tvDirCount = tvDirCount;
    this.tvDirName = tvDirName;
    this.tvSelect = tvSelect;
    this.vDirSign = vDirSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerItemMyDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerItemMyDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated item root, which is what bind expects; attaching happens
    // separately and then needs a non-null parent.
    View root = inflater.inflate(R.layout.__picker_item_my_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerItemMyDirectoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cover, count, name, select, sign; the first null jumps to the error path with id
    // set to that view's ID.
    missingId: {
      id = R.id.iv_dir_cover;
      ImageView ivDirCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDirCover == null) {
        break missingId;
      }

      id = R.id.tv_dir_count;
      TextView tvDirCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDirCount == null) {
        break missingId;
      }

      id = R.id.tv_dir_name;
      TextView tvDirName = ViewBindings.findChildViewById(rootView, id);
      if (tvDirName == null) {
        break missingId;
      }

      // The result is cast to ImageView at this assignment, so a view of another type with this ID
      // throws ClassCastException rather than failing the null check.
      id = R.id.tv_select;
      ImageView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.v_dir_sign;
      View vDirSign = ViewBindings.findChildViewById(rootView, id);
      if (vDirSign == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new PickerItemMyDirectoryBinding((ConstraintLayout) rootView, ivDirCover, tvDirCount,
          tvDirName, tvSelect, vDirSign);
    }
    // getResourceName converts the last ID tried, which is the missing one, into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
