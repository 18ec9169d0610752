/*
 * Holds typed references to the views of the activity_zxh_home layout, so callers reach them
 * through fields instead of repeated lookups. An instance comes either from inflate, which builds
 * R.layout.activity_zxh_home and passes its root on, or from bind, when the view tree already
 * exists. bind resolves each of the seventeen required child ids in a fixed order and constructs
 * the object only once all of them are found. A single absent id aborts with an exception naming
 * that id. After construction the object only stores references and keeps no other state.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.zyp.cardview.YcCardView;

public final class ActivityZxhHomeBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts it to ConstraintLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final CoordinatorLayout mCdl;

  @NonNull
  public final ConstraintLayout mClQuickEntry;

  @NonNull
  public final ConstraintLayout mClSearch;

  @NonNull
  public final YcCardView mCvHostList;

  @NonNull
  public final FrameLayout mFlHomeContent;

  @NonNull
  public final IconFontTextView mIconCamera;

  @NonNull
  public final LinearLayout mLlSlip;

  @NonNull
  public final ConstraintLayout mLlTitle;

  @NonNull
  public final RecyclerView mRvHostList;

  @NonNull
  public final RecyclerView mRvRootQuickEntry;

  @NonNull
  public final TextView mTvBack;

  @NonNull
  public final TextView mTvSearchTips;

  @NonNull
  public final View mViewBack;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewSlipOne;

  @NonNull
  public final View mViewSlipTwo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself does no checks and only stores references.
   */
  private ActivityZxhHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull CoordinatorLayout mCdl, @NonNull ConstraintLayout mClQuickEntry,
      @NonNull ConstraintLayout mClSearch, @NonNull YcCardView mCvHostList,
      @NonNull FrameLayout mFlHomeContent, @NonNull IconFontTextView mIconCamera,
      @NonNull LinearLayout mLlSlip, @NonNull ConstraintLayout mLlTitle,
      @NonNull RecyclerView mRvHostList, @NonNull RecyclerView mRvRootQuickEntry,
      @NonNull TextView mTvBack, @NonNull TextView mTvSearchTips, @NonNull View mViewBack,
      @NonNull View mViewBg, @NonNull View mViewSlipOne, @NonNull View mViewSlipTwo) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mCdl = mCdl;
    this.mClQuickEntry = mClQuickEntry;
    this.mClSearch = mClSearch;
    this.mCvHostList = mCvHostList;
    this.mFlHomeContent = mFlHomeContent;
    this.mIconCamera = mIconCamera;
    this.mLlSlip = mLlSlip;
    this.mLlTitle = mLlTitle;
    this.mRvHostList = mRvHostList;
    this.mRvRootQuickEntry = mRvRootQuickEntry;
    this.mTvBack = mTvBack;
    this.mTvSearchTips = mTvSearchTips;
    this.mViewBack = mViewBack;
    this.mViewBg = mViewBg;
    this.mViewSlipOne = mViewSlipOne;
    this.mViewSlipTwo = mViewSlipTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityZxhHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxhHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root rather than the parent. The
    // parent is still passed so the root's layout params are created for it, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_zxh_home, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxhHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the failing id for the message below. Lookups run in field order, so
    // if both mCdl and mViewBg are absent, only mCdl is reported.
    missingId: {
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

      id = R.id.mClQuickEntry;
      ConstraintLayout mClQuickEntry = ViewBindings.findChildViewById(rootView, id);
      if (mClQuickEntry == null) {
        break missingId;
      }

      id = R.id.mClSearch;
      ConstraintLayout mClSearch = ViewBindings.findChildViewById(rootView, id);
      if (mClSearch == null) {
        break missingId;
      }

      id = R.id.mCvHostList;
      YcCardView mCvHostList = ViewBindings.findChildViewById(rootView, id);
      if (mCvHostList == null) {
        break missingId;
      }

      id = R.id.mFlHomeContent;
      FrameLayout mFlHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlHomeContent == null) {
        break missingId;
      }

      id = R.id.mIconCamera;
      IconFontTextView mIconCamera = ViewBindings.findChildViewById(rootView, id);
      if (mIconCamera == null) {
        break missingId;
      }

      id = R.id.mLlSlip;
      LinearLayout mLlSlip = ViewBindings.findChildViewById(rootView, id);
      if (mLlSlip == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      ConstraintLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mRvHostList;
      RecyclerView mRvHostList = ViewBindings.findChildViewById(rootView, id);
      if (mRvHostList == null) {
        break missingId;
      }

      id = R.id.mRvRootQuickEntry;
      RecyclerView mRvRootQuickEntry = ViewBindings.findChildViewById(rootView, id);
      if (mRvRootQuickEntry == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      TextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvSearchTips;
      TextView mTvSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearchTips == null) {
        break missingId;
      }

      id = R.id.mViewBack;
      View mViewBack = ViewBindings.findChildViewById(rootView, id);
      if (mViewBack == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewSlipOne;
      View mViewSlipOne = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipOne == null) {
        break missingId;
      }

      id = R.id.mViewSlipTwo;
      View mViewSlipTwo = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipTwo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, and that check happens only after every id has been
      // found.
      return new ActivityZxhHomeBinding((ConstraintLayout) rootView, mAbl, mCdl, mClQuickEntry,
          mClSearch, mCvHostList, mFlHomeContent, mIconCamera, mLlSlip, mLlTitle, mRvHostList,
          mRvRootQuickEntry, mTvBack, mTvSearchTips, mViewBack, mViewBg, mViewSlipOne, mViewSlipTwo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, for example com.talravel.aidata:id/mViewBg.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and its callers need no throws clause and it
    // propagates straight out of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
