/*
 * Holds typed references to the views of the activity_tiktok_host_detail_v2 layout, so callers can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * inflate overloads, which end in bind, or passes an already inflated root straight to bind. bind
 * finds each required view by id under the root and wraps each included sub-layout in its own
 * binding class. It then passes everything to the private constructor, so a returned instance has
 * every field set. If any required view is absent, bind throws instead of returning a partial
 * object.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisafen.titlebar.support.widget.TitleBar;
import com.talravel.aidata.R;
import com.talravel.aidata.widget.nest_scroll.TopBottomCoordinatorLayout;

/**
 * The constructor is private, so instances come only from bind, and every field is final and
 * assigned exactly once there.
 */
public final class ActivityTiktokHostDetailV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind passes this same object again as
   * mRootView, so both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleAvatar;

  /**
   * Included sub-layouts are held as their own binding objects rather than raw views, so their
   * children are reached through the nested binding's fields.
   */
  @NonNull
  public final LayoutTiktokHostDetailHostInfoBinding mBaseInfoCv;

  @NonNull
  public final LayoutTiktokDataProfileBinding mDataProfileCv;

  @NonNull
  public final ItemHostUnactivateBinding mHostUnActiveView;

  @NonNull
  public final View mNavigateBar;

  @NonNull
  public final ConstraintLayout mRootView;

  /**
   * mSaleAmountTrendView and mSaleVolumeTrendView use the same binding class over two separate
   * included views, so a change to that sub-layout's views affects both charts.
   */
  @NonNull
  public final LayoutTiktokHostTrendChartBinding mSaleAmountTrendView;

  @NonNull
  public final LayoutTiktokHostTrendChartBinding mSaleVolumeTrendView;

  @NonNull
  public final LayoutTiktokHostDataAnalysisBinding mScrollBottomView;

  @NonNull
  public final NestedScrollView mScrollTopView;

  @NonNull
  public final LayoutTiktokHostCargoProfileBinding mSellGoodsProfileCv;

  @NonNull
  public final LayoutTiktokHostSimilarMasterBinding mSimilarMasterView;

  @NonNull
  public final View mStatusBarPaddingView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * toggling it hides or shows that whole set at once.
   */
  @NonNull
  public final Group mSubHeadGroup;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TopBottomCoordinatorLayout mTopBottomCoordinatorLayout;

  @NonNull
  public final TextView tvTitleHostAccount;

  @NonNull
  public final TextView tvTitleHostName;

  @NonNull
  public final TextView tvTitleSubscribe;

  private ActivityTiktokHostDetailV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleAvatar, @NonNull LayoutTiktokHostDetailHostInfoBinding mBaseInfoCv,
      @NonNull LayoutTiktokDataProfileBinding mDataProfileCv,
      @NonNull ItemHostUnactivateBinding mHostUnActiveView, @NonNull View mNavigateBar,
      @NonNull ConstraintLayout mRootView,
      @NonNull LayoutTiktokHostTrendChartBinding mSaleAmountTrendView,
      @NonNull LayoutTiktokHostTrendChartBinding mSaleVolumeTrendView,
      @NonNull LayoutTiktokHostDataAnalysisBinding mScrollBottomView,
      @NonNull NestedScrollView mScrollTopView,
      @NonNull LayoutTiktokHostCargoProfileBinding mSellGoodsProfileCv,
      @NonNull LayoutTiktokHostSimilarMasterBinding mSimilarMasterView,
      @NonNull View mStatusBarPaddingView, @NonNull Group mSubHeadGroup,
      @NonNull TitleBar mTitleBar,
      @NonNull TopBottomCoordinatorLayout mTopBottomCoordinatorLayout,
      @NonNull TextView tvTitleHostAccount, @NonNull TextView tvTitleHostName,
      @NonNull TextView tvTitleSubscribe) {
    this.rootView = rootView;
    this.ivTitleAvatar = ivTitleAvatar;
    this.mBaseInfoCv = mBaseInfoCv;
    this.mDataProfileCv = mDataProfileCv;
    this.mHostUnActiveView = mHostUnActiveView;
    this.mNavigateBar = mNavigateBar;
    this.mRootView = mRootView;
    this.mSaleAmountTrendView = mSaleAmountTrendView;
    this.mSaleVolumeTrendView = mSaleVolumeTrendView;
    this.mScrollBottomView = mScrollBottomView;
    this.mScrollTopView = mScrollTopView;
    this.mSellGoodsProfileCv = mSellGoodsProfileCv;
    this.mSimilarMasterView = mSimilarMasterView;
    this.mStatusBarPaddingView = mStatusBarPaddingView;
    this.mSubHeadGroup = mSubHeadGroup;
    this.mTitleBar = mTitleBar;
    this.mTopBottomCoordinatorLayout = mTopBottomCoordinatorLayout;
    this.tvTitleHostAccount = tvTitleHostAccount;
    this.tvTitleHostName = tvTitleHostName;
    this.tvTitleSubscribe = tvTitleSubscribe;
  }

  /**
   * Returns the root as a ConstraintLayout; this is the view to place on screen, since the other
   * fields are all descendants of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiktokHostDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's XML layout parameters are not resolved
    // against any container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiktokHostDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which bind needs; parent is still passed so the root gets layout parameters
    // generated from it.
    View root = inflater.inflate(R.layout.activity_tiktok_host_detail_v2, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiktokHostDetailV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a view is missing the break leaves id
    // holding the first absent one in this order; reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.ivTitleAvatar;
      ImageView ivTitleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleAvatar == null) {
        break missingId;
      }

      id = R.id.mBaseInfoCv;
      View mBaseInfoCv = ViewBindings.findChildViewById(rootView, id);
      if (mBaseInfoCv == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its container is found and can itself throw for a view
      // missing inside that included layout, before the later ids here are checked.
      LayoutTiktokHostDetailHostInfoBinding mBaseInfoCvBinding = LayoutTiktokHostDetailHostInfoBinding.bind(mBaseInfoCv);

      id = R.id.mDataProfileCv;
      View mDataProfileCv = ViewBindings.findChildViewById(rootView, id);
      if (mDataProfileCv == null) {
        break missingId;
      }
      LayoutTiktokDataProfileBinding mDataProfileCvBinding = LayoutTiktokDataProfileBinding.bind(mDataProfileCv);

      id = R.id.mHostUnActiveView;
      View mHostUnActiveView = ViewBindings.findChildViewById(rootView, id);
      if (mHostUnActiveView == null) {
        break missingId;
      }
      ItemHostUnactivateBinding mHostUnActiveViewBinding = ItemHostUnactivateBinding.bind(mHostUnActiveView);

      id = R.id.mNavigateBar;
      View mNavigateBar = ViewBindings.findChildViewById(rootView, id);
      if (mNavigateBar == null) {
        break missingId;
      }

      // mRootView is not looked up by id; it is the root itself, and the cast throws
      // ClassCastException if the layout's top-level element is not a ConstraintLayout.
      ConstraintLayout mRootView = (ConstraintLayout) rootView;

      id = R.id.mSaleAmountTrendView;
      View mSaleAmountTrendView = ViewBindings.findChildViewById(rootView, id);
      if (mSaleAmountTrendView == null) {
        break missingId;
      }
      LayoutTiktokHostTrendChartBinding mSaleAmountTrendViewBinding = LayoutTiktokHostTrendChartBinding.bind(mSaleAmountTrendView);

      id = R.id.mSaleVolumeTrendView;
      View mSaleVolumeTrendView = ViewBindings.findChildViewById(rootView, id);
      if (mSaleVolumeTrendView == null) {
        break missingId;
      }
      LayoutTiktokHostTrendChartBinding mSaleVolumeTrendViewBinding = LayoutTiktokHostTrendChartBinding.bind(mSaleVolumeTrendView);

      id = R.id.mScrollBottomView;
      View mScrollBottomView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollBottomView == null) {
        break missingId;
      }
      LayoutTiktokHostDataAnalysisBinding mScrollBottomViewBinding = LayoutTiktokHostDataAnalysisBinding.bind(mScrollBottomView);

      id = R.id.mScrollTopView;
      // findChildViewById returns a generic type, so the assignment casts to NestedScrollView; a
      // view with this id of an unrelated class fails here with ClassCastException rather than
      // returning null.
      NestedScrollView mScrollTopView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollTopView == null) {
        break missingId;
      }

      id = R.id.mSellGoodsProfileCv;
      View mSellGoodsProfileCv = ViewBindings.findChildViewById(rootView, id);
      if (mSellGoodsProfileCv == null) {
        break missingId;
      }
      LayoutTiktokHostCargoProfileBinding mSellGoodsProfileCvBinding = LayoutTiktokHostCargoProfileBinding.bind(mSellGoodsProfileCv);

      id = R.id.mSimilarMasterView;
      View mSimilarMasterView = ViewBindings.findChildViewById(rootView, id);
      if (mSimilarMasterView == null) {
        break missingId;
      }
      LayoutTiktokHostSimilarMasterBinding mSimilarMasterViewBinding = LayoutTiktokHostSimilarMasterBinding.bind(mSimilarMasterView);

      id = R.id.mStatusBarPaddingView;
      View mStatusBarPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusBarPaddingView == null) {
        break missingId;
      }

      id = R.id.mSubHeadGroup;
      Group mSubHeadGroup = ViewBindings.findChildViewById(rootView, id);
      if (mSubHeadGroup == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTopBottomCoordinatorLayout;
      TopBottomCoordinatorLayout mTopBottomCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTopBottomCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.tvTitleHostAccount;
      TextView tvTitleHostAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHostAccount == null) {
        break missingId;
      }

      id = R.id.tvTitleHostName;
      TextView tvTitleHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHostName == null) {
        break missingId;
      }

      id = R.id.tvTitleSubscribe;
      TextView tvTitleSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubscribe == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; rootView and mRootView
      // receive the same object.
      return new ActivityTiktokHostDetailV2Binding((ConstraintLayout) rootView, ivTitleAvatar,
          mBaseInfoCvBinding, mDataProfileCvBinding, mHostUnActiveViewBinding, mNavigateBar,
          mRootView, mSaleAmountTrendViewBinding, mSaleVolumeTrendViewBinding,
          mScrollBottomViewBinding, mScrollTopView, mSellGoodsProfileCvBinding,
          mSimilarMasterViewBinding, mStatusBarPaddingView, mSubHeadGroup, mTitleBar,
          mTopBottomCoordinatorLayout, tvTitleHostAccount, tvTitleHostName, tvTitleSubscribe);
    }
    // Example: if the title bar view is absent, id still equals R.id.mTitleBar here, and the
    // message ends with its full resource name, such as package:id/mTitleBar, pointing to the XML
    // view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
