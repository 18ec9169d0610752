/*
 * Binds the views of the fragment_host_fans_detail layout, whose root is a NestedScrollView, to
 * typed final fields. Callers either use one of the two inflate methods, which both end in bind,
 * or call bind on a view tree they already have. bind looks up every required child by ID and
 * wraps the included header in its own binding. It throws a NullPointerException naming the first
 * ID it cannot find. Only after all lookups succeed does it call the private constructor, so every
 * public field is set and non-null once an instance exists.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.flow.TagFlowLayout;
import com.zyp.cardview.YcCardView;

public final class FragmentHostFansDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind passes the same NestedScrollView object here and as mNsv, so
   * getRoot() and mNsv refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clPieChart;

  @NonNull
  public final View line;

  @NonNull
  public final View mCenterViewOne;

  @NonNull
  public final ConstraintLayout mClAgeRate;

  @NonNull
  public final ConstraintLayout mClFansNum;

  @NonNull
  public final ConstraintLayout mClRegionRate;

  @NonNull
  public final ConstraintLayout mClSexRate;

  @NonNull
  public final YcCardView mCvAgeRate;

  @NonNull
  public final YcCardView mCvFansNum;

  @NonNull
  public final YcCardView mCvRegionRate;

  @NonNull
  public final YcCardView mCvSexRate;

  @NonNull
  public final DropDownView mDpShrink;

  @NonNull
  public final DropDownView mDvSelector;

  /**
   * Nested binding built from the header view by that class's own bind, not a raw view.
   */
  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final HorizontalSwipeLineChartView mLcTrend;

  @NonNull
  public final LinearLayout mLlAgeEmpty;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlNoData;

  @NonNull
  public final LinearLayout mLlRg;

  @NonNull
  public final LinearLayout mLlSexEmpty;

  /**
   * Not a looked-up child: bind fills it with the root itself.
   */
  @NonNull
  public final NestedScrollView mNsv;

  @NonNull
  public final RadioButton mRbCity;

  @NonNull
  public final RadioButton mRbProvince;

  @NonNull
  public final RecyclerView mRvRegionList;

  @NonNull
  public final TextView mTvAgeTitle;

  @NonNull
  public final TextView mTvCount;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvFemale;

  @NonNull
  public final SaleNumberTextView mTvFemaleRate;

  @NonNull
  public final TextView mTvMale;

  @NonNull
  public final SaleNumberTextView mTvMaleRate;

  @NonNull
  public final TextView mTvRegionTitle;

  @NonNull
  public final TextView mTvSelectedName;

  @NonNull
  public final View mViewMaleRate;

  @NonNull
  public final View mViewSexBg;

  @NonNull
  public final ChartSquareView mViewSv;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final SaleNumberTextView tvSelectValue;

  private FragmentHostFansDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clPieChart, @NonNull View line, @NonNull View mCenterViewOne,
      @NonNull ConstraintLayout mClAgeRate, @NonNull ConstraintLayout mClFansNum,
      @NonNull ConstraintLayout mClRegionRate, @NonNull ConstraintLayout mClSexRate,
      @NonNull YcCardView mCvAgeRate, @NonNull YcCardView mCvFansNum,
      @NonNull YcCardView mCvRegionRate, @NonNull YcCardView mCvSexRate,
      @NonNull DropDownView mDpShrink, @NonNull DropDownView mDvSelector,
      @NonNull HeaderTiktokHostBinding mHeader, @NonNull HorizontalSwipeLineChartView mLcTrend,
      @NonNull LinearLayout mLlAgeEmpty, @NonNull LinearLayout mLlContent,
      @NonNull LinearLayout mLlNoData, @NonNull LinearLayout mLlRg,
      @NonNull LinearLayout mLlSexEmpty, @NonNull NestedScrollView mNsv,
      @NonNull RadioButton mRbCity, @NonNull RadioButton mRbProvince,
      @NonNull RecyclerView mRvRegionList, @NonNull TextView mTvAgeTitle,
      @NonNull TextView mTvCount, @NonNull TextView mTvDate, @NonNull TextView mTvFemale,
      @NonNull SaleNumberTextView mTvFemaleRate, @NonNull TextView mTvMale,
      @NonNull SaleNumberTextView mTvMaleRate, @NonNull TextView mTvRegionTitle,
      @NonNull TextView mTvSelectedName, @NonNull View mViewMaleRate, @NonNull View mViewSexBg,
      @NonNull ChartSquareView mViewSv, @NonNull PieChart pieChart,
      @NonNull TagFlowLayout tagLayout, @NonNull SaleNumberTextView tvSelectValue) {
    this.rootView = rootView;
    this.clPieChart = clPieChart;
    this.line = line;
    this.mCenterViewOne = mCenterViewOne;
    this.mClAgeRate = mClAgeRate;
    this.mClFansNum = mClFansNum;
    this.mClRegionRate = mClRegionRate;
    this.mClSexRate = mClSexRate;
    this.mCvAgeRate = mCvAgeRate;
    this.mCvFansNum = mCvFansNum;
    this.mCvRegionRate = mCvRegionRate;
    this.mCvSexRate = mCvSexRate;
    this.mDpShrink = mDpShrink;
    this.mDvSelector = mDvSelector;
    this.mHeader = mHeader;
    this.mLcTrend = mLcTrend;
    this.mLlAgeEmpty = mLlAgeEmpty;
    this.mLlContent = mLlContent;
    this.mLlNoData = mLlNoData;
    this.mLlRg = mLlRg;
    this.mLlSexEmpty = mLlSexEmpty;
    this.mNsv = mNsv;
    this.mRbCity = mRbCity;
    this.mRbProvince = mRbProvince;
    this.mRvRegionList = mRvRegionList;
    this.mTvAgeTitle = mTvAgeTitle;
    this.mTvCount = mTvCount;
    this.mTvDate = mTvDate;
    this.mTvFemale = mTvFemale;
    this.mTvFemaleRate = mTvFemaleRate;
    this.mTvMale = mTvMale;
    this.mTvMaleRate = mTvMaleRate;
    this.mTvRegionTitle = mTvRegionTitle;
    this.mTvSelectedName = mTvSelectedName;
    this.mViewMaleRate = mViewMaleRate;
    this.mViewSexBg = mViewSexBg;
    this.mViewSv = mViewSv;
    this.pieChart = pieChart;
    this.tagLayout = tagLayout;
    this.tvSelectValue = tvSelectValue;
  }

  /**
   * Satisfies ViewBinding with the narrower NestedScrollView type, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; LayoutInflater then does not apply the root element's layout_
   * attributes, so LayoutParams have to be set when the view is later added to a container.
   */
  @NonNull
  public static FragmentHostFansDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostFansDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is the literal false: the parent, when given, only supplies LayoutParams, and
    // the call returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_host_fans_detail, parent, false);
    // parent must be non-null when attachToParent is true, else addView throws a
    // NullPointerException; the view is attached before bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it works on any tree whose root is a NestedScrollView holding all the
   * required IDs, for example one inflated elsewhere.
   */
  @NonNull
  public static FragmentHostFansDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, not layout order, so when several views are
      // absent the error names the alphabetically first one: with both mTvDate and pieChart
      // missing, it reports mTvDate. findChildViewById searches the descendants of rootView, not
      // rootView itself, and returns null when none matches.
      id = R.id.clPieChart;
      // The generic result is cast to the declared type, so a view with this ID but another class
      // throws ClassCastException instead of taking the missing-ID path.
      ConstraintLayout clPieChart = ViewBindings.findChildViewById(rootView, id);
      if (clPieChart == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mCenterViewOne;
      View mCenterViewOne = ViewBindings.findChildViewById(rootView, id);
      if (mCenterViewOne == null) {
        break missingId;
      }

      id = R.id.mClAgeRate;
      ConstraintLayout mClAgeRate = ViewBindings.findChildViewById(rootView, id);
      if (mClAgeRate == null) {
        break missingId;
      }

      id = R.id.mClFansNum;
      ConstraintLayout mClFansNum = ViewBindings.findChildViewById(rootView, id);
      if (mClFansNum == null) {
        break missingId;
      }

      id = R.id.mClRegionRate;
      ConstraintLayout mClRegionRate = ViewBindings.findChildViewById(rootView, id);
      if (mClRegionRate == null) {
        break missingId;
      }

      id = R.id.mClSexRate;
      ConstraintLayout mClSexRate = ViewBindings.findChildViewById(rootView, id);
      if (mClSexRate == null) {
        break missingId;
      }

      id = R.id.mCvAgeRate;
      YcCardView mCvAgeRate = ViewBindings.findChildViewById(rootView, id);
      if (mCvAgeRate == null) {
        break missingId;
      }

      id = R.id.mCvFansNum;
      YcCardView mCvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (mCvFansNum == null) {
        break missingId;
      }

      id = R.id.mCvRegionRate;
      YcCardView mCvRegionRate = ViewBindings.findChildViewById(rootView, id);
      if (mCvRegionRate == null) {
        break missingId;
      }

      id = R.id.mCvSexRate;
      YcCardView mCvSexRate = ViewBindings.findChildViewById(rootView, id);
      if (mCvSexRate == null) {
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

      // The header is found as a plain View because it is the root of an included layout; the ID
      // has to be on that included root.
      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // Delegates to the header binding's own bind; anything it throws passes straight out of this
      // method, bypassing the missing-ID message built below.
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mLcTrend;
      HorizontalSwipeLineChartView mLcTrend = ViewBindings.findChildViewById(rootView, id);
      if (mLcTrend == null) {
        break missingId;
      }

      id = R.id.mLlAgeEmpty;
      LinearLayout mLlAgeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mLlAgeEmpty == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mLlNoData;
      LinearLayout mLlNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlNoData == null) {
        break missingId;
      }

      id = R.id.mLlRg;
      LinearLayout mLlRg = ViewBindings.findChildViewById(rootView, id);
      if (mLlRg == null) {
        break missingId;
      }

      id = R.id.mLlSexEmpty;
      LinearLayout mLlSexEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mLlSexEmpty == null) {
        break missingId;
      }

      // No lookup or null check here: mNsv is the root itself, and a root that is not a
      // NestedScrollView fails this cast with ClassCastException before the remaining lookups run.
      NestedScrollView mNsv = (NestedScrollView) rootView;

      id = R.id.mRbCity;
      RadioButton mRbCity = ViewBindings.findChildViewById(rootView, id);
      if (mRbCity == null) {
        break missingId;
      }

      id = R.id.mRbProvince;
      RadioButton mRbProvince = ViewBindings.findChildViewById(rootView, id);
      if (mRbProvince == null) {
        break missingId;
      }

      id = R.id.mRvRegionList;
      RecyclerView mRvRegionList = ViewBindings.findChildViewById(rootView, id);
      if (mRvRegionList == null) {
        break missingId;
      }

      id = R.id.mTvAgeTitle;
      TextView mTvAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvAgeTitle == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      TextView mTvCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvCount == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvFemale;
      TextView mTvFemale = ViewBindings.findChildViewById(rootView, id);
      if (mTvFemale == null) {
        break missingId;
      }

      id = R.id.mTvFemaleRate;
      SaleNumberTextView mTvFemaleRate = ViewBindings.findChildViewById(rootView, id);
      if (mTvFemaleRate == null) {
        break missingId;
      }

      id = R.id.mTvMale;
      TextView mTvMale = ViewBindings.findChildViewById(rootView, id);
      if (mTvMale == null) {
        break missingId;
      }

      id = R.id.mTvMaleRate;
      SaleNumberTextView mTvMaleRate = ViewBindings.findChildViewById(rootView, id);
      if (mTvMaleRate == null) {
        break missingId;
      }

      id = R.id.mTvRegionTitle;
      TextView mTvRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRegionTitle == null) {
        break missingId;
      }

      id = R.id.mTvSelectedName;
      TextView mTvSelectedName = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectedName == null) {
        break missingId;
      }

      id = R.id.mViewMaleRate;
      View mViewMaleRate = ViewBindings.findChildViewById(rootView, id);
      if (mViewMaleRate == null) {
        break missingId;
      }

      id = R.id.mViewSexBg;
      View mViewSexBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewSexBg == null) {
        break missingId;
      }

      id = R.id.mViewSv;
      ChartSquareView mViewSv = ViewBindings.findChildViewById(rootView, id);
      if (mViewSv == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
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

      // Argument order must match the constructor exactly; many parameters share a type such as
      // View, ConstraintLayout or TextView, so a swap still compiles but wires the wrong view to a
      // field. This second cast of rootView cannot fail, since the same cast for mNsv already
      // passed.
      return new FragmentHostFansDetailBinding((NestedScrollView) rootView, clPieChart, line,
          mCenterViewOne, mClAgeRate, mClFansNum, mClRegionRate, mClSexRate, mCvAgeRate, mCvFansNum,
          mCvRegionRate, mCvSexRate, mDpShrink, mDvSelector, binding_mHeader, mLcTrend, mLlAgeEmpty,
          mLlContent, mLlNoData, mLlRg, mLlSexEmpty, mNsv, mRbCity, mRbProvince, mRvRegionList,
          mTvAgeTitle, mTvCount, mTvDate, mTvFemale, mTvFemaleRate, mTvMale, mTvMaleRate,
          mTvRegionTitle, mTvSelectedName, mViewMaleRate, mViewSexBg, mViewSv, pieChart, tagLayout,
          tvSelectValue);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null;
    // getResourceName turns it into the full package:type/entry name so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing entry, for example id/mTvDate, so the failing layout can
    // be found directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
