/*
 * Gives typed access to the nav_header_main layout, which exposes only its ConstraintLayout root
 * and no child fields. inflate creates the views and bind wraps them.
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

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NavHeaderMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView only when asked, keeps the layout params
    // from parent either way.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // There are no child ids to resolve, so bind only rejects null. It relies on the cast to
    // enforce the root's type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NavHeaderMainBinding((ConstraintLayout) rootView);
  }
}
