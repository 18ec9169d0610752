/*
 * Binds the trend-report layout: a ConstraintLayout root with a CardView, a report ImageView, a
 * LinearLayout named mLlNoAuth and three TextViews. The two inflate overloads produce the view and
 * pass it to bind. bind resolves the six children in declaration order and either builds the
 * binding or throws, naming the first missing ID. The fields are public and final, so callers read
 * them directly after binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemHomeMainTrendReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.mCv is a single app-wide constant that the top quick-entry binding also uses. Each bind
   * searches only its own root, so the two lookups do not collide.
   */
  @NonNull
  public final CardView mCv;

  @NonNull
  public final ImageView mIvReport;

  @NonNull
  public final LinearLayout mLlNoAuth;

  @NonNull
  public final TextView mTvCheckList;

  @NonNull
  public final TextView mTvReportName;

  @NonNull
  public final TextView mTvReportTime;

  private ItemHomeMainTrendReportBinding(@NonNull ConstraintLayout rootView, @NonNull CardView mCv,
      @NonNull ImageView mIvReport, @NonNull LinearLayout mLlNoAuth,
      @NonNull TextView mTvCheckList, @NonNull TextView mTvReportName,
      @NonNull TextView mTvReportTime) {
    this.rootView = rootView;
    this.mCv = mCv;
    this.mIvReport = mIvReport;
    this.mLlNoAuth = mLlNoAuth;
    this.mTvCheckList = mTvCheckList;
    this.mTvReportName = mTvReportName;
    this.mTvReportTime = mTvReportTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainTrendReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainTrendReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. The parent is touched by addView only when attachToParent
    // is true, and it must be non-null then.
    View root = inflater.inflate(R.layout.item_home_main_trend_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainTrendReportBinding bind(@NonNull View rootView) {
    int id;
    // The order is mCv, mIvReport, mLlNoAuth, mTvCheckList, mTvReportName, mTvReportTime, and id
    // marks the first failure. For example, a missing mLlNoAuth stops the checks before any
    // TextView is searched.
    missingId: {
      id = R.id.mCv;
      CardView mCv = ViewBindings.findChildViewById(rootView, id);
      if (mCv == null) {
        break missingId;
      }

      id = R.id.mIvReport;
      ImageView mIvReport = ViewBindings.findChildViewById(rootView, id);
      if (mIvReport == null) {
        break missingId;
      }

      id = R.id.mLlNoAuth;
      LinearLayout mLlNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (mLlNoAuth == null) {
        break missingId;
      }

      id = R.id.mTvCheckList;
      TextView mTvCheckList = ViewBindings.findChildViewById(rootView, id);
      if (mTvCheckList == null) {
        break missingId;
      }

      id = R.id.mTvReportName;
      TextView mTvReportName = ViewBindings.findChildViewById(rootView, id);
      if (mTvReportName == null) {
        break missingId;
      }

      id = R.id.mTvReportTime;
      TextView mTvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvReportTime == null) {
        break missingId;
      }

      // The six resolved children are combined with the root cast, which throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new ItemHomeMainTrendReportBinding((ConstraintLayout) rootView, mCv, mIvReport,
          mLlNoAuth, mTvCheckList, mTvReportName, mTvReportTime);
    }
    // The thrown message names the failing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
