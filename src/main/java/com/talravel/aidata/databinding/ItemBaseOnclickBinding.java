/*
 * Binds the item_base_onclick layout, whose root view is a BaseTouchView, exposing it both as
 * getRoot() and as mVBase. inflate builds the view, and bind, after a null check, only casts the
 * root, so this binding has no child lookups or missing-id errors.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.BaseTouchView;

public final class ItemBaseOnclickBinding implements ViewBinding {
  @NonNull
  private final BaseTouchView rootView;

  @NonNull
  public final BaseTouchView mVBase;

  private ItemBaseOnclickBinding(@NonNull BaseTouchView rootView, @NonNull BaseTouchView mVBase) {
    this.rootView = rootView;
    this.mVBase = mVBase;
  }

  @Override
  @NonNull
  public BaseTouchView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseOnclickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseOnclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the view is attached explicitly below, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_base_onclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseOnclickBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BaseTouchView mVBase = (BaseTouchView) rootView;

    return new ItemBaseOnclickBinding((BaseTouchView) rootView, mVBase);
  }
}
