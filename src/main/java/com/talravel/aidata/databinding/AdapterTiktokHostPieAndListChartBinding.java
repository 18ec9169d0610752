/*
 * Binds the views of the adapter_tiktok_host_pie_and_list_chart layout, whose root is a
 * YcCardView, to typed final fields, and holds a nested HeaderTiktokHostBinding for the header
 * part. Both inflate overloads load the layout and pass its root to bind. bind looks up twenty-two
 * required children by id in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming it. The root plays two roles: getRoot returns it, and it is also
 * stored as mGoodsOverView, so both refer to the same card view. Two ids come from R classes other
 * than this module's, so renaming them in those modules also breaks this lookup.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ProgressBarExt;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.IndicatorView;
import com.talravel.aidata.widget.RadioGroupExt;
import com.talravel.aidata.widget.flow.TagFlowLayout;
import com.zyp.cardview.YcCardView;

public final class AdapterTiktokHostPieAndListChartBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final ConstraintLayout clListChart;

  @NonNull
  public final ConstraintLayout clPieChart;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final View mCenterViewOne;

  @NonNull
  public final DropDownView mDpShrink;

  @NonNull
  public final DropDownView mDvSelector;

  /**
   * Not found by a child lookup: bind assigns it from the root view itself, so it always equals
   * getRoot().
   */
  @NonNull
  public final YcCardView mGoodsOverView;

  /**
   * Holds a nested binding rather than a plain view, so the header's children are reached through
   * this field's own members.
   */
  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final LinearLayout mLlLoading;

  @NonNull
  public final ProgressBarExt mProgressBar;

  @NonNull
  public final RadioButton mRbListChart;

  @NonNull
  public final RadioButton mRbPieChart;

  @NonNull
  public final RadioGroupExt mRgChartType;

  @NonNull
  public final TextView mTvNoPicture;

  @NonNull
  public final TextView mTvSelectedName;

  @NonNull
  public final TextView mTvSelectedRate;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final SaleNumberTextView tvSelectValue;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private AdapterTiktokHostPieAndListChartBinding(@NonNull YcCardView rootView,
      @NonNull ConstraintLayout clListChart, @NonNull ConstraintLayout clPieChart,
      @NonNull IndicatorView indicator, @NonNull View line, @NonNull LinearLayout llEmpty,
      @NonNull View mCenterViewOne, @NonNull DropDownView mDpShrink,
      @NonNull DropDownView mDvSelector, @NonNull YcCardView mGoodsOverView,
      @NonNull HeaderTiktokHostBinding mHeader, @NonNull ImageView mIvBg,
      @NonNull LinearLayout mLlLoading, @NonNull ProgressBarExt mProgressBar,
      @NonNull RadioButton mRbListChart, @NonNull RadioButton mRbPieChart,
      @NonNull RadioGroupExt mRgChartType, @NonNull TextView mTvNoPicture,
      @NonNull TextView mTvSelectedName, @NonNull TextView mTvSelectedRate,
      @NonNull PieChart pieChart, @NonNull RecyclerView rvList, @NonNull TagFlowLayout tagLayout,
      @NonNull SaleNumberTextView tvSelectValue) {
    this.rootView = rootView;
    this.clListChart = clListChart;
    this.clPieChart = clPieChart;
    this.indicator = indicator;
    this.line = line;
    this.llEmpty = llEmpty;
    this.mCenterViewOne = mCenterViewOne;
    this.mDpShrink = mDpShrink;
    this.mDvSelector = mDvSelector;
    this.mGoodsOverView = mGoodsOverView;
    this.mHeader = mHeader;
    this.mIvBg = mIvBg;
    this.mLlLoading = mLlLoading;
    this.mProgressBar = mProgressBar;
    this.mRbListChart = mRbListChart;
    this.mRbPieChart = mRbPieChart;
    this.mRgChartType = mRgChartType;
    this.mTvNoPicture = mTvNoPicture;
    this.mTvSelectedName = mTvSelectedName;
    this.mTvSelectedRate = mTvSelectedRate;
    this.pieChart = pieChart;
    this.rvList = rvList;
    this.tagLayout = tagLayout;
    this.tvSelectValue = tvSelectValue;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, LayoutInflater creates no
   * layout params from the root's layout_ attributes at inflation time.
   */
  @NonNull
  public static AdapterTiktokHostPieAndListChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTiktokHostPieAndListChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the card root that bind expects
    // and not the parent. Attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.adapter_tiktok_host_pie_and_list_chart, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent because
      // addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTiktokHostPieAndListChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id first, so a break leaves id at the missing view. For example, if
    // mDpShrink is absent, the six lookups from clListChart through mCenterViewOne pass, id stays
    // R.id.mDpShrink, and later views are not searched.
    missingId: {
      id = R.id.clListChart;
      ConstraintLayout clListChart = ViewBindings.findChildViewById(rootView, id);
      if (clListChart == null) {
        break missingId;
      }

      id = R.id.clPieChart;
      ConstraintLayout clPieChart = ViewBindings.findChildViewById(rootView, id);
      if (clPieChart == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.mCenterViewOne;
      View mCenterViewOne = ViewBindings.findChildViewById(rootView, id);
      if (mCenterViewOne == null) {
        break missingId;
      }

      id = R.id.mDpShrink;
      DropDownView mDpShrink = ViewBindings.findChildViewById(rootView, id);
      if (mDpShrink == null) {
        break missingId;
      }

      id = R.id.mDvSelector;
      DropDownView mDvSelector = ViewBindings.findChildViewById(rootView, id);
      if (mDvSelector == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this view, which is the root itself, is
      // taken by casting rootView. This step assigns no id, so it can never be the view named in
      // the missing-view message. A root of another type throws ClassCastException here, before
      // the remaining lookups run.
      YcCardView mGoodsOverView = (YcCardView) rootView;

      id = R.id.mHeader;
      // The header is found as a plain View and then handed to HeaderTiktokHostBinding.bind, so
      // the field keeps that binding instead of the view.
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mLlLoading;
      LinearLayout mLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (mLlLoading == null) {
        break missingId;
      }

      // This id comes from the com.talravel.filter_ease module's R class. The view is still
      // searched under this layout's root like any other child.
      id = com.talravel.filter_ease.R.id.mProgressBar;
      ProgressBarExt mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mRbListChart;
      RadioButton mRbListChart = ViewBindings.findChildViewById(rootView, id);
      if (mRbListChart == null) {
        break missingId;
      }

      id = R.id.mRbPieChart;
      RadioButton mRbPieChart = ViewBindings.findChildViewById(rootView, id);
      if (mRbPieChart == null) {
        break missingId;
      }

      id = R.id.mRgChartType;
      RadioGroupExt mRgChartType = ViewBindings.findChildViewById(rootView, id);
      if (mRgChartType == null) {
        break missingId;
      }

      id = R.id.mTvNoPicture;
      TextView mTvNoPicture = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoPicture == null) {
        break missingId;
      }

      id = R.id.mTvSelectedName;
      TextView mTvSelectedName = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectedName == null) {
        break missingId;
      }

      id = R.id.mTvSelectedRate;
      TextView mTvSelectedRate = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectedRate == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tvSelectValue;
      SaleNumberTextView tvSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectValue == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded. rootView is cast again to the same
      // YcCardView already stored as mGoodsOverView.
      return new AdapterTiktokHostPieAndListChartBinding((YcCardView) rootView, clListChart,
          clPieChart, indicator, line, llEmpty, mCenterViewOne, mDpShrink, mDvSelector,
          mGoodsOverView, binding_mHeader, mIvBg, mLlLoading, mProgressBar, mRbListChart,
          mRbPieChart, mRgChartType, mTvNoPicture, mTvSelectedName, mTvSelectedRate, pieChart,
          rvList, tagLayout, tvSelectValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
