/*
 * Binds the layout_choose_today_recommend_view_end layout to typed, final fields. Both inflate
 * overloads end in bind, which looks up ten child ids in field order and builds the instance only
 * when every one is found. The first id not found is named in a NullPointerException. No field
 * here is the root itself, which is reachable only through getRoot.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * All ten public fields are final and set once by the private constructor, so instances come only
 * from bind.
 */
public final class LayoutChooseTodayRecommendViewEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is itself a view, so it is found by id like the others and must
   * be present for bind to succeed.
   */
  @NonNull
  public final Guideline mGLine;

  @NonNull
  public final ImageView mIvFinish;

  @NonNull
  public final ImageView mIvRank;

  @NonNull
  public final TextView mTvFinishTips;

  /**
   * Typed as the app's IconFontTextView; a view of another class under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final IconFontTextView mTvIconTop;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvPullTips;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvViewCollectList;

  @NonNull
  public final View mViewEndTop;

  private LayoutChooseTodayRecommendViewEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline mGLine, @NonNull ImageView mIvFinish, @NonNull ImageView mIvRank,
      @NonNull TextView mTvFinishTips, @NonNull IconFontTextView mTvIconTop,
      @NonNull TextView mTvName, @NonNull TextView mTvPullTips, @NonNull TextView mTvRank,
      @NonNull TextView mTvViewCollectList, @NonNull View mViewEndTop) {
    this.rootView = rootView;
    this.mGLine = mGLine;
    this.mIvFinish = mIvFinish;
    this.mIvRank = mIvRank;
    this.mTvFinishTips = mTvFinishTips;
    this.mTvIconTop = mTvIconTop;
    this.mTvName = mTvName;
    this.mTvPullTips = mTvPullTips;
    this.mTvRank = mTvRank;
    this.mTvViewCollectList = mTvViewCollectList;
    this.mViewEndTop = mViewEndTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseTodayRecommendViewEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseTodayRecommendViewEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.layout_choose_today_recommend_view_end, parent, false);
    // addView is called on parent directly, so passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseTodayRecommendViewEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; a break skips the return and leaves id naming the missing
    // view.
    missingId: {
      id = R.id.mGLine;
      Guideline mGLine = ViewBindings.findChildViewById(rootView, id);
      if (mGLine == null) {
        break missingId;
      }

      id = R.id.mIvFinish;
      ImageView mIvFinish = ViewBindings.findChildViewById(rootView, id);
      if (mIvFinish == null) {
        break missingId;
      }

      id = R.id.mIvRank;
      ImageView mIvRank = ViewBindings.findChildViewById(rootView, id);
      if (mIvRank == null) {
        break missingId;
      }

      id = R.id.mTvFinishTips;
      TextView mTvFinishTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvFinishTips == null) {
        break missingId;
      }

      id = R.id.mTvIconTop;
      IconFontTextView mTvIconTop = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconTop == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvPullTips;
      TextView mTvPullTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvPullTips == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvViewCollectList;
      TextView mTvViewCollectList = ViewBindings.findChildViewById(rootView, id);
      if (mTvViewCollectList == null) {
        break missingId;
      }

      id = R.id.mViewEndTop;
      View mViewEndTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewEndTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails with ClassCastException rather than a missing-id error.
      return new LayoutChooseTodayRecommendViewEndBinding((ConstraintLayout) rootView, mGLine,
          mIvFinish, mIvRank, mTvFinishTips, mTvIconTop, mTvName, mTvPullTips, mTvRank,
          mTvViewCollectList, mViewEndTop);
    }
    // getResourceName gives the id's full name, in package:type/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
