/*
 * Binds a layout made of a single view, which serves both as the root and as mViewBackGround. bind
 * does no lookup and only rejects a null root.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ItemPreviewIndexBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Alias of the root view, so styling applied here changes getRoot() as well.
   */
  @NonNull
  public final View mViewBackGround;

  private ItemPreviewIndexBinding(@NonNull View rootView, @NonNull View mViewBackGround) {
    this.rootView = rootView;
    this.mViewBackGround = mViewBackGround;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_preview_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewIndexBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast to View always succeeds for a non-null root, so no type check applies here.
    View mViewBackGround = (View) rootView;

    return new ItemPreviewIndexBinding(rootView, mViewBackGround);
  }
}
