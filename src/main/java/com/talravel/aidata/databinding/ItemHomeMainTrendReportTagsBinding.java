/*
 * Binds the report-tag layout: a ConstraintLayout root with an ImageView, a TextView and a plain
 * View under R.id.mViewBlur. bind resolves these three in order and fails with the name of the
 * first absent ID. Otherwise it builds a holder whose references never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemHomeMainTrendReportTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvReportTags;

  @NonNull
  public final TextView mTvReportTagsName;

  /**
   * Typed as plain View, so any view class placed under this ID satisfies the lookup, and callers
   * get only View methods without casting.
   */
  @NonNull
  public final View mViewBlur;

  private ItemHomeMainTrendReportTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvReportTags, @NonNull TextView mTvReportTagsName,
      @NonNull View mViewBlur) {
    this.rootView = rootView;
    this.mIvReportTags = mIvReportTags;
    this.mTvReportTagsName = mTvReportTagsName;
    this.mViewBlur = mViewBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainTrendReportTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainTrendReportTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only provides layout parameters. Attaching then
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_main_trend_report_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainTrendReportTagsBinding bind(@NonNull View rootView) {
    int id;
    // mIvReportTags is tried first, then mTvReportTagsName, then mViewBlur. id always equals the
    // ID of the lookup that just ran, which is why the error after a break names the right view.
    missingId: {
      id = R.id.mIvReportTags;
      ImageView mIvReportTags = ViewBindings.findChildViewById(rootView, id);
      if (mIvReportTags == null) {
        break missingId;
      }

      id = R.id.mTvReportTagsName;
      TextView mTvReportTagsName = ViewBindings.findChildViewById(rootView, id);
      if (mTvReportTagsName == null) {
        break missingId;
      }

      id = R.id.mViewBlur;
      View mViewBlur = ViewBindings.findChildViewById(rootView, id);
      if (mViewBlur == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHomeMainTrendReportTagsBinding((ConstraintLayout) rootView, mIvReportTags,
          mTvReportTagsName, mViewBlur);
    }
    // The message carries the missing ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
