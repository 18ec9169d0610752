/*
 * Binds a row on a ConstraintLayout root that holds two images, a name and a fan-count text, a
 * LoadingButton, and three SaleNumberTextView fields with matching label TextViews, plus a plain
 * View, a Space and a Guideline. inflate builds the tree and forwards its root to bind, which
 * finds all fourteen children in a fixed order and stops at the first missing one. A successful
 * bind yields a holder whose final fields point into that single tree. Callers update the row
 * through these fields instead of searching by id again.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.widget.LoadingButton;

public final class AdapterTiktokGoodsHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  /**
   * This is androidx.legacy's Space, not android.widget.Space; the lookup cast requires the layout
   * to use this class.
   */
  @NonNull
  public final Space bottomSpace;

  /**
   * The Guideline is held like the other children, so bind fails if the layout drops it even
   * though it draws nothing.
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
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final SaleNumberTextView tvSaleAmount;

  @NonNull
  public final TextView tvSaleAmountLabel;

  @NonNull
  public final SaleNumberTextView tvSaleVolume;

  @NonNull
  public final TextView tvSaleVolumeLabel;

  @NonNull
  public final SaleNumberTextView tvSellGoods;

  @NonNull
  public final TextView tvSellGoodsLabel;

  private AdapterTiktokGoodsHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBg, @NonNull Space bottomSpace, @NonNull Guideline guideline,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivUserAuth, @NonNull LoadingButton mBtnSub,
      @NonNull TextView tvFansNum, @NonNull TextView tvHostName,
      @NonNull SaleNumberTextView tvSaleAmount, @NonNull TextView tvSaleAmountLabel,
      @NonNull SaleNumberTextView tvSaleVolume, @NonNull TextView tvSaleVolumeLabel,
      @NonNull SaleNumberTextView tvSellGoods, @NonNull TextView tvSellGoodsLabel) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.bottomSpace = bottomSpace;
    this.guideline = guideline;
    this.ivAvatar = ivAvatar;
    this.ivUserAuth = ivUserAuth;
    this.mBtnSub = mBtnSub;
    this.tvFansNum = tvFansNum;
    this.tvHostName = tvHostName;
    this.tvSaleAmount = tvSaleAmount;
    this.tvSaleAmountLabel = tvSaleAmountLabel;
    this.tvSaleVolume = tvSaleVolume;
    this.tvSaleVolumeLabel = tvSaleVolumeLabel;
    this.tvSellGoods = tvSellGoods;
    this.tvSellGoodsLabel = tvSellGoodsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTiktokGoodsHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTiktokGoodsHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, when given, only shapes the root's layout params,
    // and addView performs any attach, failing with NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.adapter_tiktok_goods_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTiktokGoodsHostBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Lookups run in declaration order and id is set before each one, so the failing id survives
    // the break; if bottomBg exists but bottom_space does not, the thrown message ends with
    // id/bottom_space and the remaining twelve lookups never run.
    missingId: {
      id = R.id.bottomBg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // Some ids are snake case, such as bottom_space, while their fields are camel case, so
      // search the layout by the id name rather than the field name.
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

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
      // A view with this id must be a LoadingButton or a subclass; otherwise the cast on the
      // generic return throws ClassCastException instead of reporting a missing view.
      LoadingButton mBtnSub = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSub == null) {
        break missingId;
      }

      id = R.id.tvFansNum;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tvSaleAmount;
      SaleNumberTextView tvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.tvSaleAmountLabel;
      TextView tvSaleAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvSaleVolume;
      SaleNumberTextView tvSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleVolume == null) {
        break missingId;
      }

      id = R.id.tvSaleVolumeLabel;
      TextView tvSaleVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleVolumeLabel == null) {
        break missingId;
      }

      id = R.id.tvSellGoods;
      SaleNumberTextView tvSellGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSellGoods == null) {
        break missingId;
      }

      id = R.id.tvSellGoodsLabel;
      TextView tvSellGoodsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSellGoodsLabel == null) {
        break missingId;
      }

      return new AdapterTiktokGoodsHostBinding((ConstraintLayout) rootView, bottomBg, bottomSpace,
          guideline, ivAvatar, ivUserAuth, mBtnSub, tvFansNum, tvHostName, tvSaleAmount,
          tvSaleAmountLabel, tvSaleVolume, tvSaleVolumeLabel, tvSellGoods, tvSellGoodsLabel);
    }
    // Reached only through a break; getResourceName turns the last assigned id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
