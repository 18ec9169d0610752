/*
 * Binds the activity_zxh_live_detail layout to typed fields for nineteen child views plus the root
 * ConstraintLayout. inflate builds the layout and passes the root to bind. bind looks up each
 * required id in turn, storing the current id before each lookup, so the first absent view can be
 * named in the exception it throws. Every id comes from this module's R except mIconNext's. The
 * constructor only stores references, and getRoot returns the root view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.HomeSlidingTabLayout;

public final class ActivityZxhLiveDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts it to ConstraintLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView gif;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final CoordinatorLayout mCdl;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final ImageView mIvHostAvatar;

  @NonNull
  public final ImageView mIvLiveCover;

  @NonNull
  public final LinearLayout mLlLiveDuration;

  @NonNull
  public final LinearLayout mLlLiveStatus;

  @NonNull
  public final HomeSlidingTabLayout mStl;

  /**
   * Declared as IconFontTextView, so the view with id mTvBack in this layout must be of that type
   * for bind to succeed.
   */
  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final TextView mTvLiveDuration;

  @NonNull
  public final TextView mTvLiveTime;

  @NonNull
  public final TextView mTvLiveTitle;

  @NonNull
  public final TextView mTvUpdateTime;

  @NonNull
  public final View mViewHostJump;

  /**
   * Declared as a plain ViewPager, so the view with id mVp must be a ViewPager or a subclass of
   * it.
   */
  @NonNull
  public final ViewPager mVp;

  /**
   * Private, so instances come only from bind, which has already confirmed that all nineteen views
   * exist. No checks are done here.
   */
  private ActivityZxhLiveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView gif, @NonNull AppBarLayout mAbl, @NonNull CoordinatorLayout mCdl,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mIconMenu,
      @NonNull IconFontTextView mIconNext, @NonNull ImageView mIvHostAvatar,
      @NonNull ImageView mIvLiveCover, @NonNull LinearLayout mLlLiveDuration,
      @NonNull LinearLayout mLlLiveStatus, @NonNull HomeSlidingTabLayout mStl,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvHostName,
      @NonNull TextView mTvLiveDuration, @NonNull TextView mTvLiveTime,
      @NonNull TextView mTvLiveTitle, @NonNull TextView mTvUpdateTime, @NonNull View mViewHostJump,
      @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.gif = gif;
    this.mAbl = mAbl;
    this.mCdl = mCdl;
    this.mClTitle = mClTitle;
    this.mIconMenu = mIconMenu;
    this.mIconNext = mIconNext;
    this.mIvHostAvatar = mIvHostAvatar;
    this.mIvLiveCover = mIvLiveCover;
    this.mLlLiveDuration = mLlLiveDuration;
    this.mLlLiveStatus = mLlLiveStatus;
    this.mStl = mStl;
    this.mTvBack = mTvBack;
    this.mTvHostName = mTvHostName;
    this.mTvLiveDuration = mTvLiveDuration;
    this.mTvLiveTime = mTvLiveTime;
    this.mTvLiveTitle = mTvLiveTitle;
    this.mTvUpdateTime = mTvUpdateTime;
    this.mViewHostJump = mViewHostJump;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxhLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxhLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root rather than the parent. The
    // parent, if any, still shapes the layout params, and attaching is done manually below.
    View root = inflater.inflate(R.layout.activity_zxh_live_detail, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is invoked on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxhLiveDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null lookup the code breaks out of this block with id still set to that view's id.
    // Because lookups follow field order, when gif and mVp are both absent the exception names
    // gif.
    missingId: {
      id = R.id.gif;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another type under this id throws ClassCastException rather than taking the
      // missing-id path.
      LottieAnimationView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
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

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      // This id is taken from the com.talravel.filter_ease R class, not this module's R. The view
      // in this layout must carry that id, otherwise this lookup fails and bind throws for it.
      id = com.talravel.filter_ease.R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mIvHostAvatar;
      ImageView mIvHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvHostAvatar == null) {
        break missingId;
      }

      id = R.id.mIvLiveCover;
      ImageView mIvLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvLiveCover == null) {
        break missingId;
      }

      id = R.id.mLlLiveDuration;
      LinearLayout mLlLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (mLlLiveDuration == null) {
        break missingId;
      }

      id = R.id.mLlLiveStatus;
      LinearLayout mLlLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (mLlLiveStatus == null) {
        break missingId;
      }

      id = R.id.mStl;
      HomeSlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvLiveDuration;
      TextView mTvLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveDuration == null) {
        break missingId;
      }

      id = R.id.mTvLiveTime;
      TextView mTvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveTime == null) {
        break missingId;
      }

      id = R.id.mTvLiveTitle;
      TextView mTvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveTitle == null) {
        break missingId;
      }

      id = R.id.mTvUpdateTime;
      TextView mTvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpdateTime == null) {
        break missingId;
      }

      id = R.id.mViewHostJump;
      View mViewHostJump = ViewBindings.findChildViewById(rootView, id);
      if (mViewHostJump == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast happens here, after all
      // ids have been found.
      return new ActivityZxhLiveDetailBinding((ConstraintLayout) rootView, gif, mAbl, mCdl,
          mClTitle, mIconMenu, mIconNext, mIvHostAvatar, mIvLiveCover, mLlLiveDuration,
          mLlLiveStatus, mStl, mTvBack, mTvHostName, mTvLiveDuration, mTvLiveTime, mTvLiveTitle,
          mTvUpdateTime, mViewHostJump, mVp);
    }
    // Reached only through a break. For a missing mIconNext, id holds the filter_ease id, and
    // getResourceName reports it with that id's own package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes straight out through inflate to whoever inflated or
    // bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
