/*
 * Binds the five required child views of the item_trend_report layout, whose root is a CardView
 * rather than the ConstraintLayout used by the other bindings here. inflate builds the view tree
 * and passes its root to bind; bind may also be called on a view tree inflated elsewhere. Lookups
 * run in a fixed order, and the first missing view stops bind with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemTrendReportBinding implements ViewBinding {
  /**
   * Typed as CardView because the layout's root is a card; getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mIvReport;

  @NonNull
  public final LinearLayout mLlNoAuth;

  @NonNull
  public final TextView mTvNum;

  @NonNull
  public final TextView mTvReportName;

  @NonNull
  public final TextView mTvReportTime;

  /**
   * Private so that only bind, after every lookup succeeds, creates an instance.
   */
  private ItemTrendReportBinding(@NonNull CardView rootView, @NonNull ImageView mIvReport,
      @NonNull LinearLayout mLlNoAuth, @NonNull TextView mTvNum,
      @NonNull TextView mTvReportName, @NonNull TextView mTvReportTime) {
    this.rootView = rootView;
    this.mIvReport = mIvReport;
    this.mLlNoAuth = mLlNoAuth;
    this.mTvNum = mTvNum;
    this.mTvReportName = mTvReportName;
    this.mTvReportTime = mTvReportTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind sees this item's own root; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_trend_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out here, and the code after the block throws using the id last
    // assigned.
    missingId: {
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

      id = R.id.mTvNum;
      TextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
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

      // The cast throws a ClassCastException if the root view is not a CardView.
      return new ItemTrendReportBinding((CardView) rootView, mIvReport, mLlNoAuth, mTvNum,
          mTvReportName, mTvReportTime);
    }
    // Resolves the id to a full resource name, for example one ending in id/mTvReportTime, so the
    // error shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
