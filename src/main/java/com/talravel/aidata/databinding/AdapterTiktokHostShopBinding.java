/*
 * Binds the views of the adapter_tiktok_host_shop layout, rooted at a ConstraintLayout, to typed
 * final fields. Among them are a LoadingButton, an IconFontTextView and pairs of value and label
 * text views. Both inflate overloads load the layout and pass its root to bind. bind looks up
 * fourteen required children by id in a fixed order and returns an instance only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.LoadingButton;

public final class AdapterTiktokHostShopBinding implements ViewBinding {
  /**
   * Root of the inflated row, exposed only through getRoot so callers attach or recycle the row as
   * one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View in the tree, so it is looked up and held like any other child, even
   * though in a ConstraintLayout it only positions its siblings.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivUserAuth;

  @NonNull
  public final LoadingButton mBtnSub;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final TextView tvCoopGoods;

  @NonNull
  public final TextView tvCoopGoodsLabel;

  @NonNull
  public final TextView tvCoopSaleAmount;

  @NonNull
  public final TextView tvCoopSaleAmountLabel;

  @NonNull
  public final TextView tvCoopSaleVolume;

  @NonNull
  public final TextView tvCoopSaleVolumeLabel;

  @NonNull
  public final TextView tvCoopVideo;

  @NonNull
  public final TextView tvCoopVideoLabel;

  @NonNull
  public final TextView tvShopName;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private AdapterTiktokHostShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivAvatar, @NonNull ImageView ivUserAuth,
      @NonNull LoadingButton mBtnSub, @NonNull IconFontTextView mIconDown,
      @NonNull TextView tvCoopGoods, @NonNull TextView tvCoopGoodsLabel,
      @NonNull TextView tvCoopSaleAmount, @NonNull TextView tvCoopSaleAmountLabel,
      @NonNull TextView tvCoopSaleVolume, @NonNull TextView tvCoopSaleVolumeLabel,
      @NonNull TextView tvCoopVideo, @NonNull TextView tvCoopVideoLabel,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivAvatar = ivAvatar;
    this.ivUserAuth = ivUserAuth;
    this.mBtnSub = mBtnSub;
    this.mIconDown = mIconDown;
    this.tvCoopGoods = tvCoopGoods;
    this.tvCoopGoodsLabel = tvCoopGoodsLabel;
    this.tvCoopSaleAmount = tvCoopSaleAmount;
    this.tvCoopSaleAmountLabel = tvCoopSaleAmountLabel;
    this.tvCoopSaleVolume = tvCoopSaleVolume;
    this.tvCoopSaleVolumeLabel = tvCoopSaleVolumeLabel;
    this.tvCoopVideo = tvCoopVideo;
    this.tvCoopVideoLabel = tvCoopVideoLabel;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, LayoutInflater creates no
   * layout params from the root's layout_ attributes at inflation time.
   */
  @NonNull
  public static AdapterTiktokHostShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTiktokHostShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the row's own root that bind
    // needs, not the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_tiktok_host_shop, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTiktokHostShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id first, so a break leaves id at the missing view. For example, if
    // tvCoopVideo is absent, the eleven lookups from guideline through tvCoopSaleVolumeLabel pass,
    // id stays R.id.tvCoopVideo, and the last two views are not searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The iv_avatar id is also used by the live row layout. The search runs only under this
      // row's root, so it finds only this layout's avatar.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_auth;
      ImageView ivUserAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAuth == null) {
        break missingId;
      }

      id = R.id.mBtnSub;
      // The found view is cast to the declared type at this assignment. If the layout declares
      // another widget class under this id, a ClassCastException is thrown here instead of the
      // missing-view exception.
      LoadingButton mBtnSub = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSub == null) {
        break missingId;
      }

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.tvCoopGoods;
      TextView tvCoopGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvCoopGoods == null) {
        break missingId;
      }

      id = R.id.tvCoopGoodsLabel;
      TextView tvCoopGoodsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoopGoodsLabel == null) {
        break missingId;
      }

      id = R.id.tvCoopSaleAmount;
      TextView tvCoopSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoopSaleAmount == null) {
        break missingId;
      }

      id = R.id.tvCoopSaleAmountLabel;
      TextView tvCoopSaleAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoopSaleAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvCoopSaleVolume;
      TextView tvCoopSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvCoopSaleVolume == null) {
        break missingId;
      }

      id = R.id.tvCoopSaleVolumeLabel;
      TextView tvCoopSaleVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoopSaleVolumeLabel == null) {
        break missingId;
      }

      id = R.id.tvCoopVideo;
      TextView tvCoopVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCoopVideo == null) {
        break missingId;
      }

      id = R.id.tvCoopVideoLabel;
      TextView tvCoopVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoopVideoLabel == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new AdapterTiktokHostShopBinding((ConstraintLayout) rootView, guideline, ivAvatar,
          ivUserAuth, mBtnSub, mIconDown, tvCoopGoods, tvCoopGoodsLabel, tvCoopSaleAmount,
          tvCoopSaleAmountLabel, tvCoopSaleVolume, tvCoopSaleVolumeLabel, tvCoopVideo,
          tvCoopVideoLabel, tvShopName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
