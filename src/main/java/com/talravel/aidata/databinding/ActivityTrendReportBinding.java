/*
 * Binds the trend-report activity layout to typed fields. inflate builds the view tree from
 * R.layout.activity_trend_report and hands its root to bind. bind looks up 24 child views by id
 * and passes them, with the root, to the private constructor. Either path ends in bind, so a
 * binding object exists only when every view was found; otherwise bind throws before construction.
 * All fields are final and point into the same view tree that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityTrendReportBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot to satisfy ViewBinding;
   * every public field below refers to a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconChooseHelper;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final RealtimeBlurView mIvBlur;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final LinearLayout mLlScroll;

  @NonNull
  public final LinearLayout mLlSign;

  @NonNull
  public final SlidingTabLayout mStl;

  @NonNull
  public final Banner mTopBanner;

  @NonNull
  public final TextView mTvChooseHelper;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewBottom;

  @NonNull
  public final View mViewChooseHelper;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final View mViewSearch;

  @NonNull
  public final View mViewSlipFive;

  @NonNull
  public final View mViewSlipFour;

  @NonNull
  public final View mViewSlipOne;

  @NonNull
  public final View mViewSlipThree;

  @NonNull
  public final View mViewSlipTwo;

  @NonNull
  public final View mViewStatus;

  @NonNull
  public final ControlScrollViewPager mVp;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores references and does no lookups itself.
   */
  private ActivityTrendReportBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mIconChooseHelper,
      @NonNull ImageView mIvBg, @NonNull RealtimeBlurView mIvBlur, @NonNull ImageView mIvSearch,
      @NonNull LinearLayout mLlScroll, @NonNull LinearLayout mLlSign, @NonNull SlidingTabLayout mStl,
      @NonNull Banner mTopBanner, @NonNull TextView mTvChooseHelper, @NonNull TextView mTvSearch,
      @NonNull TextView mTvTitle, @NonNull View mViewBottom, @NonNull View mViewChooseHelper,
      @NonNull View mViewPadding, @NonNull View mViewSearch, @NonNull View mViewSlipFive,
      @NonNull View mViewSlipFour, @NonNull View mViewSlipOne, @NonNull View mViewSlipThree,
      @NonNull View mViewSlipTwo, @NonNull View mViewStatus,
      @NonNull ControlScrollViewPager mVp) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mClTitle = mClTitle;
    this.mIconChooseHelper = mIconChooseHelper;
    this.mIvBg = mIvBg;
    this.mIvBlur = mIvBlur;
    this.mIvSearch = mIvSearch;
    this.mLlScroll = mLlScroll;
    this.mLlSign = mLlSign;
    this.mStl = mStl;
    this.mTopBanner = mTopBanner;
    this.mTvChooseHelper = mTvChooseHelper;
    this.mTvSearch = mTvSearch;
    this.mTvTitle = mTvTitle;
    this.mViewBottom = mViewBottom;
    this.mViewChooseHelper = mViewChooseHelper;
    this.mViewPadding = mViewPadding;
    this.mViewSearch = mViewSearch;
    this.mViewSlipFive = mViewSlipFive;
    this.mViewSlipFour = mViewSlipFour;
    this.mViewSlipOne = mViewSlipOne;
    this.mViewSlipThree = mViewSlipThree;
    this.mViewSlipTwo = mViewSlipTwo;
    this.mViewStatus = mViewStatus;
    this.mVp = mVp;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast, which is the view to pass to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached tree: with no parent, the root gets no layout params from a container
   * and is attached to nothing.
   */
  @NonNull
  public static ActivityTrendReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * for addView; with a null parent and false, the tree stays detached.
   */
  @NonNull
  public static ActivityTrendReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. It also returns the layout's own root rather than the parent, which bind needs so it
    // can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_trend_report, parent, false);
    // Attaching here, after inflation, keeps the layout root as the returned view; addView then
    // uses the layout params derived from parent above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that has already been inflated. rootView must be a ConstraintLayout because
   * it is cast at the end, and each id is searched among the views beneath it through
   * ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActivityTrendReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block stands in for a chain of nested ifs. A failed lookup leaves id at the
    // value just tried and jumps past the return to the throw. Lookups run in the order listed, so
    // if, for example, both mStl and mVp are absent, only mStl's id is reported.
    missingId: {
      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIconChooseHelper;
      IconFontTextView mIconChooseHelper = ViewBindings.findChildViewById(rootView, id);
      if (mIconChooseHelper == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvBlur;
      RealtimeBlurView mIvBlur = ViewBindings.findChildViewById(rootView, id);
      if (mIvBlur == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mLlScroll;
      LinearLayout mLlScroll = ViewBindings.findChildViewById(rootView, id);
      if (mLlScroll == null) {
        break missingId;
      }

      id = R.id.mLlSign;
      LinearLayout mLlSign = ViewBindings.findChildViewById(rootView, id);
      if (mLlSign == null) {
        break missingId;
      }

      id = R.id.mStl;
      SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mTopBanner;
      Banner mTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (mTopBanner == null) {
        break missingId;
      }

      id = R.id.mTvChooseHelper;
      TextView mTvChooseHelper = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseHelper == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewBottom;
      View mViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottom == null) {
        break missingId;
      }

      id = R.id.mViewChooseHelper;
      View mViewChooseHelper = ViewBindings.findChildViewById(rootView, id);
      if (mViewChooseHelper == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      id = R.id.mViewSearch;
      View mViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSearch == null) {
        break missingId;
      }

      id = R.id.mViewSlipFive;
      View mViewSlipFive = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipFive == null) {
        break missingId;
      }

      id = R.id.mViewSlipFour;
      View mViewSlipFour = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipFour == null) {
        break missingId;
      }

      id = R.id.mViewSlipOne;
      View mViewSlipOne = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipOne == null) {
        break missingId;
      }

      id = R.id.mViewSlipThree;
      View mViewSlipThree = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipThree == null) {
        break missingId;
      }

      id = R.id.mViewSlipTwo;
      View mViewSlipTwo = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipTwo == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The cast comes after the lookups, so a root
      // that is not a ConstraintLayout but has every id fails with ClassCastException rather than
      // the missing-view error.
      return new ActivityTrendReportBinding((ConstraintLayout) rootView, mAbl, mClTitle,
          mIconChooseHelper, mIvBg, mIvBlur, mIvSearch, mLlScroll, mLlSign, mStl, mTopBanner,
          mTvChooseHelper, mTvSearch, mTvTitle, mViewBottom, mViewChooseHelper, mViewPadding,
          mViewSearch, mViewSlipFive, mViewSlipFour, mViewSlipOne, mViewSlipThree, mViewSlipTwo,
          mViewStatus, mVp);
    }
    // Turns the numeric id back into its full resource name so the message names the absent view;
    // id holds the failed lookup because each break directly follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match the views this binding expects; no partly filled
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
