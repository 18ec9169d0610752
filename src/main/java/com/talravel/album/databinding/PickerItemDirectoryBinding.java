/*
 * Binds one directory list item: a LinearLayout root holding a cover image, a count label and a
 * name label. inflate builds the item and passes its root to bind. bind looks up the three
 * children by ID, cover first, and returns an immutable holder only if all are present. Otherwise
 * it throws, naming the first ID it could not find.
 */
package com.talravel.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.album.R;

public final class PickerItemDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDirCover;

  @NonNull
  public final TextView tvDirCount;

  @NonNull
  public final TextView tvDirName;

  private PickerItemDirectoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDirCover,
      @NonNull TextView tvDirCount, @NonNull TextView tvDirName) {
    this.rootView = rootView;
    this.ivDirCover = ivDirCover;
    this.tvDirCount = tvDirCount;
    this.tvDirName = tvDirName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the item root itself, which bind needs; parent, if
    // given, only supplies layout params unless attachToParent asks for addView, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.__picker_item_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerItemDirectoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cover, count, name; a null at any step breaks out with id holding that step's
    // ID, so for a layout missing both labels the error names tv_dir_count.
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

      // Reached only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new PickerItemDirectoryBinding((LinearLayout) rootView, ivDirCover, tvDirCount,
          tvDirName);
    }
    // id still holds the missing view's ID here; getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
