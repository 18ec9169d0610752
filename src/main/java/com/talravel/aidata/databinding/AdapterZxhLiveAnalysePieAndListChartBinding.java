/*
 * Holds typed references to the views of layout adapter_zxh_live_analyse_pie_and_list_chart, whose
 * root is a YcCardView. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up each required child in a fixed order and hands all of them to the private
 * constructor, so a returned instance has every field set to a non-null view. If any lookup fails,
 * no instance is made: bind throws a NullPointerException naming the first missing ID. The fields
 * are final and set only once, so a binding always reflects the views it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ProgressBarExt;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.widget.DropDownView;
import com.zyp.cardview.YcCardView;

/**
 * One instance belongs to one inflated card, and its fields are never reassigned.
 */
public final class AdapterZxhLiveAnalysePieAndListChartBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llTypeTitle;

  /**
   * Typed only as View, so callers must cast it before using anything narrower.
   */
  @NonNull
  public final View mCenterViewOne;

  @NonNull
  public final DropDownView mDpShrink;

  /**
   * Not a child: bind fills this with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final YcCardView mGoodsOverView;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final LinearLayout mLlLoading;

  @NonNull
  public final ProgressBarExt mProgressBar;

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
  public final RecyclerView rvTypeList;

  @NonNull
  public final SaleNumberTextView tvSelectValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValueTitle;

  /**
   * Private, so bind is the only way to get an instance, which keeps the all-views-found rule.
   */
  private AdapterZxhLiveAnalysePieAndListChartBinding(@NonNull YcCardView rootView,
      @NonNull ConstraintLayout clChart, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSign, @NonNull LinearLayout llTypeTitle, @NonNull View mCenterViewOne,
      @NonNull DropDownView mDpShrink, @NonNull YcCardView mGoodsOverView,
      @NonNull ImageView mIvBg, @NonNull LinearLayout mLlLoading, @NonNull ProgressBarExt mProgressBar,
      @NonNull TextView mTvNoPicture, @NonNull TextView mTvSelectedName,
      @NonNull TextView mTvSelectedRate, @NonNull PieChart pieChart, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvTypeList, @NonNull SaleNumberTextView tvSelectValue,
      @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull TextView tvValueTitle) {
    this.rootView = rootView;
    this.clChart = clChart;
    this.llEmpty = llEmpty;
    this.llSign = llSign;
    this.llTypeTitle = llTypeTitle;
    this.mCenterViewOne = mCenterViewOne;
    this.mDpShrink = mDpShrink;
    this.mGoodsOverView = mGoodsOverView;
    this.mIvBg = mIvBg;
    this.mLlLoading = mLlLoading;
    this.mProgressBar = mProgressBar;
    this.mTvNoPicture = mTvNoPicture;
    this.mTvSelectedName = mTvSelectedName;
    this.mTvSelectedRate = mTvSelectedRate;
    this.pieChart = pieChart;
    this.rvList = rvList;
    this.rvTypeList = rvTypeList;
    this.tvSelectValue = tvSelectValue;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvValueTitle = tvValueTitle;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container until someone adds it
   * to one.
   */
  @NonNull
  public static AdapterZxhLiveAnalysePieAndListChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhLiveAnalysePieAndListChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params here; attaching, when asked
    // for, happens in a separate step below.
    View root = inflater.inflate(R.layout.adapter_zxh_live_analyse_pie_and_list_chart, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a YcCardView carrying all the listed child IDs; the cast below throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static AdapterZxhLiveAnalysePieAndListChartBinding bind(@NonNull View rootView) {
    // id holds the view ID checked last; a missing view breaks out of the block.
    int id;
    // Every failed lookup jumps past the return to the throw after the block, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.clChart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llSign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.llTypeTitle;
      LinearLayout llTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTypeTitle == null) {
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

      // Taken from the root by cast rather than by lookup, because ViewBindings.findChildViewById
      // searches only the descendants of rootView and would not match the root's own ID.
      YcCardView mGoodsOverView = (YcCardView) rootView;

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

      // This ID comes from the R class of the com.talravel.filter_ease package, not this module's
      // R.
      id = com.talravel.filter_ease.R.id.mProgressBar;
      ProgressBarExt mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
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

      id = R.id.rvTypeList;
      RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.tvSelectValue;
      SaleNumberTextView tvSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectValue == null) {
        break missingId;
      }

      // Uses the tvTitle ID from the common module's R class, so the layout must use that same ID.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvValueTitle;
      TextView tvValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTitle == null) {
        break missingId;
      }

      // Reached only when all 19 lookups have found a view; the root is passed twice, once as
      // rootView and once as mGoodsOverView.
      return new AdapterZxhLiveAnalysePieAndListChartBinding((YcCardView) rootView, clChart,
          llEmpty, llSign, llTypeTitle, mCenterViewOne, mDpShrink, mGoodsOverView, mIvBg,
          mLlLoading, mProgressBar, mTvNoPicture, mTvSelectedName, mTvSelectedRate, pieChart,
          rvList, rvTypeList, tvSelectValue, tvTitle, tvType, tvValueTitle);
    }
    // getResourceName turns the int ID back into its name. For example, if llSign is absent, the
    // block exits with id equal to R.id.llSign and the message ends with that ID's full name, of
    // the form package:id/llSign.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first one in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
