/*
 * Binds the activity_zxh_brand_detail layout to twelve typed views, among them an AppBarLayout, a
 * sliding tab layout, a title bar, a shadow view, a view pager and several text views. inflate
 * builds the tree and passes its root to bind, which looks each view up below the root in field
 * order. The first view not found stops the lookups, and its resource name goes into a
 * NullPointerException. The object is built, with the root cast to ConstraintLayout, only when all
 * twelve are found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brisafen.titlebar.support.widget.TitleBar;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.HostSlidingTabLayout;
import com.talravel.aidata.widget.RectShadowView;

public final class ActivityZxhBrandDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group is a ConstraintLayout helper view that applies visibility and elevation to the views
   * it lists; this field holds the helper, not its members.
   */
  @NonNull
  public final Group bgTitleGroup;

  @NonNull
  public final IconFontTextView itvIcon;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final HostSlidingTabLayout mSlTab;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RectShadowView mTopShadow;

  @NonNull
  public final TextView mTvBigTitle;

  @NonNull
  public final TextView mTvIndustryInfo;

  @NonNull
  public final TextView mTvSubscribe;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvTitleSubscribe;

  @NonNull
  public final ControlScrollViewPager mVp;

  /**
   * Private, so callers get instances only through bind or inflate, after every view has been
   * found.
   */
  private ActivityZxhBrandDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bgTitleGroup, @NonNull IconFontTextView itvIcon, @NonNull AppBarLayout mAbl,
      @NonNull HostSlidingTabLayout mSlTab, @NonNull TitleBar mTitleBar,
      @NonNull RectShadowView mTopShadow, @NonNull TextView mTvBigTitle,
      @NonNull TextView mTvIndustryInfo, @NonNull TextView mTvSubscribe,
      @NonNull TextView mTvTitle, @NonNull TextView mTvTitleSubscribe,
      @NonNull ControlScrollViewPager mVp) {
    this.rootView = rootView;
    this.bgTitleGroup = bgTitleGroup;
    this.itvIcon = itvIcon;
    this.mAbl = mAbl;
    this.mSlTab = mSlTab;
    this.mTitleBar = mTitleBar;
    this.mTopShadow = mTopShadow;
    this.mTvBigTitle = mTvBigTitle;
    this.mTvIndustryInfo = mTvIndustryInfo;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvTitle = mTvTitle;
    this.mTvTitleSubscribe = mTvTitleSubscribe;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxhBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxhBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. When
    // attachToParent is true the root is then added to parent, which must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_zxh_brand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxhBrandDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each lookup that misses records its ID and breaks out. The block ends only through those
    // breaks or the return, so the throw below runs only when a view is missing.
    missingId: {
      // The generic lookup returns the view cast to the field's type, so a view of another type
      // under this ID throws ClassCastException at this assignment rather than yielding null.
      Group bgTitleGroup = ViewBindings.findChildViewById(rootView, R.id.bgTitleGroup);
      if (bgTitleGroup == null) {
        id = R.id.bgTitleGroup;
        break missingId;
      }

      IconFontTextView itvIcon = ViewBindings.findChildViewById(rootView, R.id.itvIcon);
      if (itvIcon == null) {
        id = R.id.itvIcon;
        break missingId;
      }

      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, R.id.mAbl);
      if (mAbl == null) {
        id = R.id.mAbl;
        break missingId;
      }

      HostSlidingTabLayout mSlTab = ViewBindings.findChildViewById(rootView, R.id.mSlTab);
      if (mSlTab == null) {
        id = R.id.mSlTab;
        break missingId;
      }

      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, R.id.mTitleBar);
      if (mTitleBar == null) {
        id = R.id.mTitleBar;
        break missingId;
      }

      RectShadowView mTopShadow = ViewBindings.findChildViewById(rootView, R.id.mTopShadow);
      if (mTopShadow == null) {
        id = R.id.mTopShadow;
        break missingId;
      }

      TextView mTvBigTitle = ViewBindings.findChildViewById(rootView, R.id.mTvBigTitle);
      if (mTvBigTitle == null) {
        id = R.id.mTvBigTitle;
        break missingId;
      }

      TextView mTvIndustryInfo = ViewBindings.findChildViewById(rootView, R.id.mTvIndustryInfo);
      if (mTvIndustryInfo == null) {
        id = R.id.mTvIndustryInfo;
        break missingId;
      }

      TextView mTvSubscribe = ViewBindings.findChildViewById(rootView, R.id.mTvSubscribe);
      if (mTvSubscribe == null) {
        id = R.id.mTvSubscribe;
        break missingId;
      }

      TextView mTvTitle = ViewBindings.findChildViewById(rootView, R.id.mTvTitle);
      if (mTvTitle == null) {
        id = R.id.mTvTitle;
        break missingId;
      }

      // A layout that has mTvTitle but lacks this view fails here, and the message names
      // mTvTitleSubscribe even if mVp is missing too.
      TextView mTvTitleSubscribe = ViewBindings.findChildViewById(rootView, R.id.mTvTitleSubscribe);
      if (mTvTitleSubscribe == null) {
        id = R.id.mTvTitleSubscribe;
        break missingId;
      }

      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, R.id.mVp);
      if (mVp == null) {
        id = R.id.mVp;
        break missingId;
      }

      return new ActivityZxhBrandDetailBinding((ConstraintLayout) rootView, bgTitleGroup, itvIcon,
          mAbl, mSlTab, mTitleBar, mTopShadow, mTvBigTitle, mTvIndustryInfo, mTvSubscribe, mTvTitle,
          mTvTitleSubscribe, mVp);
    }
    // id holds the first missing view's resource ID; getResourceName turns it into
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
