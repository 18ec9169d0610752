/*
 * Inflates or wraps item_monitor_tiktok_live and exposes twelve typed child views, among them a
 * LottieAnimationView, avatar and cover images, a RecyclerView, date, title and streamer-name
 * text, two LinearLayouts, two SaleNumberTextViews and a plain View. bind finds them in
 * declaration order and throws a NullPointerException naming the first one missing. The root is
 * cast to ConstraintLayout only once all twelve are found. Both inflate overloads pass through
 * bind, and the constructor is private, so no instance exists with a null view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemMonitorTiktokLiveBinding implements ViewBinding {
  /**
   * getRoot returns this already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView mAV;

  @NonNull
  public final ImageView mIvAvatar;

  @NonNull
  public final ImageView mIvLiveCover;

  @NonNull
  public final LinearLayout mLlLiveSaleAmount;

  @NonNull
  public final LinearLayout mLlLiveSaleVolume;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvLiveDate;

  @NonNull
  public final SaleNumberTextView mTvLiveSaleAmount;

  @NonNull
  public final SaleNumberTextView mTvLiveSaleVolume;

  @NonNull
  public final TextView mTvLiveTitle;

  @NonNull
  public final TextView mTvStreamerName;

  /**
   * Plain View type, so only View methods are available without a cast.
   */
  @NonNull
  public final View mViewCenter;

  /**
   * Private, so bind is the only way in. Each argument has already passed its own null check by
   * the time it arrives here.
   */
  private ItemMonitorTiktokLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView mAV, @NonNull ImageView mIvAvatar,
      @NonNull ImageView mIvLiveCover, @NonNull LinearLayout mLlLiveSaleAmount,
      @NonNull LinearLayout mLlLiveSaleVolume, @NonNull RecyclerView mRvList,
      @NonNull TextView mTvLiveDate, @NonNull SaleNumberTextView mTvLiveSaleAmount,
      @NonNull SaleNumberTextView mTvLiveSaleVolume, @NonNull TextView mTvLiveTitle,
      @NonNull TextView mTvStreamerName, @NonNull View mViewCenter) {
    this.rootView = rootView;
    this.mAV = mAV;
    this.mIvAvatar = mIvAvatar;
    this.mIvLiveCover = mIvLiveCover;
    this.mLlLiveSaleAmount = mLlLiveSaleAmount;
    this.mLlLiveSaleVolume = mLlLiveSaleVolume;
    this.mRvList = mRvList;
    this.mTvLiveDate = mTvLiveDate;
    this.mTvLiveSaleAmount = mTvLiveSaleAmount;
    this.mTvLiveSaleVolume = mTvLiveSaleVolume;
    this.mTvLiveTitle = mTvLiveTitle;
    this.mTvStreamerName = mTvStreamerName;
    this.mViewCenter = mViewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the result is detached and its root layout params
   * are not resolved against any parent.
   */
  @NonNull
  public static ItemMonitorTiktokLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation, because attachToRoot is false. addView attaches
   * it afterwards only on request, and a null parent with attachToParent true throws
   * NullPointerException.
   */
  @NonNull
  public static ItemMonitorTiktokLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monitor_tiktok_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorTiktokLiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from mAV down to mViewCenter, and the first null result breaks out. For example,
    // if both mTvLiveDate and mTvLiveTitle are absent, seven checks pass, id is R.id.mTvLiveDate
    // at the break, and only that id is reported.
    missingId: {
      id = R.id.mAV;
      // The result is cast to LottieAnimationView, so a view with this id of another type raises
      // ClassCastException rather than the missing-view exception.
      LottieAnimationView mAV = ViewBindings.findChildViewById(rootView, id);
      if (mAV == null) {
        break missingId;
      }

      id = R.id.mIvAvatar;
      ImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.mIvLiveCover;
      ImageView mIvLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvLiveCover == null) {
        break missingId;
      }

      id = R.id.mLlLiveSaleAmount;
      LinearLayout mLlLiveSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mLlLiveSaleAmount == null) {
        break missingId;
      }

      id = R.id.mLlLiveSaleVolume;
      LinearLayout mLlLiveSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (mLlLiveSaleVolume == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvLiveDate;
      TextView mTvLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveDate == null) {
        break missingId;
      }

      id = R.id.mTvLiveSaleAmount;
      SaleNumberTextView mTvLiveSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveSaleAmount == null) {
        break missingId;
      }

      id = R.id.mTvLiveSaleVolume;
      SaleNumberTextView mTvLiveSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveSaleVolume == null) {
        break missingId;
      }

      id = R.id.mTvLiveTitle;
      TextView mTvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveTitle == null) {
        break missingId;
      }

      id = R.id.mTvStreamerName;
      TextView mTvStreamerName = ViewBindings.findChildViewById(rootView, id);
      if (mTvStreamerName == null) {
        break missingId;
      }

      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenter == null) {
        break missingId;
      }

      // Only reached with all twelve views present. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemMonitorTiktokLiveBinding((ConstraintLayout) rootView, mAV, mIvAvatar,
          mIvLiveCover, mLlLiveSaleAmount, mLlLiveSaleVolume, mRvList, mTvLiveDate,
          mTvLiveSaleAmount, mTvLiveSaleVolume, mTvLiveTitle, mTvStreamerName, mViewCenter);
    }
    // id is the last value assigned before the break, which identifies the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
