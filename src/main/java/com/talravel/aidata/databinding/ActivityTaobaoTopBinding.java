/*
 * Wraps the view tree of layout activity_taobao_top in an object whose final fields hold its
 * nineteen required child views, already typed, so callers need no casts or repeated lookups.
 * Either inflate overload builds the tree from the layout and passes it to bind. bind looks up
 * each child id in a fixed order and only then calls the private constructor. A missing id stops
 * binding at once with an exception that names it, so an instance always has every field set.
 * Nothing changes after construction, and getRoot returns the same root each time.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SquareView;

public final class ActivityTaobaoTopBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to ConstraintLayout, so a layout whose
   * root is another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cvContent;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClQuestion;

  @NonNull
  public final ConstraintLayout mClScroll;

  @NonNull
  public final CardView mCvGuide;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final LinearLayout mLlTopTitle;

  @NonNull
  public final RelativeLayout mRlContent;

  @NonNull
  public final SlidingTabLayout mSlTl;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final IconFontTextView mTvNext;

  @NonNull
  public final TextView mTvTopTitle;

  @NonNull
  public final View mView;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final ViewPager mVp;

  @NonNull
  public final SquareView svUp;

  /**
   * Private so that bind is the only caller. bind has already checked every argument for null,
   * which is what makes the NonNull marks on the fields hold.
   */
  private ActivityTaobaoTopBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cvContent,
      @NonNull AppBarLayout mAbl, @NonNull ConstraintLayout mClQuestion,
      @NonNull ConstraintLayout mClScroll, @NonNull CardView mCvGuide,
      @NonNull IconFontTextView mIconMenu, @NonNull ImageView mIvBg,
      @NonNull IconFontTextView mIvDown, @NonNull LinearLayout mLlTopTitle,
      @NonNull RelativeLayout mRlContent, @NonNull SlidingTabLayout mSlTl,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvDetail,
      @NonNull IconFontTextView mTvNext, @NonNull TextView mTvTopTitle, @NonNull View mView,
      @NonNull View mViewBg, @NonNull ViewPager mVp, @NonNull SquareView svUp) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.mAbl = mAbl;
    this.mClQuestion = mClQuestion;
    this.mClScroll = mClScroll;
    this.mCvGuide = mCvGuide;
    this.mIconMenu = mIconMenu;
    this.mIvBg = mIvBg;
    this.mIvDown = mIvDown;
    this.mLlTopTitle = mLlTopTitle;
    this.mRlContent = mRlContent;
    this.mSlTl = mSlTl;
    this.mTvBack = mTvBack;
    this.mTvDetail = mTvDetail;
    this.mTvNext = mTvNext;
    this.mTvTopTitle = mTvTopTitle;
    this.mView = mView;
    this.mViewBg = mViewBg;
    this.mVp = mVp;
    this.svUp = svUp;
  }

  /**
   * Returns the ConstraintLayout the binding was built on: the node to hand to setContentView or
   * to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. The parent is null and attachToParent is false, so the root gets no
   * layout params from a parent and is not added anywhere.
   */
  @NonNull
  public static ActivityTaobaoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the root is then
   * added with parent.addView.
   */
  @NonNull
  public static ActivityTaobaoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout params. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind needs the
    // layout's root.
    View root = inflater.inflate(R.layout.activity_taobao_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaobaoTopBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup breaks out it still holds the id that was not
    // found.
    int id;
    // Any break skips the return at the end of this block and falls through to the error path
    // below, so one throw serves all nineteen checks.
    missingId: {
      // Lookups stop at the first miss. If both mAbl and mVp were absent, id would hold R.id.mAbl
      // when the break fires, and only that name would be reported.
      id = R.id.cvContent;
      LinearLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClQuestion;
      ConstraintLayout mClQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mClQuestion == null) {
        break missingId;
      }

      id = R.id.mClScroll;
      ConstraintLayout mClScroll = ViewBindings.findChildViewById(rootView, id);
      if (mClScroll == null) {
        break missingId;
      }

      id = R.id.mCvGuide;
      CardView mCvGuide = ViewBindings.findChildViewById(rootView, id);
      if (mCvGuide == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mLlTopTitle;
      LinearLayout mLlTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTopTitle == null) {
        break missingId;
      }

      id = R.id.mRlContent;
      RelativeLayout mRlContent = ViewBindings.findChildViewById(rootView, id);
      if (mRlContent == null) {
        break missingId;
      }

      id = R.id.mSlTl;
      SlidingTabLayout mSlTl = ViewBindings.findChildViewById(rootView, id);
      if (mSlTl == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvNext;
      IconFontTextView mTvNext = ViewBindings.findChildViewById(rootView, id);
      if (mTvNext == null) {
        break missingId;
      }

      id = R.id.mTvTopTitle;
      TextView mTvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopTitle == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.svUp;
      SquareView svUp = ViewBindings.findChildViewById(rootView, id);
      if (svUp == null) {
        break missingId;
      }

      return new ActivityTaobaoTopBinding((ConstraintLayout) rootView, cvContent, mAbl,
          mClQuestion, mClScroll, mCvGuide, mIconMenu, mIvBg, mIvDown, mLlTopTitle, mRlContent,
          mSlTl, mTvBack, mTvDetail, mTvNext, mTvTopTitle, mView, mViewBg, mVp, svUp);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
