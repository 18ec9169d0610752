/*
 * Binds the views of the adapter_tiktok_host_live layout to typed final fields, so an adapter can
 * fill a row without looking up each child every time. Both inflate overloads load the layout and
 * pass its root to bind. bind searches for thirteen required children by id in a fixed order and
 * builds the instance only when all of them are found. The first absent child makes bind throw a
 * NullPointerException naming its id. The root itself must be a ConstraintLayout, because bind
 * casts it.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class AdapterTiktokHostLiveBinding implements ViewBinding {
  /**
   * Root of the inflated row, kept private and reached only through getRoot, so callers attach or
   * recycle the whole row as one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLiveDate;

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

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, which passes every argument only after it
   * has been found and checked for null.
   */
  private AdapterTiktokHostLiveBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull Space bottomSpace, @NonNull ImageView ivAvatar, @NonNull ImageView ivCover,
      @NonNull TextView tvAuthor, @NonNull TextView tvLiveDate, @NonNull SaleNumberTextView tvSaleAmount,
      @NonNull TextView tvSaleAmountLabel, @NonNull SaleNumberTextView tvSaleVolume,
      @NonNull TextView tvSaleVolumeLabel, @NonNull SaleNumberTextView tvSellGoods,
      @NonNull TextView tvSellGoodsLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.bottomSpace = bottomSpace;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvAuthor = tvAuthor;
    this.tvLiveDate = tvLiveDate;
    this.tvSaleAmount = tvSaleAmount;
    this.tvSaleAmountLabel = tvSaleAmountLabel;
    this.tvSaleVolume = tvSaleVolume;
    this.tvSaleVolumeLabel = tvSaleVolumeLabel;
    this.tvSellGoods = tvSellGoods;
    this.tvSellGoodsLabel = tvSellGoodsLabel;
    this.tvTitle = tvTitle;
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
  public static AdapterTiktokHostLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTiktokHostLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent. bind needs that root, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.adapter_tiktok_host_live, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTiktokHostLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a break happens id holds exactly the missing
    // view's id. For example, if iv_avatar is absent, the bottomBg and bottom_space lookups pass,
    // the break leaves id as R.id.iv_avatar, and no later view is searched.
    missingId: {
      id = R.id.bottomBg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_live_date;
      TextView tvLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDate == null) {
        break missingId;
      }

      id = R.id.tv_sale_amount;
      SaleNumberTextView tvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.tv_sale_amount_label;
      TextView tvSaleAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_sale_volume;
      SaleNumberTextView tvSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleVolume == null) {
        break missingId;
      }

      id = R.id.tv_sale_volume_label;
      TextView tvSaleVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleVolumeLabel == null) {
        break missingId;
      }

      id = R.id.tv_sell_goods;
      SaleNumberTextView tvSellGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSellGoods == null) {
        break missingId;
      }

      id = R.id.tv_sell_goods_label;
      TextView tvSellGoodsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSellGoodsLabel == null) {
        break missingId;
      }

      // This id comes from the common module's R class, so the title view's id is declared in that
      // module's resources and not in this module's.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new AdapterTiktokHostLiveBinding((ConstraintLayout) rootView, bottomBg, bottomSpace,
          ivAvatar, ivCover, tvAuthor, tvLiveDate, tvSaleAmount, tvSaleAmountLabel, tvSaleVolume,
          tvSaleVolumeLabel, tvSellGoods, tvSellGoodsLabel, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
