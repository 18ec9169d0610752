/*
 * Gives typed access to the views of the activity_magazine_detail layout. inflate creates the tree
 * from that layout, and bind resolves each field's view by ID in twenty-five lookups, then passes
 * the results and the root to a private constructor. A successful bind yields an instance whose
 * public fields are all non-null. Otherwise bind throws a NullPointerException naming the first ID
 * whose lookup returned null, and the root is cast to ConstraintLayout before it is stored.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ArcView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.LoadingButton;

/**
 * Built only through bind, because the constructor is private; the inflate overloads create the
 * view tree and then delegate to bind.
 */
public final class ActivityMagazineDetailBinding implements ViewBinding {
  /**
   * Handed back by getRoot; it is the same view bind searched, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once from bind's lookups and is never null on a constructed
   * instance, since a failed lookup throws before the constructor runs.
   */
  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ArcView mArcView;

  @NonNull
  public final LoadingButton mBtnSub;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mCl1;

  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final FrameLayout mFlContent;

  @NonNull
  public final Group mGroupTop;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final IconFontTextView mIvMenu;

  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvBooked;

  @NonNull
  public final TextView mTvBrandBack;

  @NonNull
  public final TextView mTvBrandCnName;

  @NonNull
  public final TextView mTvBrandEnName;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvGender;

  @NonNull
  public final TextView mTvMagazine;

  @NonNull
  public final View mViewBgBlue;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewGender;

  @NonNull
  public final View mViewSwitch;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  /**
   * Copies references only; it does no validation, so the non-null arguments it receives depend on
   * the checks in bind.
   */
  private ActivityMagazineDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mAbl, @NonNull ArcView mArcView, @NonNull LoadingButton mBtnSub,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mCl1,
      @NonNull ConstraintLayout mClRoot, @NonNull FrameLayout mFlContent,
      @NonNull Group mGroupTop, @NonNull IconFontTextView mIconDown,
      @NonNull IconFontTextView mIvMenu, @NonNull ImageView mSwitch,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvBooked,
      @NonNull TextView mTvBrandBack, @NonNull TextView mTvBrandCnName,
      @NonNull TextView mTvBrandEnName, @NonNull TextView mTvChooseNum, @NonNull TextView mTvGender,
      @NonNull TextView mTvMagazine, @NonNull View mViewBgBlue, @NonNull View mViewChoose,
      @NonNull View mViewGender, @NonNull View mViewSwitch, @NonNull TextView tvChoose,
      @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mArcView = mArcView;
    this.mBtnSub = mBtnSub;
    this.mCl = mCl;
    this.mCl1 = mCl1;
    this.mClRoot = mClRoot;
    this.mFlContent = mFlContent;
    this.mGroupTop = mGroupTop;
    this.mIconDown = mIconDown;
    this.mIvMenu = mIvMenu;
    this.mSwitch = mSwitch;
    this.mTvBack = mTvBack;
    this.mTvBooked = mTvBooked;
    this.mTvBrandBack = mTvBrandBack;
    this.mTvBrandCnName = mTvBrandCnName;
    this.mTvBrandEnName = mTvBrandEnName;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvGender = mTvGender;
    this.mTvMagazine = mTvMagazine;
    this.mViewBgBlue = mViewBgBlue;
    this.mViewChoose = mViewChoose;
    this.mViewGender = mViewGender;
    this.mViewSwitch = mViewSwitch;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagazineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and receives no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagazineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent is passed only so the root gets layout
    // parameters generated from it, and the addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.activity_magazine_detail, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException, so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after the optional attach, so the lookups run against the same tree either
    // way.
    return bind(root);
  }

  /**
   * Accepts any view whose children carry all the required IDs and whose root is a
   * ConstraintLayout; the search covers rootView's children, not rootView itself.
   */
  @NonNull
  public static ActivityMagazineDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // break is the only exit besides the final return, and it leaves id set to the ID whose lookup
    // returned null, which the code after the block turns into the error.
    missingId: {
      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mArcView;
      // findChildViewById is generic, so its result is cast to ArcView at this assignment; a view
      // of another class carrying this ID throws ClassCastException instead of being reported as
      // missing.
      ArcView mArcView = ViewBindings.findChildViewById(rootView, id);
      if (mArcView == null) {
        break missingId;
      }

      id = R.id.mBtnSub;
      LoadingButton mBtnSub = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSub == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl1 = ViewBindings.findChildViewById(rootView, id);
      if (mCl1 == null) {
        break missingId;
      }

      id = R.id.mClRoot;
      ConstraintLayout mClRoot = ViewBindings.findChildViewById(rootView, id);
      if (mClRoot == null) {
        break missingId;
      }

      id = R.id.mFlContent;
      FrameLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      id = R.id.mGroupTop;
      // Group is a ConstraintLayout helper that is itself a View, so it is found and checked like
      // any other child.
      Group mGroupTop = ViewBindings.findChildViewById(rootView, id);
      if (mGroupTop == null) {
        break missingId;
      }

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mIvMenu;
      IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIvMenu == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      // The view under this ID is held as a plain ImageView; a different view class under the same
      // ID would fail the cast at this assignment.
      ImageView mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvBooked;
      TextView mTvBooked = ViewBindings.findChildViewById(rootView, id);
      if (mTvBooked == null) {
        break missingId;
      }

      id = R.id.mTvBrandBack;
      TextView mTvBrandBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandBack == null) {
        break missingId;
      }

      id = R.id.mTvBrandCnName;
      TextView mTvBrandCnName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandCnName == null) {
        break missingId;
      }

      id = R.id.mTvBrandEnName;
      TextView mTvBrandEnName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandEnName == null) {
        break missingId;
      }

      // This ID comes from com.talravel.filter_ease.R rather than this module's R. The view in
      // the layout must carry that ID, and renaming it in that module means changing this
      // reference too.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvGender;
      TextView mTvGender = ViewBindings.findChildViewById(rootView, id);
      if (mTvGender == null) {
        break missingId;
      }

      id = R.id.mTvMagazine;
      TextView mTvMagazine = ViewBindings.findChildViewById(rootView, id);
      if (mTvMagazine == null) {
        break missingId;
      }

      id = R.id.mViewBgBlue;
      View mViewBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (mViewBgBlue == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewGender;
      View mViewGender = ViewBindings.findChildViewById(rootView, id);
      if (mViewGender == null) {
        break missingId;
      }

      id = R.id.mViewSwitch;
      View mViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSwitch == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvIconChoose;
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed; a root of any other type
      // throws ClassCastException here rather than the missing-view exception.
      return new ActivityMagazineDetailBinding((ConstraintLayout) rootView, mAbl, mArcView, mBtnSub,
          mCl, mCl1, mClRoot, mFlContent, mGroupTop, mIconDown, mIvMenu, mSwitch, mTvBack,
          mTvBooked, mTvBrandBack, mTvBrandCnName, mTvBrandEnName, mTvChooseNum, mTvGender,
          mTvMagazine, mViewBgBlue, mViewChoose, mViewGender, mViewSwitch, tvChoose, tvIconChoose);
    }
    // getResourceName converts the numeric ID into a package:type/entry string; for example, a
    // missing tvChoose yields a name ending in id/tvChoose.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, which keeps its @NonNull contract for every
    // path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
