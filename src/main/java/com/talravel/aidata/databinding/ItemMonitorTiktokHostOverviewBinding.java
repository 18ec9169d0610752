/*
 * Inflates or wraps item_monitor_tiktok_host_overview and exposes eleven typed child views: an
 * avatar image, host-name and fan-count text, a RecyclerView, two LinearLayouts, two
 * SaleNumberTextViews with two matching sign TextViews, and a plain View. bind looks them up in
 * declaration order, and the first one missing aborts with a NullPointerException naming its
 * resource. Only when all are found does it cast the root to ConstraintLayout and call the private
 * constructor. Both inflate overloads inflate and then delegate to bind, so every instance passes
 * the same checks.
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

public final class ItemMonitorTiktokHostOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as ConstraintLayout, so callers need no cast to use
   * ConstraintLayout methods.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvAvatar;

  @NonNull
  public final LinearLayout mLlSaleAmount;

  @NonNull
  public final LinearLayout mLlSaleVolume;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvFansNum;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final SaleNumberTextView mTvSaleAmount;

  @NonNull
  public final TextView mTvSaleAmountSign;

  @NonNull
  public final SaleNumberTextView mTvSaleVolume;

  @NonNull
  public final TextView mTvSaleVolumeSign;

  /**
   * Typed as plain View, so callers get only View methods, such as visibility, without a cast.
   */
  @NonNull
  public final View mViewCenter;

  private ItemMonitorTiktokHostOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvAvatar, @NonNull LinearLayout mLlSaleAmount,
      @NonNull LinearLayout mLlSaleVolume, @NonNull RecyclerView mRvList,
      @NonNull TextView mTvFansNum, @NonNull TextView mTvHostName,
      @NonNull SaleNumberTextView mTvSaleAmount, @NonNull TextView mTvSaleAmountSign,
      @NonNull SaleNumberTextView mTvSaleVolume, @NonNull TextView mTvSaleVolumeSign,
      @NonNull View mViewCenter) {
    this.rootView = rootView;
    this.mIvAvatar = mIvAvatar;
    this.mLlSaleAmount = mLlSaleAmount;
    this.mLlSaleVolume = mLlSaleVolume;
    this.mRvList = mRvList;
    this.mTvFansNum = mTvFansNum;
    this.mTvHostName = mTvHostName;
    this.mTvSaleAmount = mTvSaleAmount;
    this.mTvSaleAmountSign = mTvSaleAmountSign;
    this.mTvSaleVolume = mTvSaleVolume;
    this.mTvSaleVolumeSign = mTvSaleVolumeSign;
    this.mViewCenter = mViewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root element's layout params are not resolved against any
   * parent, and nothing is attached.
   */
  @NonNull
  public static ItemMonitorTiktokHostOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself, because attachToRoot is false. The optional addView step
   * adds the root as the last child of parent, and with attachToParent true a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ItemMonitorTiktokHostOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monitor_tiktok_host_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorTiktokHostOverviewBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in a fixed order, and the first null one ends the search. For
    // example, if only mTvFansNum is absent, the first four checks pass, the fifth breaks with id
    // set to R.id.mTvFansNum, and the six views after it are never looked up.
    missingId: {
      id = R.id.mIvAvatar;
      ImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.mLlSaleAmount;
      LinearLayout mLlSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleAmount == null) {
        break missingId;
      }

      id = R.id.mLlSaleVolume;
      LinearLayout mLlSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleVolume == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvFansNum;
      TextView mTvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvFansNum == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmount;
      // Both sale values are looked up as SaleNumberTextView. A view with this id of another type
      // fails with ClassCastException rather than the missing-view exception.
      SaleNumberTextView mTvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmount == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmountSign;
      TextView mTvSaleAmountSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmountSign == null) {
        break missingId;
      }

      id = R.id.mTvSaleVolume;
      SaleNumberTextView mTvSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleVolume == null) {
        break missingId;
      }

      id = R.id.mTvSaleVolumeSign;
      TextView mTvSaleVolumeSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleVolumeSign == null) {
        break missingId;
      }

      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenter == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The cast can still throw ClassCastException
      // if the inflated root is not a ConstraintLayout.
      return new ItemMonitorTiktokHostOverviewBinding((ConstraintLayout) rootView, mIvAvatar,
          mLlSaleAmount, mLlSaleVolume, mRvList, mTvFansNum, mTvHostName, mTvSaleAmount,
          mTvSaleAmountSign, mTvSaleVolume, mTvSaleVolumeSign, mViewCenter);
    }
    // getResourceName gives the package:type/entry form, so the exception text ends with something
    // like id/mTvFansNum after the package part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
