/*
 * Binds a card whose root is a YcCardView. The card holds a LoadingButton, a name, a tag, an
 * IconFontTextView under the iv_avatar id, a plain View, a Guideline, and three SaleNumberTextView
 * counts and two plain-text sale values, each with a label. inflate creates the tree and forwards
 * the root to bind, which looks up sixteen children in order and stops at the first missing one.
 * The root serves twice, as getRoot() and as the mGoodsOverView field, so both references always
 * name the same card.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.widget.LoadingButton;
import com.zyp.cardview.YcCardView;

public final class AdapterTiktokHostCoopBrandBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final LoadingButton btnSub;

  @NonNull
  public final Guideline halfGuideline;

  /**
   * Typed as IconFontTextView, not ImageView, despite its name; the layout's iv_avatar view must
   * be that class for bind to succeed.
   */
  @NonNull
  public final IconFontTextView ivAvatar;

  @NonNull
  public final View line;

  /**
   * Same object as rootView; it is never looked up, so it can never trigger the missing-view path.
   */
  @NonNull
  public final YcCardView mGoodsOverView;

  @NonNull
  public final SaleNumberTextView stvGoodsNum;

  @NonNull
  public final SaleNumberTextView stvLiveSession;

  @NonNull
  public final SaleNumberTextView stvVideoNum;

  @NonNull
  public final TextView tvCoopSaleAmount;

  @NonNull
  public final TextView tvCoopSaleAmountLabel;

  @NonNull
  public final TextView tvCoopSaleVolume;

  @NonNull
  public final TextView tvCoopSaleVolumeLabel;

  @NonNull
  public final TextView tvGoodNumLabel;

  @NonNull
  public final TextView tvLiveSessionLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvVideoNumLabel;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private AdapterTiktokHostCoopBrandBinding(@NonNull YcCardView rootView,
      @NonNull LoadingButton btnSub, @NonNull Guideline halfGuideline,
      @NonNull IconFontTextView ivAvatar, @NonNull View line, @NonNull YcCardView mGoodsOverView,
      @NonNull SaleNumberTextView stvGoodsNum, @NonNull SaleNumberTextView stvLiveSession,
      @NonNull SaleNumberTextView stvVideoNum, @NonNull TextView tvCoopSaleAmount,
      @NonNull TextView tvCoopSaleAmountLabel, @NonNull TextView tvCoopSaleVolume,
      @NonNull TextView tvCoopSaleVolumeLabel, @NonNull TextView tvGoodNumLabel,
      @NonNull TextView tvLiveSessionLabel, @NonNull TextView tvName, @NonNull TextView tvTag,
      @NonNull TextView tvVideoNumLabel) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.halfGuideline = halfGuideline;
    this.ivAvatar = ivAvatar;
    this.line = line;
    this.mGoodsOverView = mGoodsOverView;
    this.stvGoodsNum = stvGoodsNum;
    this.stvLiveSession = stvLiveSession;
    this.stvVideoNum = stvVideoNum;
    this.tvCoopSaleAmount = tvCoopSaleAmount;
    this.tvCoopSaleAmountLabel = tvCoopSaleAmountLabel;
    this.tvCoopSaleVolume = tvCoopSaleVolume;
    this.tvCoopSaleVolumeLabel = tvCoopSaleVolumeLabel;
    this.tvGoodNumLabel = tvGoodNumLabel;
    this.tvLiveSessionLabel = tvLiveSessionLabel;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvVideoNumLabel = tvVideoNumLabel;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTiktokHostCoopBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTiktokHostCoopBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching happens through addView,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_tiktok_host_coop_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTiktokHostCoopBrandBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup so that a break leaves it on the failing view; if btnSub
    // and halfGuideline are found but iv_avatar is not, the message names iv_avatar, and line
    // through tvVideoNumLabel are never searched.
    missingId: {
      id = R.id.btnSub;
      LoadingButton btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.halfGuideline;
      Guideline halfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfGuideline == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      IconFontTextView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root itself backs this field, so it is cast from rootView rather than searched for; a
      // root of another class throws ClassCastException here, before any later lookup runs.
      YcCardView mGoodsOverView = (YcCardView) rootView;

      id = R.id.stvGoodsNum;
      SaleNumberTextView stvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (stvGoodsNum == null) {
        break missingId;
      }

      id = R.id.stvLiveSession;
      SaleNumberTextView stvLiveSession = ViewBindings.findChildViewById(rootView, id);
      if (stvLiveSession == null) {
        break missingId;
      }

      id = R.id.stvVideoNum;
      SaleNumberTextView stvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (stvVideoNum == null) {
        break missingId;
      }

      // tvCoopSaleAmount and tvCoopSaleVolume are plain TextViews, unlike the three counts above,
      // so any TextView or subclass with these ids satisfies the cast.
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

      id = R.id.tvGoodNumLabel;
      TextView tvGoodNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodNumLabel == null) {
        break missingId;
      }

      id = R.id.tvLiveSessionLabel;
      TextView tvLiveSessionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSessionLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvVideoNumLabel;
      TextView tvVideoNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNumLabel == null) {
        break missingId;
      }

      // rootView is cast a second time here, and it is the same object already held in
      // mGoodsOverView, so getRoot and that field stay identical.
      return new AdapterTiktokHostCoopBrandBinding((YcCardView) rootView, btnSub, halfGuideline,
          ivAvatar, line, mGoodsOverView, stvGoodsNum, stvLiveSession, stvVideoNum, tvCoopSaleAmount,
          tvCoopSaleAmountLabel, tvCoopSaleVolume, tvCoopSaleVolumeLabel, tvGoodNumLabel,
          tvLiveSessionLabel, tvName, tvTag, tvVideoNumLabel);
    }
    // Only a break reaches this point; the id left by the last lookup is converted to its
    // package:type/entry name, for example ending in id/tvTag when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
