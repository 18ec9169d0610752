/*
 * Binds the activity_zxh_brand_lib layout, which exposes no child views: the object holds only the
 * ConstraintLayout root, reached through getRoot. inflate builds the tree and hands the root to
 * bind, which only checks and casts it.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ActivityZxhBrandLibBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityZxhBrandLibBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxhBrandLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxhBrandLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_zxh_brand_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxhBrandLibBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast are the only validation. A null root throws
    // NullPointerException with the message rootView, and a root that is not a ConstraintLayout
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityZxhBrandLibBinding((ConstraintLayout) rootView);
  }
}
