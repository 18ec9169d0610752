/*
 * Gives typed access to the views of the adapter_tiktok_host_goods layout, whose root is a
 * ConstraintLayout. inflate creates that layout, optionally adds it to a parent, and hands the
 * root to bind. bind looks up seven children by ID and returns a binding only when all of them are
 * present. A missing child ends the lookup at once and raises an exception naming that child's
 * resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;

public final class AdapterTiktokHostGoodsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the given view to ConstraintLayout, so a root
   * of a different type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final PriceTextView tvPrice;

  @NonNull
  public final TextView tvSaleVolume;

  @NonNull
  public final TextView tvSaleVolumeLabel;

  @NonNull
  public final TextView tvShopName;

  private AdapterTiktokHostGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCover, @NonNull TextView mTvName,
      @NonNull PriceTextView tvPrice, @NonNull TextView tvSaleVolume,
      @NonNull TextView tvSaleVolumeLabel, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.mTvName = mTvName;
    this.tvPrice = tvPrice;
    this.tvSaleVolume = tvSaleVolume;
    this.tvSaleVolumeLabel = tvSaleVolumeLabel;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTiktokHostGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTiktokHostGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and adding the view afterwards keeps root as the inflated
    // layout rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_tiktok_host_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTiktokHostGoodsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that, after a break, the exception below can name the
    // view that was missing.
    int id;
    missingId: {
      // Lookups run from ivAvatar to tvShopName; when several views are missing, only the earliest
      // in this order is reported.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      PriceTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSaleVolume;
      TextView tvSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleVolume == null) {
        break missingId;
      }

      id = R.id.tvSaleVolumeLabel;
      TextView tvSaleVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleVolumeLabel == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new AdapterTiktokHostGoodsBinding((ConstraintLayout) rootView, ivAvatar, ivCover,
          mTvName, tvPrice, tvSaleVolume, tvSaleVolumeLabel, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
