/*
 * Binds the views of layout fragment_worktab to thirteen typed public fields plus a private
 * ConstraintLayout root. Construction runs only through bind. The two inflate overloads inflate
 * the layout without attaching it, optionally add it to a parent, then hand the root to bind. bind
 * checks the thirteen ids one by one in declaration order and stops at the first one absent, so
 * the exception names only that id even when several are missing. Calling bind again on the same
 * root yields a second binding over the same views.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentWorktabBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its ConstraintLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final CoordinatorLayout mCdl;

  @NonNull
  public final ConstraintLayout mClSearch;

  @NonNull
  public final IconFontTextView mIconCamera;

  @NonNull
  public final LinearLayout mLlBanner;

  @NonNull
  public final RecyclerView mRvQuickEntry;

  /**
   * Typed as com.flyco.tablayout.SlidingTabLayout, a different class from the SlideTabLayout
   * checked by FragmentLeaderBoardBinding.
   */
  @NonNull
  public final SlidingTabLayout mStl;

  @NonNull
  public final ControlScrollViewPager mVp;

  @NonNull
  public final SimpleMarqueeView tvBannerMessage;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Private. Every argument arrives from bind after being found, so the non-null annotations hold
   * for every field.
   */
  private FragmentWorktabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull AppBarLayout mAbl, @NonNull CoordinatorLayout mCdl,
      @NonNull ConstraintLayout mClSearch, @NonNull IconFontTextView mIconCamera,
      @NonNull LinearLayout mLlBanner, @NonNull RecyclerView mRvQuickEntry,
      @NonNull SlidingTabLayout mStl, @NonNull ControlScrollViewPager mVp,
      @NonNull SimpleMarqueeView tvBannerMessage, @NonNull TextView tvCreate,
      @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.mAbl = mAbl;
    this.mCdl = mCdl;
    this.mClSearch = mClSearch;
    this.mIconCamera = mIconCamera;
    this.mLlBanner = mLlBanner;
    this.mRvQuickEntry = mRvQuickEntry;
    this.mStl = mStl;
    this.mVp = mVp;
    this.tvBannerMessage = tvBannerMessage;
    this.tvCreate = tvCreate;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorktabBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorktabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects. With
    // true, the inflater would return parent instead, and bind would cast and search the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_worktab, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorktabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block gives every failed lookup one shared exit. break leaves id set to the id
    // that failed, and the code after the block reports it.
    missingId: {
      id = R.id.ivAvatar;
      // The result is cast to the variable's type. A view with this id but of another class
      // therefore fails with ClassCastException rather than returning null.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mCdl;
      CoordinatorLayout mCdl = ViewBindings.findChildViewById(rootView, id);
      if (mCdl == null) {
        break missingId;
      }

      id = R.id.mClSearch;
      ConstraintLayout mClSearch = ViewBindings.findChildViewById(rootView, id);
      if (mClSearch == null) {
        break missingId;
      }

      id = R.id.mIconCamera;
      IconFontTextView mIconCamera = ViewBindings.findChildViewById(rootView, id);
      if (mIconCamera == null) {
        break missingId;
      }

      id = R.id.mLlBanner;
      LinearLayout mLlBanner = ViewBindings.findChildViewById(rootView, id);
      if (mLlBanner == null) {
        break missingId;
      }

      id = R.id.mRvQuickEntry;
      RecyclerView mRvQuickEntry = ViewBindings.findChildViewById(rootView, id);
      if (mRvQuickEntry == null) {
        break missingId;
      }

      id = R.id.mStl;
      SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.tvBannerMessage;
      // A missing marquee view stops bind here, before tvCreate, tvDesc and tvName are even looked
      // up.
      SimpleMarqueeView tvBannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerMessage == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentWorktabBinding((ConstraintLayout) rootView, ivAvatar, mAbl, mCdl,
          mClSearch, mIconCamera, mLlBanner, mRvQuickEntry, mStl, mVp, tvBannerMessage, tvCreate,
          tvDesc, tvName);
    }
    // getResourceName gives the resource's full name. For example, a missing tvName is reported as
    // package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
