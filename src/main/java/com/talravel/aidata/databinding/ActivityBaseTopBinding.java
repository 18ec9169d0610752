/*
 * Gives typed access to the views of the activity_base_top layout through final fields, so callers
 * do not repeat findViewById. Callers either use inflate, which creates the layout and passes its
 * root to bind, or call bind on a view they already have. bind looks up all nineteen child ids in
 * a fixed order. It either builds the object or throws, naming the first id it could not find.
 * After that, the object only holds the references it was given and never queries the view tree
 * again.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SquareView;

/**
 * Instances come only from bind, so once one exists, every field refers to a view that was found
 * at bind time.
 */
public final class ActivityBaseTopBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. bind casts the incoming view to ConstraintLayout, so the
   * layout's top element must be one, or bind throws a ClassCastException.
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
  public final FrameLayout mFlRoot;

  @NonNull
  public final FrameLayout mFlShopRoot;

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
  public final TextView mTvTopTitle;

  @NonNull
  public final View mView;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final ViewPager mVp;

  @NonNull
  public final SquareView svUp;

  private ActivityBaseTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cvContent, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mClQuestion, @NonNull ConstraintLayout mClScroll,
      @NonNull FrameLayout mFlRoot, @NonNull FrameLayout mFlShopRoot,
      @NonNull IconFontTextView mIconMenu, @NonNull ImageView mIvBg,
      @NonNull IconFontTextView mIvDown, @NonNull LinearLayout mLlTopTitle,
      @NonNull RelativeLayout mRlContent, @NonNull SlidingTabLayout mSlTl,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvDetail, @NonNull TextView mTvTopTitle,
      @NonNull View mView, @NonNull View mViewBg, @NonNull ViewPager mVp,
      @NonNull SquareView svUp) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.mAbl = mAbl;
    this.mClQuestion = mClQuestion;
    this.mClScroll = mClScroll;
    this.mFlRoot = mFlRoot;
    this.mFlShopRoot = mFlShopRoot;
    this.mIconMenu = mIconMenu;
    this.mIvBg = mIvBg;
    this.mIvDown = mIvDown;
    this.mLlTopTitle = mLlTopTitle;
    this.mRlContent = mRlContent;
    this.mSlTl = mSlTl;
    this.mTvBack = mTvBack;
    this.mTvDetail = mTvDetail;
    this.mTvTopTitle = mTvTopTitle;
    this.mView = mView;
    this.mViewBg = mViewBg;
    this.mVp = mVp;
    this.svUp = svUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. The inflated root therefore gets no layout params from any container
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. When a parent is given, it still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_base_top, parent, false);
    if (attachToParent) {
      // Attaching is done by hand. parent must be non-null whenever attachToParent is true, or
      // this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTopBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this labeled block with break, which skips the constructor call
    // and drops through to the throw below. Only a run where all lookups succeed reaches the
    // return.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. Lookups
      // run in this order, so the first absent view is the one reported.
      id = R.id.cvContent;
      // Searches below rootView for this id and returns null when no such view exists. The result
      // is typed by the local variable it is assigned to.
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

      id = R.id.mFlRoot;
      FrameLayout mFlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mFlRoot == null) {
        break missingId;
      }

      id = R.id.mFlShopRoot;
      FrameLayout mFlShopRoot = ViewBindings.findChildViewById(rootView, id);
      if (mFlShopRoot == null) {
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

      // This id comes from com.talravel.filter_ease.R instead of this package's R. The lookup and
      // null check work the same way.
      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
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

      // Reached only when all nineteen views were found. The root is cast here, not checked
      // earlier.
      return new ActivityBaseTopBinding((ConstraintLayout) rootView, cvContent, mAbl,
          mClQuestion, mClScroll, mFlRoot, mFlShopRoot, mIconMenu, mIvBg, mIvDown, mLlTopTitle,
          mRlContent, mSlTl, mTvBack, mTvDetail, mTvTopTitle, mView, mViewBg, mVp, svUp);
    }
    // Runs only after a break. For example, if mVp is absent, id still holds R.id.mVp and
    // getResourceName turns it into the full resource name, which ends in id/mVp, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
