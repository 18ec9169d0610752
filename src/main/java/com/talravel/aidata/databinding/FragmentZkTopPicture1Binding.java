/*
 * Wraps the fragment_zk_top_picture1 layout so callers reach its child views through typed final
 * fields instead of looking each one up. The two inflate overloads inflate the layout and hand its
 * root to bind, which can also be called directly on a view that is already inflated. bind looks
 * up all 28 child views in a fixed order and passes them to the private constructor. If any view
 * is missing it throws a NullPointerException naming the first missing id, so a returned binding
 * never holds a null field. The layout root must be a NestedScrolledLinearLayout.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;
import com.talravel.aidata.widget.RectShadowView;

/**
 * Instances are built only through bind. Every field is final, so a binding stays tied to the one
 * view tree it was created from and must be rebuilt if that tree is inflated again.
 */
public final class FragmentZkTopPicture1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as NestedScrolledLinearLayout
   * rather than plain View.
   */
  @NonNull
  private final NestedScrolledLinearLayout rootView;

  /**
   * The four Group fields are ConstraintLayout helpers. Visibility set on a Group applies to every
   * view it references, not to a view of its own.
   */
  @NonNull
  public final Group mGroupBrand;

  @NonNull
  public final Group mGroupChoose;

  @NonNull
  public final Group mGroupRank;

  @NonNull
  public final Group mGroupSwitch;

  @NonNull
  public final IconFontTextView mIconChoose;

  @NonNull
  public final IconFontTextView mIvBrandDown;

  @NonNull
  public final IconFontTextView mIvCategoryDown;

  @NonNull
  public final IconFontTextView mIvDateDown;

  @NonNull
  public final IconFontTextView mIvRankDown;

  @NonNull
  public final ConstraintLayout mLlTitle;

  @NonNull
  public final HorizontalScrollView mNsvRank;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final TextView mTvBrand;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvOnlyGoodPic;

  @NonNull
  public final TextView mTvRankStatus;

  @NonNull
  public final View mViewBrand;

  @NonNull
  public final View mViewCategoryType;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewDate;

  @NonNull
  public final View mViewRank;

  /**
   * This view's id is taken from com.talravel.filter_ease.R in bind, not from this module's R.
   */
  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final View mViewSwitch;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space. A layout that uses the other
   * class would fail the implicit cast in bind.
   */
  @NonNull
  public final Space space;

  /**
   * Takes no null checks of its own. It relies on bind passing only views it has already checked,
   * in exactly this parameter order.
   */
  private FragmentZkTopPicture1Binding(@NonNull NestedScrolledLinearLayout rootView,
      @NonNull Group mGroupBrand, @NonNull Group mGroupChoose, @NonNull Group mGroupRank,
      @NonNull Group mGroupSwitch, @NonNull IconFontTextView mIconChoose,
      @NonNull IconFontTextView mIvBrandDown, @NonNull IconFontTextView mIvCategoryDown,
      @NonNull IconFontTextView mIvDateDown, @NonNull IconFontTextView mIvRankDown,
      @NonNull ConstraintLayout mLlTitle, @NonNull HorizontalScrollView mNsvRank,
      @NonNull RecyclerView mRvList, @NonNull ImageView mSwitch, @NonNull TextView mTvBrand,
      @NonNull TextView mTvCategory, @NonNull TextView mTvChoose, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvDate, @NonNull TextView mTvOnlyGoodPic, @NonNull TextView mTvRankStatus,
      @NonNull View mViewBrand, @NonNull View mViewCategoryType, @NonNull View mViewChoose,
      @NonNull View mViewDate, @NonNull View mViewRank, @NonNull RectShadowView mViewShadow,
      @NonNull View mViewSwitch, @NonNull Space space) {
    this.rootView = rootView;
    this.mGroupBrand = mGroupBrand;
    this.mGroupChoose = mGroupChoose;
    this.mGroupRank = mGroupRank;
    this.mGroupSwitch = mGroupSwitch;
    this.mIconChoose = mIconChoose;
    this.mIvBrandDown = mIvBrandDown;
    this.mIvCategoryDown = mIvCategoryDown;
    this.mIvDateDown = mIvDateDown;
    this.mIvRankDown = mIvRankDown;
    this.mLlTitle = mLlTitle;
    this.mNsvRank = mNsvRank;
    this.mRvList = mRvList;
    this.mSwitch = mSwitch;
    this.mTvBrand = mTvBrand;
    this.mTvCategory = mTvCategory;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvDate = mTvDate;
    this.mTvOnlyGoodPic = mTvOnlyGoodPic;
    this.mTvRankStatus = mTvRankStatus;
    this.mViewBrand = mViewBrand;
    this.mViewCategoryType = mViewCategoryType;
    this.mViewChoose = mViewChoose;
    this.mViewDate = mViewDate;
    this.mViewRank = mViewRank;
    this.mViewShadow = mViewShadow;
    this.mViewSwitch = mViewSwitch;
    this.space = space;
  }

  @Override
  @NonNull
  public NestedScrolledLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZkTopPicture1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZkTopPicture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root; with true it would return
    // parent, and bind needs the layout root. A non-null parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_zk_top_picture1, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZkTopPicture1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run in field order, so only the first missing view is reported. If both mGroupBrand
    // and space are absent, the message names mGroupBrand.
    missingId: {
      id = R.id.mGroupBrand;
      Group mGroupBrand = ViewBindings.findChildViewById(rootView, id);
      if (mGroupBrand == null) {
        break missingId;
      }

      id = R.id.mGroupChoose;
      Group mGroupChoose = ViewBindings.findChildViewById(rootView, id);
      if (mGroupChoose == null) {
        break missingId;
      }

      id = R.id.mGroupRank;
      Group mGroupRank = ViewBindings.findChildViewById(rootView, id);
      if (mGroupRank == null) {
        break missingId;
      }

      id = R.id.mGroupSwitch;
      Group mGroupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mGroupSwitch == null) {
        break missingId;
      }

      id = R.id.mIconChoose;
      IconFontTextView mIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mIconChoose == null) {
        break missingId;
      }

      id = R.id.mIvBrandDown;
      IconFontTextView mIvBrandDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvBrandDown == null) {
        break missingId;
      }

      id = R.id.mIvCategoryDown;
      IconFontTextView mIvCategoryDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvCategoryDown == null) {
        break missingId;
      }

      id = R.id.mIvDateDown;
      IconFontTextView mIvDateDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDateDown == null) {
        break missingId;
      }

      id = R.id.mIvRankDown;
      IconFontTextView mIvRankDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvRankDown == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      ConstraintLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mNsvRank;
      HorizontalScrollView mNsvRank = ViewBindings.findChildViewById(rootView, id);
      if (mNsvRank == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      ImageView mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTvBrand;
      TextView mTvBrand = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrand == null) {
        break missingId;
      }

      id = R.id.mTvCategory;
      TextView mTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategory == null) {
        break missingId;
      }

      // mTvChoose, mTvChooseNum and mViewShadow take their ids from com.talravel.filter_ease.R.
      // The layout's views must carry those ids.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvOnlyGoodPic;
      TextView mTvOnlyGoodPic = ViewBindings.findChildViewById(rootView, id);
      if (mTvOnlyGoodPic == null) {
        break missingId;
      }

      id = R.id.mTvRankStatus;
      TextView mTvRankStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvRankStatus == null) {
        break missingId;
      }

      id = R.id.mViewBrand;
      View mViewBrand = ViewBindings.findChildViewById(rootView, id);
      if (mViewBrand == null) {
        break missingId;
      }

      id = R.id.mViewCategoryType;
      View mViewCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (mViewCategoryType == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewDate;
      View mViewDate = ViewBindings.findChildViewById(rootView, id);
      if (mViewDate == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mViewSwitch;
      View mViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSwitch == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a
      // NestedScrolledLinearLayout. That failure is separate from the missing-view path below.
      return new FragmentZkTopPicture1Binding((NestedScrolledLinearLayout) rootView, mGroupBrand,
          mGroupChoose, mGroupRank, mGroupSwitch, mIconChoose, mIvBrandDown, mIvCategoryDown,
          mIvDateDown, mIvRankDown, mLlTitle, mNsvRank, mRvList, mSwitch, mTvBrand, mTvCategory,
          mTvChoose, mTvChooseNum, mTvDate, mTvOnlyGoodPic, mTvRankStatus, mViewBrand,
          mViewCategoryType, mViewChoose, mViewDate, mViewRank, mViewShadow, mViewSwitch, space);
    }
    // Reached only through a break, with id holding the first id not found. getResourceName
    // returns the package:type/entry form and throws Resources.NotFoundException for an id it does
    // not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, so a missing mTvDate yields a message ending in
    // id/mTvDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
