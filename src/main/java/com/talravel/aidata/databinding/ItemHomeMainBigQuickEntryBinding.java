/*
 * Binds item_home_main_big_quick_entry, whose root is itself the only bound view: getRoot returns
 * the same ImageView that is exposed as mIv.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ItemHomeMainBigQuickEntryBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView mIv;

  private ItemHomeMainBigQuickEntryBinding(@NonNull ImageView rootView, @NonNull ImageView mIv) {
    this.rootView = rootView;
    this.mIv = mIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainBigQuickEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainBigQuickEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_main_big_quick_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainBigQuickEntryBinding bind(@NonNull View rootView) {
    // Rejects a null argument despite the @NonNull annotation, failing with the message rootView
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: mIv is the root cast to ImageView. A layout whose top element is
    // another class throws ClassCastException here instead of the missing-view error the other
    // bindings use.
    ImageView mIv = (ImageView) rootView;

    return new ItemHomeMainBigQuickEntryBinding((ImageView) rootView, mIv);
  }
}
