/*
 * Binds the item_trend_data layout to typed references for its twenty child view fields plus the
 * root. Either inflate overload inflates the layout and hands the root to bind. bind looks up each
 * child by ID in a fixed order and builds the holder only when every lookup succeeds; otherwise it
 * throws, naming the first missing ID. All fields are final and set once in the private
 * constructor, so an instance comes only from inflate or bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.widget.DropDownView;

/**
 * Holds references only; it sets no text, chart data or listeners, so any view state belongs to
 * whoever uses the binding.
 */
public final class ItemTrendDataBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts it to ConstraintLayout, so a layout
   * whose root is any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropDownView itvDataTip;

  @NonNull
  public final HorizontalSwipeLineChartView lcTrend;

  @NonNull
  public final LinearLayout llTrendContent;

  @NonNull
  public final LinearLayout llTrendNoData;

  /**
   * The same object as rootView. bind assigns the cast root here instead of searching for a child,
   * so changes made through either reference affect the one view.
   */
  @NonNull
  public final ConstraintLayout mClTrend;

  @NonNull
  public final LinearLayout mLlDetail;

  @NonNull
  public final RadioButton mRbIndustry;

  @NonNull
  public final RadioButton mRbShop;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvNoData;

  @NonNull
  public final View mView;

  @NonNull
  public final View mViewOne;

  @NonNull
  public final View mViewThree;

  @NonNull
  public final View mViewTwo;

  @NonNull
  public final TextView tvSubLabel;

  @NonNull
  public final TextView tvTrendCountOne;

  @NonNull
  public final TextView tvTrendCountThree;

  @NonNull
  public final TextView tvTrendCountTwo;

  @NonNull
  public final TextView tvTrendDate;

  @NonNull
  public final ChartSquareView viewSv;

  /**
   * Private so that each instance comes from bind, which has already checked every argument for
   * null.
   */
  private ItemTrendDataBinding(@NonNull ConstraintLayout rootView, @NonNull DropDownView itvDataTip,
      @NonNull HorizontalSwipeLineChartView lcTrend, @NonNull LinearLayout llTrendContent,
      @NonNull LinearLayout llTrendNoData, @NonNull ConstraintLayout mClTrend,
      @NonNull LinearLayout mLlDetail, @NonNull RadioButton mRbIndustry,
      @NonNull RadioButton mRbShop, @NonNull TextView mTvCategory, @NonNull TextView mTvNoData,
      @NonNull View mView, @NonNull View mViewOne, @NonNull View mViewThree, @NonNull View mViewTwo,
      @NonNull TextView tvSubLabel, @NonNull TextView tvTrendCountOne,
      @NonNull TextView tvTrendCountThree, @NonNull TextView tvTrendCountTwo,
      @NonNull TextView tvTrendDate, @NonNull ChartSquareView viewSv) {
    this.rootView = rootView;
    this.itvDataTip = itvDataTip;
    this.lcTrend = lcTrend;
    this.llTrendContent = llTrendContent;
    this.llTrendNoData = llTrendNoData;
    this.mClTrend = mClTrend;
    this.mLlDetail = mLlDetail;
    this.mRbIndustry = mRbIndustry;
    this.mRbShop = mRbShop;
    this.mTvCategory = mTvCategory;
    this.mTvNoData = mTvNoData;
    this.mView = mView;
    this.mViewOne = mViewOne;
    this.mViewThree = mViewThree;
    this.mViewTwo = mViewTwo;
    this.tvSubLabel = tvSubLabel;
    this.tvTrendCountOne = tvTrendCountOne;
    this.tvTrendCountThree = tvTrendCountThree;
    this.tvTrendCountTwo = tvTrendCountTwo;
    this.tvTrendDate = tvTrendDate;
    this.viewSv = viewSv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must add it to a parent itself.
   */
  @NonNull
  public static ItemTrendDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater builds the root's
    // LayoutParams from the parent's type without adding it. This also makes inflate return this
    // layout's root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_trend_data, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendDataBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first one missing is reported by its ID.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the view that
    // was not found. Example: if R.id.lcTrend is absent, itvDataTip is found, id becomes
    // R.id.lcTrend, and the break skips every later lookup and the constructor.
    missingId: {
      id = R.id.itvDataTip;
      // findChildViewById searches below rootView, and its generic result is assigned to
      // DropDownView here, so a view with this ID but of another class fails with
      // ClassCastException rather than being reported as missing.
      DropDownView itvDataTip = ViewBindings.findChildViewById(rootView, R.id.itvDataTip);
      if (itvDataTip == null) {
        break missingId;
      }

      id = R.id.lcTrend;
      HorizontalSwipeLineChartView lcTrend = ViewBindings.findChildViewById(rootView, R.id.lcTrend);
      if (lcTrend == null) {
        break missingId;
      }

      id = R.id.llTrendContent;
      LinearLayout llTrendContent = ViewBindings.findChildViewById(rootView, R.id.llTrendContent);
      if (llTrendContent == null) {
        break missingId;
      }

      id = R.id.llTrendNoData;
      LinearLayout llTrendNoData = ViewBindings.findChildViewById(rootView, R.id.llTrendNoData);
      if (llTrendNoData == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs no lookup or null check. The cast happens
      // here, after four lookups, so a wrong root type is caught only once those four children are
      // found.
      ConstraintLayout mClTrend = (ConstraintLayout) rootView;

      id = R.id.mLlDetail;
      LinearLayout mLlDetail = ViewBindings.findChildViewById(rootView, R.id.mLlDetail);
      if (mLlDetail == null) {
        break missingId;
      }

      id = R.id.mRbIndustry;
      RadioButton mRbIndustry = ViewBindings.findChildViewById(rootView, R.id.mRbIndustry);
      if (mRbIndustry == null) {
        break missingId;
      }

      id = R.id.mRbShop;
      RadioButton mRbShop = ViewBindings.findChildViewById(rootView, R.id.mRbShop);
      if (mRbShop == null) {
        break missingId;
      }

      id = R.id.mTvCategory;
      TextView mTvCategory = ViewBindings.findChildViewById(rootView, R.id.mTvCategory);
      if (mTvCategory == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      TextView mTvNoData = ViewBindings.findChildViewById(rootView, R.id.mTvNoData);
      if (mTvNoData == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, R.id.mView);
      if (mView == null) {
        break missingId;
      }

      id = R.id.mViewOne;
      View mViewOne = ViewBindings.findChildViewById(rootView, R.id.mViewOne);
      if (mViewOne == null) {
        break missingId;
      }

      id = R.id.mViewThree;
      View mViewThree = ViewBindings.findChildViewById(rootView, R.id.mViewThree);
      if (mViewThree == null) {
        break missingId;
      }

      id = R.id.mViewTwo;
      View mViewTwo = ViewBindings.findChildViewById(rootView, R.id.mViewTwo);
      if (mViewTwo == null) {
        break missingId;
      }

      id = R.id.tvSubLabel;
      TextView tvSubLabel = ViewBindings.findChildViewById(rootView, R.id.tvSubLabel);
      if (tvSubLabel == null) {
        break missingId;
      }

      id = R.id.tvTrendCountOne;
      TextView tvTrendCountOne = ViewBindings.findChildViewById(rootView, R.id.tvTrendCountOne);
      if (tvTrendCountOne == null) {
        break missingId;
      }

      id = R.id.tvTrendCountThree;
      TextView tvTrendCountThree = ViewBindings.findChildViewById(rootView, R.id.tvTrendCountThree);
      if (tvTrendCountThree == null) {
        break missingId;
      }

      id = R.id.tvTrendCountTwo;
      TextView tvTrendCountTwo = ViewBindings.findChildViewById(rootView, R.id.tvTrendCountTwo);
      if (tvTrendCountTwo == null) {
        break missingId;
      }

      id = R.id.tvTrendDate;
      TextView tvTrendDate = ViewBindings.findChildViewById(rootView, R.id.tvTrendDate);
      if (tvTrendDate == null) {
        break missingId;
      }

      id = R.id.viewSv;
      ChartSquareView viewSv = ViewBindings.findChildViewById(rootView, R.id.viewSv);
      if (viewSv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. Together with the root alias
      // mClTrend, these fill the twenty public fields.
      return new ItemTrendDataBinding((ConstraintLayout) rootView, itvDataTip, lcTrend,
          llTrendContent, llTrendNoData, mClTrend, mLlDetail, mRbIndustry, mRbShop, mTvCategory,
          mTvNoData, mView, mViewOne, mViewThree, mViewTwo, tvSubLabel, tvTrendCountOne,
          tvTrendCountThree, tvTrendCountTwo, tvTrendDate, viewSv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
