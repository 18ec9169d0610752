/*
 * Wraps the views of the activity_blogger_detail1 layout in one object whose thirty-six fields
 * point at its child views. inflate creates the layout and hands its root to bind, or a caller may
 * pass an already inflated root to bind directly. bind checks each id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. Two lookups differ from the rest.
 * mTvSubscribe is searched only inside the mllSubscription container. toolbar takes its id from
 * the com.talravel.filter_ease module's R class. getRoot returns the root ConstraintLayout.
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

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.common.widget.SquareView;
import com.talravel.aidata.widget.HostSlidingTabLayout;
import com.talravel.aidata.widget.LoadingButton;
import com.talravel.aidata.widget.flow.TagFlowLayout;

/**
 * Holds one final reference per looked-up view. Only bind can create an instance, because the
 * constructor is private.
 */
public final class ActivityBloggerDetail1Binding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. It is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClMonitor;

  @NonNull
  public final ConstraintLayout mClPackUp;

  @NonNull
  public final IconFontTextView mIconSubscribe;

  @NonNull
  public final ImageView mIvHead;

  @NonNull
  public final IconFontTextView mIvMenu;

  @NonNull
  public final ImageView mIvPackUp;

  @NonNull
  public final IconFontTextView mIvSearch;

  @NonNull
  public final ImageView mIvTitleHead;

  @NonNull
  public final ImageView mIvType;

  @NonNull
  public final LinearLayout mLlBloggerInfo;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final TagFlowLayout mRvList;

  @NonNull
  public final HostSlidingTabLayout mSlTlHost;

  /**
   * Typed as plain View, so callers get no narrower type for it than View.
   */
  @NonNull
  public final View mSlTlHostCard;

  @NonNull
  public final SquareView mSvMonitor;

  @NonNull
  public final TextView mTvAbout;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final SaleNumberTextView mTvFans;

  @NonNull
  public final TextView mTvIntro;

  @NonNull
  public final TextView mTvMonitorTips;

  @NonNull
  public final TextView mTvPackUp;

  /**
   * Points at the text view found below mllSubscription, not at the first view in the whole tree
   * carrying this id. bind narrows the search for exactly that reason.
   */
  @NonNull
  public final TextView mTvSubscribe;

  @NonNull
  public final SaleNumberTextView mTvSubscribeNum;

  /**
   * Its subtree also contains a view with the mTvSubscribe id. Code that wants that inner text
   * must go through this button, not through the mTvSubscribe field.
   */
  @NonNull
  public final LoadingButton mTvTitleAddSubscription;

  @NonNull
  public final TextView mTvTitleUserName;

  @NonNull
  public final TextView mTvUserName;

  @NonNull
  public final TextView mTvWeibo;

  @NonNull
  public final SaleNumberTextView mTvWeiboNum;

  @NonNull
  public final TextView mTvXhs;

  @NonNull
  public final View mVLine;

  @NonNull
  public final View mViewGuide;

  @NonNull
  public final ControlScrollViewPager mVpFollow;

  /**
   * bind also looks this container up on its own to scope the mTvSubscribe search. That happens
   * before this field's own null check runs.
   */
  @NonNull
  public final LinearLayout mllSubscription;

  /**
   * Bound through an id declared by another module. Renaming the view in this layout without
   * matching that module's id breaks bind.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  private ActivityBloggerDetail1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mAbl, @NonNull ConstraintLayout mClMonitor,
      @NonNull ConstraintLayout mClPackUp, @NonNull IconFontTextView mIconSubscribe,
      @NonNull ImageView mIvHead, @NonNull IconFontTextView mIvMenu, @NonNull ImageView mIvPackUp,
      @NonNull IconFontTextView mIvSearch, @NonNull ImageView mIvTitleHead,
      @NonNull ImageView mIvType, @NonNull LinearLayout mLlBloggerInfo,
      @NonNull LinearLayout mLlContent, @NonNull TagFlowLayout mRvList,
      @NonNull HostSlidingTabLayout mSlTlHost, @NonNull View mSlTlHostCard,
      @NonNull SquareView mSvMonitor, @NonNull TextView mTvAbout, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvContent, @NonNull SaleNumberTextView mTvFans, @NonNull TextView mTvIntro,
      @NonNull TextView mTvMonitorTips, @NonNull TextView mTvPackUp, @NonNull TextView mTvSubscribe,
      @NonNull SaleNumberTextView mTvSubscribeNum,
      @NonNull LoadingButton mTvTitleAddSubscription, @NonNull TextView mTvTitleUserName,
      @NonNull TextView mTvUserName, @NonNull TextView mTvWeibo,
      @NonNull SaleNumberTextView mTvWeiboNum, @NonNull TextView mTvXhs, @NonNull View mVLine,
      @NonNull View mViewGuide, @NonNull ControlScrollViewPager mVpFollow,
      @NonNull LinearLayout mllSubscription, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mClMonitor = mClMonitor;
    this.mClPackUp = mClPackUp;
    this.mIconSubscribe = mIconSubscribe;
    this.mIvHead = mIvHead;
    this.mIvMenu = mIvMenu;
    this.mIvPackUp = mIvPackUp;
    this.mIvSearch = mIvSearch;
    this.mIvTitleHead = mIvTitleHead;
    this.mIvType = mIvType;
    this.mLlBloggerInfo = mLlBloggerInfo;
    this.mLlContent = mLlContent;
    this.mRvList = mRvList;
    this.mSlTlHost = mSlTlHost;
    this.mSlTlHostCard = mSlTlHostCard;
    this.mSvMonitor = mSvMonitor;
    this.mTvAbout = mTvAbout;
    this.mTvBack = mTvBack;
    this.mTvContent = mTvContent;
    this.mTvFans = mTvFans;
    this.mTvIntro = mTvIntro;
    this.mTvMonitorTips = mTvMonitorTips;
    this.mTvPackUp = mTvPackUp;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvSubscribeNum = mTvSubscribeNum;
    this.mTvTitleAddSubscription = mTvTitleAddSubscription;
    this.mTvTitleUserName = mTvTitleUserName;
    this.mTvUserName = mTvUserName;
    this.mTvWeibo = mTvWeibo;
    this.mTvWeiboNum = mTvWeiboNum;
    this.mTvXhs = mTvXhs;
    this.mVLine = mVLine;
    this.mViewGuide = mViewGuide;
    this.mVpFollow = mVpFollow;
    this.mllSubscription = mllSubscription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root object bind received. Callers typically pass it to setContentView or
    // return it from a fragment's view creation.
    return rootView;
  }

  @NonNull
  public static ActivityBloggerDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloggerDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can produce fitting layout params for the root;
    // attaching is done below. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_blogger_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so every instance goes through the same checks and the same
    // error message.
    return bind(root);
  }

  @NonNull
  public static ActivityBloggerDetail1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the lookup that failed. The return inside the block
    // is the only normal exit, so the code after it runs only on failure.
    missingId: {
      id = R.id.mAbl;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. That null is what triggers the break.
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClMonitor;
      ConstraintLayout mClMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mClMonitor == null) {
        break missingId;
      }

      id = R.id.mClPackUp;
      ConstraintLayout mClPackUp = ViewBindings.findChildViewById(rootView, id);
      if (mClPackUp == null) {
        break missingId;
      }

      id = R.id.mIconSubscribe;
      IconFontTextView mIconSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mIconSubscribe == null) {
        break missingId;
      }

      id = R.id.mIvHead;
      ImageView mIvHead = ViewBindings.findChildViewById(rootView, id);
      if (mIvHead == null) {
        break missingId;
      }

      id = R.id.mIvMenu;
      IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIvMenu == null) {
        break missingId;
      }

      id = R.id.mIvPackUp;
      ImageView mIvPackUp = ViewBindings.findChildViewById(rootView, id);
      if (mIvPackUp == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      IconFontTextView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mIvTitleHead;
      ImageView mIvTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (mIvTitleHead == null) {
        break missingId;
      }

      id = R.id.mIvType;
      ImageView mIvType = ViewBindings.findChildViewById(rootView, id);
      if (mIvType == null) {
        break missingId;
      }

      id = R.id.mLlBloggerInfo;
      LinearLayout mLlBloggerInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlBloggerInfo == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mRvList;
      TagFlowLayout mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mSlTlHost;
      HostSlidingTabLayout mSlTlHost = ViewBindings.findChildViewById(rootView, id);
      if (mSlTlHost == null) {
        break missingId;
      }

      id = R.id.mSlTlHostCard;
      View mSlTlHostCard = ViewBindings.findChildViewById(rootView, id);
      if (mSlTlHostCard == null) {
        break missingId;
      }

      id = R.id.mSvMonitor;
      SquareView mSvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mSvMonitor == null) {
        break missingId;
      }

      id = R.id.mTvAbout;
      TextView mTvAbout = ViewBindings.findChildViewById(rootView, id);
      if (mTvAbout == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvFans;
      SaleNumberTextView mTvFans = ViewBindings.findChildViewById(rootView, id);
      if (mTvFans == null) {
        break missingId;
      }

      id = R.id.mTvIntro;
      TextView mTvIntro = ViewBindings.findChildViewById(rootView, id);
      if (mTvIntro == null) {
        break missingId;
      }

      id = R.id.mTvMonitorTips;
      TextView mTvMonitorTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonitorTips == null) {
        break missingId;
      }

      id = R.id.mTvPackUp;
      TextView mTvPackUp = ViewBindings.findChildViewById(rootView, id);
      if (mTvPackUp == null) {
        break missingId;
      }

      // For this field the search starts from rootView.findViewById(R.id.mllSubscription), the
      // first view in the tree with that id. Only views below that container are considered. This
      // step runs before mllSubscription's own lookup and null check further down.
      id = R.id.mTvSubscribe;
      // Looked up inside the header's mllSubscription: the title bar's LoadingButton, earlier in the tree,
      // holds a text view of the same id (layout_loading_sub_text_view).
      TextView mTvSubscribe = ViewBindings.findChildViewById(rootView.findViewById(R.id.mllSubscription), id);
      // id still holds R.id.mTvSubscribe here, so a failure at this step is reported under
      // mTvSubscribe's name.
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mTvSubscribeNum;
      SaleNumberTextView mTvSubscribeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribeNum == null) {
        break missingId;
      }

      id = R.id.mTvTitleAddSubscription;
      LoadingButton mTvTitleAddSubscription = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleAddSubscription == null) {
        break missingId;
      }

      id = R.id.mTvTitleUserName;
      TextView mTvTitleUserName = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleUserName == null) {
        break missingId;
      }

      id = R.id.mTvUserName;
      TextView mTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (mTvUserName == null) {
        break missingId;
      }

      id = R.id.mTvWeibo;
      TextView mTvWeibo = ViewBindings.findChildViewById(rootView, id);
      if (mTvWeibo == null) {
        break missingId;
      }

      id = R.id.mTvWeiboNum;
      SaleNumberTextView mTvWeiboNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvWeiboNum == null) {
        break missingId;
      }

      id = R.id.mTvXhs;
      TextView mTvXhs = ViewBindings.findChildViewById(rootView, id);
      if (mTvXhs == null) {
        break missingId;
      }

      id = R.id.mVLine;
      View mVLine = ViewBindings.findChildViewById(rootView, id);
      if (mVLine == null) {
        break missingId;
      }

      id = R.id.mViewGuide;
      View mViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (mViewGuide == null) {
        break missingId;
      }

      id = R.id.mVpFollow;
      ControlScrollViewPager mVpFollow = ViewBindings.findChildViewById(rootView, id);
      if (mVpFollow == null) {
        break missingId;
      }

      id = R.id.mllSubscription;
      // When the layout has a single view with this id, this finds the same container that scoped
      // the mTvSubscribe search above.
      LinearLayout mllSubscription = ViewBindings.findChildViewById(rootView, id);
      if (mllSubscription == null) {
        break missingId;
      }

      // This id comes from com.talravel.filter_ease.R, not this module's R. The layout must use
      // the id that class defines, or this lookup fails.
      id = com.talravel.filter_ease.R.id.toolbar;
      // Found with the same child search as the other fields. Only the source of the id differs.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast is not checked against the layout. A root of another type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityBloggerDetail1Binding((ConstraintLayout) rootView, mAbl, mClMonitor,
          mClPackUp, mIconSubscribe, mIvHead, mIvMenu, mIvPackUp, mIvSearch, mIvTitleHead, mIvType,
          mLlBloggerInfo, mLlContent, mRvList, mSlTlHost, mSlTlHostCard, mSvMonitor, mTvAbout,
          mTvBack, mTvContent, mTvFans, mTvIntro, mTvMonitorTips, mTvPackUp, mTvSubscribe,
          mTvSubscribeNum, mTvTitleAddSubscription, mTvTitleUserName, mTvUserName, mTvWeibo,
          mTvWeiboNum, mTvXhs, mVLine, mViewGuide, mVpFollow, mllSubscription, toolbar);
    }
    // Worked case: if only the toolbar is absent, thirty-five lookups pass and id holds the
    // filter_ease module's toolbar id at the break. getResourceName then gives a name of the form
    // package:id/toolbar, using the package that declared the id. Only the first absent view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
