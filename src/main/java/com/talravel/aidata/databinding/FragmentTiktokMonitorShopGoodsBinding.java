/*
 * Holds the ConstraintLayout root of a layout together with its one required FrameLayout child,
 * mFlRootShopGoods. inflate creates the views and hands the root to bind, which fetches the child
 * by id; the holder is built only when that child exists, and otherwise an exception names the
 * absent id.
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

public final class FragmentTiktokMonitorShopGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mFlRootShopGoods;

  private FragmentTiktokMonitorShopGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mFlRootShopGoods) {
    this.rootView = rootView;
    this.mFlRootShopGoods = mFlRootShopGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokMonitorShopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokMonitorShopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tiktok_monitor_shop_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokMonitorShopGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // There is a single lookup, so the labelled block either returns the holder or exits with id
    // set for the error below.
    missingId: {
      FrameLayout mFlRootShopGoods = ViewBindings.findChildViewById(rootView, R.id.mFlRootShopGoods);
      if (mFlRootShopGoods == null) {
        id = R.id.mFlRootShopGoods;
        break missingId;
      }
      return new FragmentTiktokMonitorShopGoodsBinding((ConstraintLayout) rootView,
          mFlRootShopGoods);
    }
    // For example, the message reads Missing required view with ID: followed by
    // package:id/mFlRootShopGoods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
