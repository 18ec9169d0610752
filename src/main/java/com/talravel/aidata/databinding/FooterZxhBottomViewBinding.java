/*
 * Wraps the footer_zxh_bottom_view layout, whose root is a single TextView. bind only rejects null
 * and casts, since there are no child views to find.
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

public final class FooterZxhBottomViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FooterZxhBottomViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterZxhBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterZxhBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's layout params; a true attachToParent
    // adds the root below and requires a non-null parent.
    View root = inflater.inflate(R.layout.footer_zxh_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterZxhBottomViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, failing only later through
    // getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root must be a TextView, else ClassCastException.
    return new FooterZxhBottomViewBinding((TextView) rootView);
  }
}
