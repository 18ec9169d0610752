/*
 * Wraps the footer_bottom_view layout, whose root is itself a TextView. There are no child views
 * to look up, so bind only checks for null and casts the root.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class FooterBottomViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FooterBottomViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only borrows parent's layout params; adding the root to
    // parent happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.footer_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBottomViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, to fail only when getRoot's result is
    // used, so this check fails early instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root must be a TextView, or this cast throws ClassCastException.
    return new FooterBottomViewBinding((TextView) rootView);
  }
}
