/*
 * Wraps the root of a layout that exposes no child views, so its only job is to load, optionally
 * attach and null-check that root.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ItemPointBlackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemPointBlackBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attachment under this
    // method's control. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_point_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointBlackBinding bind(@NonNull View rootView) {
    // Guards against a null root, which would otherwise be stored and returned from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPointBlackBinding(rootView);
  }
}
