/*
 * Binds the activity_news_radar_no_jurisdiction layout, whose root must be a ConstraintLayout, to
 * typed final fields. inflate builds the view tree and may attach it to a parent, then bind
 * searches the root's subtree for each required id in turn. It stops at the first miss with a
 * NullPointerException that names the missing resource. When every lookup succeeds, bind hands the
 * views to the private constructor, which only stores them.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * No public field aliases the root view here; the root is reachable only through getRoot().
 */
public final class ActivityNewsRadarNoJurisdictionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvRadar;

  @NonNull
  public final ImageView mIvRadarTitleBg;

  @NonNull
  public final ImageView mIvSignOne;

  @NonNull
  public final ImageView mIvSignThree;

  @NonNull
  public final ImageView mIvSignTwo;

  @NonNull
  public final ImageView mIvThree;

  @NonNull
  public final LinearLayout mLlRadarContent;

  @NonNull
  public final NestedScrollView mSV;

  @NonNull
  public final TextView mTvBuyNow;

  @NonNull
  public final TextView mTvBuyNowBottom;

  @NonNull
  public final TextView mTvTips;

  @NonNull
  public final TextView mTvTipsNoJurisdictionTitleOne;

  @NonNull
  public final TextView mTvTipsNoJurisdictionTitleThree;

  @NonNull
  public final TextView mTvTipsNoJurisdictionTitleTwo;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvTitleOne;

  @NonNull
  public final View mViewStatus;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final IconFontTextView tvBack;

  /**
   * Called only from bind once all nineteen views are found. Parameters of the same type, such as
   * the eight TextView and six ImageView arguments, must stay in the same order as the call there.
   */
  private ActivityNewsRadarNoJurisdictionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvRadar, @NonNull ImageView mIvRadarTitleBg,
      @NonNull ImageView mIvSignOne, @NonNull ImageView mIvSignThree,
      @NonNull ImageView mIvSignTwo, @NonNull ImageView mIvThree,
      @NonNull LinearLayout mLlRadarContent, @NonNull NestedScrollView mSV,
      @NonNull TextView mTvBuyNow, @NonNull TextView mTvBuyNowBottom, @NonNull TextView mTvTips,
      @NonNull TextView mTvTipsNoJurisdictionTitleOne,
      @NonNull TextView mTvTipsNoJurisdictionTitleThree,
      @NonNull TextView mTvTipsNoJurisdictionTitleTwo, @NonNull TextView mTvTitle,
      @NonNull TextView mTvTitleOne, @NonNull View mViewStatus,
      @NonNull ConstraintLayout toolbar, @NonNull IconFontTextView tvBack) {
    this.rootView = rootView;
    this.mIvRadar = mIvRadar;
    this.mIvRadarTitleBg = mIvRadarTitleBg;
    this.mIvSignOne = mIvSignOne;
    this.mIvSignThree = mIvSignThree;
    this.mIvSignTwo = mIvSignTwo;
    this.mIvThree = mIvThree;
    this.mLlRadarContent = mLlRadarContent;
    this.mSV = mSV;
    this.mTvBuyNow = mTvBuyNow;
    this.mTvBuyNowBottom = mTvBuyNowBottom;
    this.mTvTips = mTvTips;
    this.mTvTipsNoJurisdictionTitleOne = mTvTipsNoJurisdictionTitleOne;
    this.mTvTipsNoJurisdictionTitleThree = mTvTipsNoJurisdictionTitleThree;
    this.mTvTipsNoJurisdictionTitleTwo = mTvTipsNoJurisdictionTitleTwo;
    this.mTvTitle = mTvTitle;
    this.mTvTitleOne = mTvTitleOne;
    this.mViewStatus = mViewStatus;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the cast root that bind passed in; no other field holds it.
    return rootView;
  }

  @NonNull
  public static ActivityNewsRadarNoJurisdictionBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and no parent supplies LayoutParams, so the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsRadarNoJurisdictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's root for
    // bind rather than the parent; the parent still decides the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_news_radar_no_jurisdiction, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here, before any view is checked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsRadarNoJurisdictionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every check that fails jumps past the return with id set to the failing id, so the
    // statements after the block run only on a miss.
    missingId: {
      id = R.id.mIvRadar;
      // null means no view with this id exists under the root. A view that has the id but is not
      // an ImageView throws ClassCastException at this assignment instead.
      ImageView mIvRadar = ViewBindings.findChildViewById(rootView, id);
      if (mIvRadar == null) {
        break missingId;
      }

      id = R.id.mIvRadarTitleBg;
      ImageView mIvRadarTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvRadarTitleBg == null) {
        break missingId;
      }

      id = R.id.mIvSignOne;
      ImageView mIvSignOne = ViewBindings.findChildViewById(rootView, id);
      if (mIvSignOne == null) {
        break missingId;
      }

      id = R.id.mIvSignThree;
      ImageView mIvSignThree = ViewBindings.findChildViewById(rootView, id);
      if (mIvSignThree == null) {
        break missingId;
      }

      id = R.id.mIvSignTwo;
      ImageView mIvSignTwo = ViewBindings.findChildViewById(rootView, id);
      if (mIvSignTwo == null) {
        break missingId;
      }

      id = R.id.mIvThree;
      ImageView mIvThree = ViewBindings.findChildViewById(rootView, id);
      if (mIvThree == null) {
        break missingId;
      }

      id = R.id.mLlRadarContent;
      LinearLayout mLlRadarContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlRadarContent == null) {
        break missingId;
      }

      id = R.id.mSV;
      // Checked for presence only; bind does not verify that any other view sits inside this
      // scroll view.
      NestedScrollView mSV = ViewBindings.findChildViewById(rootView, id);
      if (mSV == null) {
        break missingId;
      }

      id = R.id.mTvBuyNow;
      TextView mTvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (mTvBuyNow == null) {
        break missingId;
      }

      id = R.id.mTvBuyNowBottom;
      TextView mTvBuyNowBottom = ViewBindings.findChildViewById(rootView, id);
      if (mTvBuyNowBottom == null) {
        break missingId;
      }

      id = R.id.mTvTips;
      TextView mTvTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvTips == null) {
        break missingId;
      }

      id = R.id.mTvTipsNoJurisdictionTitleOne;
      TextView mTvTipsNoJurisdictionTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvTipsNoJurisdictionTitleOne == null) {
        break missingId;
      }

      id = R.id.mTvTipsNoJurisdictionTitleThree;
      TextView mTvTipsNoJurisdictionTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvTipsNoJurisdictionTitleThree == null) {
        break missingId;
      }

      id = R.id.mTvTipsNoJurisdictionTitleTwo;
      TextView mTvTipsNoJurisdictionTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTipsNoJurisdictionTitleTwo == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitleOne;
      TextView mTvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleOne == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      // toolbar and tv_back resolve through com.talravel.filter_ease.R rather than the app's R,
      // so the layout must carry that module's ids.
      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.tv_back;
      // This is the last of nineteen lookups and is reached only when all earlier views exist, so
      // at most one missing id is reported per call.
      IconFontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout passes every lookup
      // and then fails with ClassCastException.
      return new ActivityNewsRadarNoJurisdictionBinding((ConstraintLayout) rootView, mIvRadar,
          mIvRadarTitleBg, mIvSignOne, mIvSignThree, mIvSignTwo, mIvThree, mLlRadarContent, mSV,
          mTvBuyNow, mTvBuyNowBottom, mTvTips, mTvTipsNoJurisdictionTitleOne,
          mTvTipsNoJurisdictionTitleThree, mTvTipsNoJurisdictionTitleTwo, mTvTitle, mTvTitleOne,
          mViewStatus, toolbar, tvBack);
    }
    // id still holds the failed lookup's id. For example, a layout without mSV yields a name
    // ending in id/mSV, which getResourceName returns in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and that name; callers see a NullPointerException, not a
    // resource or inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
