/*
 * Holds typed references to every view of the adapter_tiktok_host_coop_shop layout, so an adapter
 * can fill a card without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which then hand the new root to bind, or calls bind directly on a view it
 * already has. bind resolves each required child by ID in a fixed order, and the private
 * constructor only stores the results, so any instance bind returns has every field set. If a
 * child is absent, bind stops at that ID and throws instead of returning a partly filled binding.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.widget.LoadingButton;
import com.zyp.cardview.YcCardView;

public final class AdapterTiktokHostCoopShopBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; it must be a YcCardView because bind casts the
   * given view to that type.
   */
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final LoadingButton btnSub;

  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final View mBottomSpace;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child.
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
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private AdapterTiktokHostCoopShopBinding(@NonNull YcCardView rootView, @NonNull Group bottomGroup,
      @NonNull LoadingButton btnSub, @NonNull Guideline halfGuideline, @NonNull ImageView ivAvatar,
      @NonNull View line, @NonNull View mBottomSpace, @NonNull YcCardView mGoodsOverView,
      @NonNull SaleNumberTextView stvGoodsNum, @NonNull SaleNumberTextView stvLiveSession,
      @NonNull SaleNumberTextView stvVideoNum, @NonNull TextView tvCoopSaleAmount,
      @NonNull TextView tvCoopSaleAmountLabel, @NonNull TextView tvCoopSaleVolume,
      @NonNull TextView tvCoopSaleVolumeLabel, @NonNull TextView tvGoodNumLabel,
      @NonNull TextView tvLiveSessionLabel, @NonNull TextView tvName, @NonNull TextView tvTag,
      @NonNull TextView tvVideoNumLabel) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.btnSub = btnSub;
    this.halfGuideline = halfGuideline;
    this.ivAvatar = ivAvatar;
    this.line = line;
    this.mBottomSpace = mBottomSpace;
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

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AdapterTiktokHostCoopShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's layout params are built for that container, but
   * keeps attachment off and adds the view itself afterwards. This way the inflater returns the
   * layout's own card rather than the parent, which bind needs. attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static AdapterTiktokHostCoopShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_tiktok_host_coop_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order inside the missingId block, and each step stores its ID
   * in id before the lookup, so a break leaves id naming the view that was not found. For example,
   * if bottomGroup is found but btnSub is absent, id is R.id.btnSub at the break and the exception
   * names that resource. Only a pass through every check reaches the constructor.
   */
  @NonNull
  public static AdapterTiktokHostCoopShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomGroup;
      Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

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

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mBottomSpace;
      View mBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (mBottomSpace == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as mGoodsOverView, so this step cannot
      // break out, and a root that is not a YcCardView raises ClassCastException.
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

      return new AdapterTiktokHostCoopShopBinding((YcCardView) rootView, bottomGroup, btnSub,
          halfGuideline, ivAvatar, line, mBottomSpace, mGoodsOverView, stvGoodsNum, stvLiveSession,
          stvVideoNum, tvCoopSaleAmount, tvCoopSaleAmountLabel, tvCoopSaleVolume,
          tvCoopSaleVolumeLabel, tvGoodNumLabel, tvLiveSessionLabel, tvName, tvTag,
          tvVideoNumLabel);
    }
    // Turns the numeric ID left by the failed step into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view in lookup order; views after it are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
