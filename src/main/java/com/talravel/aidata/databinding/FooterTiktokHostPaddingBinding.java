/*
 * Holds the footer_tiktok_host_padding layout. Its root is a plain View with no children bound, so
 * getRoot returns it with no cast and bind performs no lookups.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class FooterTiktokHostPaddingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FooterTiktokHostPaddingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterTiktokHostPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterTiktokHostPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; a true attachToParent adds the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_tiktok_host_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterTiktokHostPaddingBinding bind(@NonNull View rootView) {
    // Fails at bind time on a null root rather than storing null for getRoot to return.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterTiktokHostPaddingBinding(rootView);
  }
}
