/*
 * Binds the views of the fragment_shop_detail_main layout to typed final fields so callers reach
 * each one directly instead of searching the tree each time. Control runs one way: either inflate
 * overload inflates the layout and passes its root to bind, which looks up every required ID under
 * that root. Only when every lookup succeeds does bind call the private constructor that stores
 * the results. A single absent ID ends the binding with a NullPointerException naming that ID, so
 * no instance ever holds a null field. Apart from the root, the object keeps only references found
 * at bind time, so each new view tree needs its own bind or inflate.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.TagSelector;

/**
 * Each public field carries the name of the ID it was looked up with in bind, and its declared
 * type is the type that lookup was assigned to. Fields are final and set once in the constructor,
 * so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentShopDetailMainBinding implements ViewBinding {
  /**
   * The view given to bind, stored after the cast to FrameLayout there; getRoot returns this same
   * reference on every call.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both chart fields share the HorizontalSwipeLineChartView type but are found under different
   * IDs, so swapping them in the constructor call would still compile while binding each name to
   * the other view.
   */
  @NonNull
  public final HorizontalSwipeLineChartView lcNewTrend;

  @NonNull
  public final HorizontalSwipeLineChartView lcTrend;

  /**
   * Declared as plain View, so a view of any class under this ID passes the lookup without a cast
   * failure; only a null result aborts the binding.
   */
  @NonNull
  public final View lineNewTrend;

  @NonNull
  public final View lineSaleTrend;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNewContent;

  @NonNull
  public final LinearLayout llNewNoData;

  @NonNull
  public final LinearLayout llNewTrendDataType;

  @NonNull
  public final LinearLayout llNewTrendType;

  @NonNull
  public final LinearLayout llSaleNoData;

  @NonNull
  public final LinearLayout llSaleTrendDataType;

  @NonNull
  public final LinearLayout llSaleTrendType;

  @NonNull
  public final TagSelector mDateTagSelector;

  @NonNull
  public final DropDownView mDpDate;

  @NonNull
  public final DropDownView mDpNewDate;

  /**
   * A ConstraintLayout Group is itself a View subclass, which is why the same child-by-ID lookup
   * used for ordinary widgets can return it.
   */
  @NonNull
  public final Group mGroupCategoryTitle;

  @NonNull
  public final IconFontTextView mIconGenderDown;

  @NonNull
  public final LinearLayout mLlHotCategoryType;

  @NonNull
  public final LinearLayout mLlNewAuthority;

  @NonNull
  public final LinearLayout mLlSaleTrendAuthority;

  @NonNull
  public final NestedScrollView mNsv;

  @NonNull
  public final RecyclerView mRvDataInfoList;

  @NonNull
  public final RecyclerView mRvGuide;

  @NonNull
  public final RecyclerView mRvSimilarShopList;

  @NonNull
  public final TextView mTvHotCategoryAll;

  @NonNull
  public final TextView mTvMainData;

  @NonNull
  public final TextView mTvNewMonitor;

  @NonNull
  public final IconFontTextView mTvQuestion;

  @NonNull
  public final TextView mTvSaleTrendMonitor;

  @NonNull
  public final TextView mTvTitleSimilarShop;

  /**
   * Typed as plain View like the two line fields, so bind checks only that something exists under
   * this ID, not what class it is.
   */
  @NonNull
  public final View mViewSearch;

  /**
   * The two radio buttons and their RadioGroup are each found separately from the root, not
   * through one another, so each can fail the binding on its own.
   */
  @NonNull
  public final RadioButton rbCategoryMonthDay;

  @NonNull
  public final RadioButton rbCategorySevenDay;

  @NonNull
  public final RadioGroup rgCategoryTrendDay;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNewCount;

  @NonNull
  public final TextView tvNewDate;

  @NonNull
  public final TextView tvNewSubLabel;

  @NonNull
  public final TextView tvNewSubLabelValue;

  @NonNull
  public final TextView tvNewTrendAll;

  @NonNull
  public final TextView tvNewTrendDataAll;

  @NonNull
  public final TextView tvSaleTrendAll;

  @NonNull
  public final TextView tvSaleTrendDataAll;

  @NonNull
  public final TextView tvSaleTrendLabel;

  @NonNull
  public final TextView tvSubLabel;

  @NonNull
  public final TextView tvSubLabelValue;

  @NonNull
  public final TextView tvTitleCategoryTrend;

  @NonNull
  public final TextView tvTitleNewTrend;

  /**
   * Both ChartSquareView fields come from separate IDs; as with the charts and the many TextView
   * fields, the compiler cannot catch two of them trading places.
   */
  @NonNull
  public final ChartSquareView viewNewSv;

  @NonNull
  public final ChartSquareView viewSv;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view. The parameter order must match the argument order in bind
   * exactly; many parameters share a type, for example dozens of TextView ones, so a reordering
   * there would compile and silently bind fields to the wrong views.
   */
  private FragmentShopDetailMainBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalSwipeLineChartView lcNewTrend,
      @NonNull HorizontalSwipeLineChartView lcTrend, @NonNull View lineNewTrend,
      @NonNull View lineSaleTrend, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llNewContent, @NonNull LinearLayout llNewNoData,
      @NonNull LinearLayout llNewTrendDataType, @NonNull LinearLayout llNewTrendType,
      @NonNull LinearLayout llSaleNoData, @NonNull LinearLayout llSaleTrendDataType,
      @NonNull LinearLayout llSaleTrendType, @NonNull TagSelector mDateTagSelector,
      @NonNull DropDownView mDpDate, @NonNull DropDownView mDpNewDate,
      @NonNull Group mGroupCategoryTitle, @NonNull IconFontTextView mIconGenderDown,
      @NonNull LinearLayout mLlHotCategoryType, @NonNull LinearLayout mLlNewAuthority,
      @NonNull LinearLayout mLlSaleTrendAuthority, @NonNull NestedScrollView mNsv,
      @NonNull RecyclerView mRvDataInfoList, @NonNull RecyclerView mRvGuide,
      @NonNull RecyclerView mRvSimilarShopList, @NonNull TextView mTvHotCategoryAll,
      @NonNull TextView mTvMainData, @NonNull TextView mTvNewMonitor,
      @NonNull IconFontTextView mTvQuestion, @NonNull TextView mTvSaleTrendMonitor,
      @NonNull TextView mTvTitleSimilarShop, @NonNull View mViewSearch,
      @NonNull RadioButton rbCategoryMonthDay, @NonNull RadioButton rbCategorySevenDay,
      @NonNull RadioGroup rgCategoryTrendDay, @NonNull RecyclerView rvCategoryList,
      @NonNull TextView tvCount, @NonNull TextView tvDate, @NonNull TextView tvNewCount,
      @NonNull TextView tvNewDate, @NonNull TextView tvNewSubLabel,
      @NonNull TextView tvNewSubLabelValue, @NonNull TextView tvNewTrendAll,
      @NonNull TextView tvNewTrendDataAll, @NonNull TextView tvSaleTrendAll,
      @NonNull TextView tvSaleTrendDataAll, @NonNull TextView tvSaleTrendLabel,
      @NonNull TextView tvSubLabel, @NonNull TextView tvSubLabelValue,
      @NonNull TextView tvTitleCategoryTrend, @NonNull TextView tvTitleNewTrend,
      @NonNull ChartSquareView viewNewSv, @NonNull ChartSquareView viewSv) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
    // tested each value before this call.
    this.rootView = rootView;
    this.lcNewTrend = lcNewTrend;
    this.lcTrend = lcTrend;
    this.lineNewTrend = lineNewTrend;
    this.lineSaleTrend = lineSaleTrend;
    this.llContent = llContent;
    this.llNewContent = llNewContent;
    this.llNewNoData = llNewNoData;
    this.llNewTrendDataType = llNewTrendDataType;
    this.llNewTrendType = llNewTrendType;
    this.llSaleNoData = llSaleNoData;
    this.llSaleTrendDataType = llSaleTrendDataType;
    this.llSaleTrendType = llSaleTrendType;
    this.mDateTagSelector = mDateTagSelector;
    this.mDpDate = mDpDate;
    this.mDpNewDate = mDpNewDate;
    this.mGroupCategoryTitle = mGroupCategoryTitle;
    this.mIconGenderDown = mIconGenderDown;
    this.mLlHotCategoryType = mLlHotCategoryType;
    this.mLlNewAuthority = mLlNewAuthority;
    this.mLlSaleTrendAuthority = mLlSaleTrendAuthority;
    this.mNsv = mNsv;
    this.mRvDataInfoList = mRvDataInfoList;
    this.mRvGuide = mRvGuide;
    this.mRvSimilarShopList = mRvSimilarShopList;
    this.mTvHotCategoryAll = mTvHotCategoryAll;
    this.mTvMainData = mTvMainData;
    this.mTvNewMonitor = mTvNewMonitor;
    this.mTvQuestion = mTvQuestion;
    this.mTvSaleTrendMonitor = mTvSaleTrendMonitor;
    this.mTvTitleSimilarShop = mTvTitleSimilarShop;
    this.mViewSearch = mViewSearch;
    this.rbCategoryMonthDay = rbCategoryMonthDay;
    this.rbCategorySevenDay = rbCategorySevenDay;
    this.rgCategoryTrendDay = rgCategoryTrendDay;
    this.rvCategoryList = rvCategoryList;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvNewCount = tvNewCount;
    this.tvNewDate = tvNewDate;
    this.tvNewSubLabel = tvNewSubLabel;
    this.tvNewSubLabelValue = tvNewSubLabelValue;
    this.tvNewTrendAll = tvNewTrendAll;
    this.tvNewTrendDataAll = tvNewTrendDataAll;
    this.tvSaleTrendAll = tvSaleTrendAll;
    this.tvSaleTrendDataAll = tvSaleTrendDataAll;
    this.tvSaleTrendLabel = tvSaleTrendLabel;
    this.tvSubLabel = tvSubLabel;
    this.tvSubLabelValue = tvSubLabelValue;
    this.tvTitleCategoryTrend = tvTitleCategoryTrend;
    this.tvTitleNewTrend = tvTitleNewTrend;
    this.viewNewSv = viewNewSv;
    this.viewSv = viewSv;
  }

  /**
   * Returns the FrameLayout root rather than a general View, so callers get the concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root has no parent to attach to and its layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static FragmentShopDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it directly;
   * with a null parent and false this behaves like the single-argument overload.
   */
  @NonNull
  public static FragmentShopDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, even when the caller asked to attach, so the returned View is
    // the layout's own root rather than the parent; parent is still used to produce fitting layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_shop_detail_main, parent, false);
    // Attaching is done by hand after inflation, so bind below receives the layout root in both
    // cases and its cast and child lookups stay the same.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view failure raised by bind surfaces from here after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. The root itself must be a FrameLayout,
   * because it is cast to one before construction. Lookups go through
   * ViewBindings.findChildViewById, which searches below rootView by ID. A found view whose class
   * does not match the local it is assigned to fails with ClassCastException at that assignment,
   * not through the missing-ID path.
   */
  @NonNull
  public static FragmentShopDetailMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // Labeled block: every break missingId skips the return and falls to the throw after the
    // block, which is why id is declared outside it and stays readable there.
    missingId: {
      // Pattern for every lookup: set id first, then search, so that when a result is null, id
      // already names the view that was not found.
      id = R.id.lcNewTrend;
      HorizontalSwipeLineChartView lcNewTrend = ViewBindings.findChildViewById(rootView, id);
      if (lcNewTrend == null) {
        break missingId;
      }

      // Checks run in field order, which decides which ID is reported when several are absent:
      // with both lcTrend and tvDate gone, the error names lcTrend, since it is tested first.
      id = R.id.lcTrend;
      HorizontalSwipeLineChartView lcTrend = ViewBindings.findChildViewById(rootView, id);
      if (lcTrend == null) {
        break missingId;
      }

      id = R.id.lineNewTrend;
      View lineNewTrend = ViewBindings.findChildViewById(rootView, id);
      if (lineNewTrend == null) {
        break missingId;
      }

      id = R.id.lineSaleTrend;
      View lineSaleTrend = ViewBindings.findChildViewById(rootView, id);
      if (lineSaleTrend == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llNewContent;
      LinearLayout llNewContent = ViewBindings.findChildViewById(rootView, id);
      if (llNewContent == null) {
        break missingId;
      }

      id = R.id.llNewNoData;
      LinearLayout llNewNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNewNoData == null) {
        break missingId;
      }

      id = R.id.llNewTrendDataType;
      LinearLayout llNewTrendDataType = ViewBindings.findChildViewById(rootView, id);
      if (llNewTrendDataType == null) {
        break missingId;
      }

      id = R.id.llNewTrendType;
      LinearLayout llNewTrendType = ViewBindings.findChildViewById(rootView, id);
      if (llNewTrendType == null) {
        break missingId;
      }

      id = R.id.llSaleNoData;
      LinearLayout llSaleNoData = ViewBindings.findChildViewById(rootView, id);
      if (llSaleNoData == null) {
        break missingId;
      }

      id = R.id.llSaleTrendDataType;
      LinearLayout llSaleTrendDataType = ViewBindings.findChildViewById(rootView, id);
      if (llSaleTrendDataType == null) {
        break missingId;
      }

      id = R.id.llSaleTrendType;
      LinearLayout llSaleTrendType = ViewBindings.findChildViewById(rootView, id);
      if (llSaleTrendType == null) {
        break missingId;
      }

      id = R.id.mDateTagSelector;
      TagSelector mDateTagSelector = ViewBindings.findChildViewById(rootView, id);
      if (mDateTagSelector == null) {
        break missingId;
      }

      id = R.id.mDpDate;
      DropDownView mDpDate = ViewBindings.findChildViewById(rootView, id);
      if (mDpDate == null) {
        break missingId;
      }

      id = R.id.mDpNewDate;
      DropDownView mDpNewDate = ViewBindings.findChildViewById(rootView, id);
      if (mDpNewDate == null) {
        break missingId;
      }

      // The Group lookup is one more required ID; if it returns null, construction never happens
      // and the group's ID appears in the error.
      id = R.id.mGroupCategoryTitle;
      Group mGroupCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mGroupCategoryTitle == null) {
        break missingId;
      }

      id = R.id.mIconGenderDown;
      IconFontTextView mIconGenderDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconGenderDown == null) {
        break missingId;
      }

      id = R.id.mLlHotCategoryType;
      LinearLayout mLlHotCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (mLlHotCategoryType == null) {
        break missingId;
      }

      id = R.id.mLlNewAuthority;
      LinearLayout mLlNewAuthority = ViewBindings.findChildViewById(rootView, id);
      if (mLlNewAuthority == null) {
        break missingId;
      }

      id = R.id.mLlSaleTrendAuthority;
      LinearLayout mLlSaleTrendAuthority = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleTrendAuthority == null) {
        break missingId;
      }

      // The scroll view is looked up like any other required child; nothing here relies on nesting
      // order, since each search starts from rootView.
      id = R.id.mNsv;
      NestedScrollView mNsv = ViewBindings.findChildViewById(rootView, id);
      if (mNsv == null) {
        break missingId;
      }

      id = R.id.mRvDataInfoList;
      RecyclerView mRvDataInfoList = ViewBindings.findChildViewById(rootView, id);
      if (mRvDataInfoList == null) {
        break missingId;
      }

      id = R.id.mRvGuide;
      RecyclerView mRvGuide = ViewBindings.findChildViewById(rootView, id);
      if (mRvGuide == null) {
        break missingId;
      }

      id = R.id.mRvSimilarShopList;
      RecyclerView mRvSimilarShopList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSimilarShopList == null) {
        break missingId;
      }

      id = R.id.mTvHotCategoryAll;
      TextView mTvHotCategoryAll = ViewBindings.findChildViewById(rootView, id);
      if (mTvHotCategoryAll == null) {
        break missingId;
      }

      id = R.id.mTvMainData;
      TextView mTvMainData = ViewBindings.findChildViewById(rootView, id);
      if (mTvMainData == null) {
        break missingId;
      }

      id = R.id.mTvNewMonitor;
      TextView mTvNewMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewMonitor == null) {
        break missingId;
      }

      id = R.id.mTvQuestion;
      IconFontTextView mTvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mTvQuestion == null) {
        break missingId;
      }

      id = R.id.mTvSaleTrendMonitor;
      TextView mTvSaleTrendMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleTrendMonitor == null) {
        break missingId;
      }

      id = R.id.mTvTitleSimilarShop;
      TextView mTvTitleSimilarShop = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleSimilarShop == null) {
        break missingId;
      }

      // Assigned to a View local, so only a null result can fail this step; no class check
      // applies.
      id = R.id.mViewSearch;
      View mViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSearch == null) {
        break missingId;
      }

      id = R.id.rbCategoryMonthDay;
      RadioButton rbCategoryMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (rbCategoryMonthDay == null) {
        break missingId;
      }

      id = R.id.rbCategorySevenDay;
      RadioButton rbCategorySevenDay = ViewBindings.findChildViewById(rootView, id);
      if (rbCategorySevenDay == null) {
        break missingId;
      }

      // Looked up after its two buttons, but nothing depends on that order beyond which missing ID
      // gets reported first.
      id = R.id.rgCategoryTrendDay;
      RadioGroup rgCategoryTrendDay = ViewBindings.findChildViewById(rootView, id);
      if (rgCategoryTrendDay == null) {
        break missingId;
      }

      id = R.id.rvCategoryList;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNewCount;
      TextView tvNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCount == null) {
        break missingId;
      }

      id = R.id.tvNewDate;
      TextView tvNewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDate == null) {
        break missingId;
      }

      id = R.id.tvNewSubLabel;
      TextView tvNewSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSubLabel == null) {
        break missingId;
      }

      id = R.id.tvNewSubLabelValue;
      TextView tvNewSubLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSubLabelValue == null) {
        break missingId;
      }

      id = R.id.tvNewTrendAll;
      TextView tvNewTrendAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTrendAll == null) {
        break missingId;
      }

      id = R.id.tvNewTrendDataAll;
      TextView tvNewTrendDataAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTrendDataAll == null) {
        break missingId;
      }

      id = R.id.tvSaleTrendAll;
      TextView tvSaleTrendAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTrendAll == null) {
        break missingId;
      }

      id = R.id.tvSaleTrendDataAll;
      TextView tvSaleTrendDataAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTrendDataAll == null) {
        break missingId;
      }

      id = R.id.tvSaleTrendLabel;
      TextView tvSaleTrendLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTrendLabel == null) {
        break missingId;
      }

      id = R.id.tvSubLabel;
      TextView tvSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLabel == null) {
        break missingId;
      }

      id = R.id.tvSubLabelValue;
      TextView tvSubLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLabelValue == null) {
        break missingId;
      }

      id = R.id.tvTitleCategoryTrend;
      TextView tvTitleCategoryTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategoryTrend == null) {
        break missingId;
      }

      id = R.id.tvTitleNewTrend;
      TextView tvTitleNewTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNewTrend == null) {
        break missingId;
      }

      id = R.id.viewNewSv;
      ChartSquareView viewNewSv = ViewBindings.findChildViewById(rootView, id);
      if (viewNewSv == null) {
        break missingId;
      }

      // The last check; reaching the return below means every one of the required lookups produced
      // a view.
      id = R.id.viewSv;
      ChartSquareView viewSv = ViewBindings.findChildViewById(rootView, id);
      if (viewSv == null) {
        break missingId;
      }

      // The (FrameLayout) cast throws ClassCastException if the root is another type, even though
      // every child was found. Arguments follow the constructor's parameter order one for one.
      return new FragmentShopDetailMainBinding((FrameLayout) rootView, lcNewTrend, lcTrend,
          lineNewTrend, lineSaleTrend, llContent, llNewContent, llNewNoData, llNewTrendDataType,
          llNewTrendType, llSaleNoData, llSaleTrendDataType, llSaleTrendType, mDateTagSelector,
          mDpDate, mDpNewDate, mGroupCategoryTitle, mIconGenderDown, mLlHotCategoryType,
          mLlNewAuthority, mLlSaleTrendAuthority, mNsv, mRvDataInfoList, mRvGuide,
          mRvSimilarShopList, mTvHotCategoryAll, mTvMainData, mTvNewMonitor, mTvQuestion,
          mTvSaleTrendMonitor, mTvTitleSimilarShop, mViewSearch, rbCategoryMonthDay,
          rbCategorySevenDay, rgCategoryTrendDay, rvCategoryList, tvCount, tvDate, tvNewCount,
          tvNewDate, tvNewSubLabel, tvNewSubLabelValue, tvNewTrendAll, tvNewTrendDataAll,
          tvSaleTrendAll, tvSaleTrendDataAll, tvSaleTrendLabel, tvSubLabel, tvSubLabelValue,
          tvTitleCategoryTrend, tvTitleNewTrend, viewNewSv, viewSv);
    }
    // Only reached through a break, so id still holds the last ID tried, which is the first one
    // whose lookup returned null. getResourceName gives the full name in package:type/entry form,
    // such as "com.talravel.aidata:id/mNsv" if the scroll view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException with the resolved name appended, so the message reads "Missing
    // required view with ID: " followed by the package:type/entry name, and the throw is the only
    // way out of this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
