/*
 * Wraps the header_shop_down_notice layout, which exposes no child views, only its LinearLayout
 * root. inflate builds the tree, and bind checks the root for null and casts it, so a root of
 * another type fails with ClassCastException.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class HeaderShopDownNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderShopDownNoticeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderShopDownNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderShopDownNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.header_shop_down_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderShopDownNoticeBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at runtime, so this test is what turns a null root
    // into a NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderShopDownNoticeBinding((LinearLayout) rootView);
  }
}
