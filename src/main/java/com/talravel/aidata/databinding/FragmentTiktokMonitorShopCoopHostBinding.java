/*
 * Wraps a layout whose root is a ConstraintLayout and keeps a typed handle to its one required
 * FrameLayout child. Both inflate overloads end in bind, which finds the child by id and either
 * builds the holder or throws, so every instance has both views set.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentTiktokMonitorShopCoopHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mFlRootShopCoopHost;

  /**
   * Private, so instances come only from bind, after the child was found.
   */
  private FragmentTiktokMonitorShopCoopHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mFlRootShopCoopHost) {
    this.rootView = rootView;
    this.mFlRootShopCoopHost = mFlRootShopCoopHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokMonitorShopCoopHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokMonitorShopCoopHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the inflater the parent but false for attaching lets it create layout params for the
    // root from that parent while the attach is done below; with attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_tiktok_monitor_shop_coop_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokMonitorShopCoopHostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      FrameLayout mFlRootShopCoopHost = ViewBindings.findChildViewById(rootView, R.id.mFlRootShopCoopHost);
      if (mFlRootShopCoopHost == null) {
        id = R.id.mFlRootShopCoopHost;
        break missingId;
      }
      return new FragmentTiktokMonitorShopCoopHostBinding((ConstraintLayout) rootView,
          mFlRootShopCoopHost);
    }
    // getResourceName turns the int id into a name like package:id/mFlRootShopCoopHost, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
