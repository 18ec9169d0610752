/*
 * Inflates or wraps item_monitor_tiktok_shop_coop_host and exposes nine typed child views: an
 * avatar image, a RecyclerView, a LinearLayout, host-id and host-name text, and two title
 * TextViews with two SaleNumberTextView values paired as One and Two. bind looks them up in
 * declaration order and throws a NullPointerException naming the first missing one. Only after all
 * nine are found does it cast the root to ConstraintLayout and call the private constructor. Both
 * inflate overloads end in bind, so every instance comes from that check.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemMonitorTiktokShopCoopHostBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvAvatar;

  @NonNull
  public final RecyclerView mRvList;

  /**
   * Declared and looked up as LinearLayout, so the view with this id in the layout must be a
   * LinearLayout or one of its subclasses.
   */
  @NonNull
  public final LinearLayout mRvListCoop;

  @NonNull
  public final TextView mTvHostId;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final TextView mTvTitleOne;

  @NonNull
  public final TextView mTvTitleTwo;

  @NonNull
  public final SaleNumberTextView mTvValueOne;

  @NonNull
  public final SaleNumberTextView mTvValueTwo;

  private ItemMonitorTiktokShopCoopHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvAvatar, @NonNull RecyclerView mRvList,
      @NonNull LinearLayout mRvListCoop, @NonNull TextView mTvHostId,
      @NonNull TextView mTvHostName, @NonNull TextView mTvTitleOne, @NonNull TextView mTvTitleTwo,
      @NonNull SaleNumberTextView mTvValueOne, @NonNull SaleNumberTextView mTvValueTwo) {
    this.rootView = rootView;
    this.mIvAvatar = mIvAvatar;
    this.mRvList = mRvList;
    this.mRvListCoop = mRvListCoop;
    this.mTvHostId = mTvHostId;
    this.mTvHostName = mTvHostName;
    this.mTvTitleOne = mTvTitleOne;
    this.mTvTitleTwo = mTvTitleTwo;
    this.mTvValueOne = mTvValueOne;
    this.mTvValueTwo = mTvValueTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with no parent, so nothing is attached and no parent resolves
   * the root's layout params.
   */
  @NonNull
  public static ItemMonitorTiktokShopCoopHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflated root is what gets bound. attachToParent true
   * adds it afterwards through addView, which throws NullPointerException on a null parent.
   */
  @NonNull
  public static ItemMonitorTiktokShopCoopHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monitor_tiktok_shop_coop_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorTiktokShopCoopHostBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break reports exactly the view that was missing. For
    // example, with mTvTitleTwo absent, six checks pass, the seventh breaks, and mTvValueOne and
    // mTvValueTwo are never looked up.
    missingId: {
      id = R.id.mIvAvatar;
      ImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvListCoop;
      // findChildViewById returns its result cast to the declared LinearLayout type, so a view
      // with this id of another type throws ClassCastException here rather than the missing-view
      // exception.
      LinearLayout mRvListCoop = ViewBindings.findChildViewById(rootView, id);
      if (mRvListCoop == null) {
        break missingId;
      }

      id = R.id.mTvHostId;
      TextView mTvHostId = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostId == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvTitleOne;
      TextView mTvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleOne == null) {
        break missingId;
      }

      id = R.id.mTvTitleTwo;
      TextView mTvTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleTwo == null) {
        break missingId;
      }

      id = R.id.mTvValueOne;
      SaleNumberTextView mTvValueOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvValueOne == null) {
        break missingId;
      }

      id = R.id.mTvValueTwo;
      SaleNumberTextView mTvValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvValueTwo == null) {
        break missingId;
      }

      // Reached only with all nine views present. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ItemMonitorTiktokShopCoopHostBinding((ConstraintLayout) rootView, mIvAvatar,
          mRvList, mRvListCoop, mTvHostId, mTvHostName, mTvTitleOne, mTvTitleTwo, mTvValueOne,
          mTvValueTwo);
    }
    // Resolves the failing id to its resource name so the exception message names the missing view
    // instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
