/*
 * Gives typed, final references to ten views of the activity_find_shop layout, taking eight ids
 * from the app's resources and two from the filter_ease module's. The inflate methods build the
 * tree and pass its root to bind. bind looks the ids up in field order beneath that root and
 * builds the binding only when all ten are found. The first id that finds nothing ends the search,
 * and its resource name goes into a NullPointerException.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SquareView;
import com.talravel.aidata.widget.FilterView;
import com.talravel.aidata.widget.SelectAnimationSlidingTabLayout;

public final class ActivityFindShopBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; bind casts the view it receives, so the layout's root
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as LinearLayout, so the view at this id must be a LinearLayout or subclass, or the
   * assignment in bind throws ClassCastException; the same rule covers FilterView,
   * SelectAnimationSlidingTabLayout, ViewPager and SquareView below.
   */
  @NonNull
  public final LinearLayout cvContent;

  @NonNull
  public final ConstraintLayout mClQuestion;

  @NonNull
  public final FilterView mFilterView;

  @NonNull
  public final RelativeLayout mRlContent;

  @NonNull
  public final RecyclerView mRvTitleList;

  @NonNull
  public final SelectAnimationSlidingTabLayout mStl;

  @NonNull
  public final TextView mTvDetail;

  /**
   * Held as a plain View, so only its presence is checked, not its class.
   */
  @NonNull
  public final View mViewClick;

  @NonNull
  public final ViewPager mVpShop;

  @NonNull
  public final SquareView svUp;

  private ActivityFindShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cvContent, @NonNull ConstraintLayout mClQuestion,
      @NonNull FilterView mFilterView, @NonNull RelativeLayout mRlContent,
      @NonNull RecyclerView mRvTitleList, @NonNull SelectAnimationSlidingTabLayout mStl,
      @NonNull TextView mTvDetail, @NonNull View mViewClick, @NonNull ViewPager mVpShop,
      @NonNull SquareView svUp) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.mClQuestion = mClQuestion;
    this.mFilterView = mFilterView;
    this.mRlContent = mRlContent;
    this.mRvTitleList = mRvTitleList;
    this.mStl = mStl;
    this.mTvDetail = mTvDetail;
    this.mViewClick = mViewClick;
    this.mVpShop = mVpShop;
    this.svUp = svUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout's root rather than parent;
    // attaching, if asked, follows as a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // If only mStl and svUp are absent, mStl is reached first and named in the error, and svUp is
    // never looked up.
    missingId: {
      id = R.id.cvContent;
      LinearLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.mClQuestion;
      ConstraintLayout mClQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mClQuestion == null) {
        break missingId;
      }

      id = R.id.mFilterView;
      FilterView mFilterView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterView == null) {
        break missingId;
      }

      id = R.id.mRlContent;
      RelativeLayout mRlContent = ViewBindings.findChildViewById(rootView, id);
      if (mRlContent == null) {
        break missingId;
      }

      id = R.id.mRvTitleList;
      RecyclerView mRvTitleList = ViewBindings.findChildViewById(rootView, id);
      if (mRvTitleList == null) {
        break missingId;
      }

      id = R.id.mStl;
      SelectAnimationSlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      // This id and the next come from com.talravel.filter_ease.R, not the app's R. The layout
      // must use the ids declared in that module, and renaming them there changes what is looked
      // up here.
      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mViewClick;
      View mViewClick = ViewBindings.findChildViewById(rootView, id);
      if (mViewClick == null) {
        break missingId;
      }

      id = R.id.mVpShop;
      ViewPager mVpShop = ViewBindings.findChildViewById(rootView, id);
      if (mVpShop == null) {
        break missingId;
      }

      id = R.id.svUp;
      SquareView svUp = ViewBindings.findChildViewById(rootView, id);
      if (svUp == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after every lookup, so a wrong root type shows as
      // ClassCastException, not as a missing id.
      return new ActivityFindShopBinding((ConstraintLayout) rootView, cvContent, mClQuestion,
          mFilterView, mRlContent, mRvTitleList, mStl, mTvDetail, mViewClick, mVpShop, svUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
