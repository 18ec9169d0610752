/*
 * Holds typed references to the views of the layout_blogger_notes_data_trend layout, so callers
 * can reach its chart, radio buttons and text views without repeated lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind resolves every required child by
 * ID and passes them all to the private constructor in one call. A binding therefore exists only
 * when every listed view was found; otherwise bind throws before any object is built. The instance
 * keeps no state beyond these final references, and the root must be a ConstraintLayout.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.ConstraintLayoutRadioGroup;

/**
 * Each public field is set once in the constructor and points into the single view tree returned
 * by getRoot.
 */
public final class LayoutBloggerNotesDataTrendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * This is the same object as the root view, not a separate child; bind assigns it by casting the
   * root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout mClDataTrend;

  @NonNull
  public final HorizontalSwipeLineChartView mHsDataTrend;

  @NonNull
  public final IconFontTextView mIvDataTrendSortType;

  @NonNull
  public final View mLineDataTrendCollect;

  @NonNull
  public final View mLineDataTrendComment;

  @NonNull
  public final View mLineDataTrendLike;

  @NonNull
  public final RadioButton mRbDataTrendCollect;

  @NonNull
  public final RadioButton mRbDataTrendComment;

  @NonNull
  public final RadioButton mRbDataTrendLike;

  @NonNull
  public final RadioButton mRbDataTrendMonth;

  @NonNull
  public final RadioButton mRbDataTrendSevenDay;

  @NonNull
  public final ConstraintLayoutRadioGroup mRgDataTrend;

  @NonNull
  public final RadioGroup mRgDataTrendDate;

  @NonNull
  public final TextView mTvDataTrendLabel;

  @NonNull
  public final TextView mTvDataTrendSortType;

  @NonNull
  public final View mViewBottomDataTrend;

  @NonNull
  public final View mViewDataTrendSortTyp;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ChartSquareView viewSv;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so none of the arguments
   * is null.
   */
  private LayoutBloggerNotesDataTrendBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llNoData,
      @NonNull ConstraintLayout mClDataTrend, @NonNull HorizontalSwipeLineChartView mHsDataTrend,
      @NonNull IconFontTextView mIvDataTrendSortType, @NonNull View mLineDataTrendCollect,
      @NonNull View mLineDataTrendComment, @NonNull View mLineDataTrendLike,
      @NonNull RadioButton mRbDataTrendCollect, @NonNull RadioButton mRbDataTrendComment,
      @NonNull RadioButton mRbDataTrendLike, @NonNull RadioButton mRbDataTrendMonth,
      @NonNull RadioButton mRbDataTrendSevenDay,
      @NonNull ConstraintLayoutRadioGroup mRgDataTrend, @NonNull RadioGroup mRgDataTrendDate,
      @NonNull TextView mTvDataTrendLabel, @NonNull TextView mTvDataTrendSortType,
      @NonNull View mViewBottomDataTrend, @NonNull View mViewDataTrendSortTyp,
      @NonNull TextView tvCount, @NonNull TextView tvDate, @NonNull ChartSquareView viewSv) {
    this.rootView = rootView;
    this.line = line;
    this.llContent = llContent;
    this.llNoData = llNoData;
    this.mClDataTrend = mClDataTrend;
    this.mHsDataTrend = mHsDataTrend;
    this.mIvDataTrendSortType = mIvDataTrendSortType;
    this.mLineDataTrendCollect = mLineDataTrendCollect;
    this.mLineDataTrendComment = mLineDataTrendComment;
    this.mLineDataTrendLike = mLineDataTrendLike;
    this.mRbDataTrendCollect = mRbDataTrendCollect;
    this.mRbDataTrendComment = mRbDataTrendComment;
    this.mRbDataTrendLike = mRbDataTrendLike;
    this.mRbDataTrendMonth = mRbDataTrendMonth;
    this.mRbDataTrendSevenDay = mRbDataTrendSevenDay;
    this.mRgDataTrend = mRgDataTrend;
    this.mRgDataTrendDate = mRgDataTrendDate;
    this.mTvDataTrendLabel = mTvDataTrendLabel;
    this.mTvDataTrendSortType = mTvDataTrendSortType;
    this.mViewBottomDataTrend = mViewBottomDataTrend;
    this.mViewDataTrendSortTyp = mViewDataTrendSortTyp;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.viewSv = viewSv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top of the inflated or bound tree; this is the view to add to a container when
    // inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static LayoutBloggerNotesDataTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
    // until the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloggerNotesDataTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root's LayoutParams are built for that parent type. Adding the view by hand
    // below means bind receives the layout's own root rather than the parent, which inflate would
    // return if it attached.
    View root = inflater.inflate(R.layout.layout_blogger_notes_data_trend, parent, false);
    // With attachToParent true the parent must be non-null; a null parent here throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by ID in a fixed order, assigning id before every lookup. When a
   * lookup returns null, the labeled break leaves id holding exactly the ID that failed. The first
   * missing view ends the search: if both llNoData and tvDate were absent, only llNoData is
   * reported because it is checked first.
   */
  @NonNull
  public static LayoutBloggerNotesDataTrendBinding bind(@NonNull View rootView) {
    int id;
    // Every successful path returns from inside this block, so execution falls out of it only
    // through a break and the code after it is purely the failure path.
    missingId: {
      id = R.id.line;
      // findChildViewById searches the root's descendants, so a view with this ID must sit
      // somewhere below the root.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout, before any later lookup runs.
      ConstraintLayout mClDataTrend = (ConstraintLayout) rootView;

      id = R.id.mHsDataTrend;
      // The generic lookup is cast to the declared type at assignment, so a view with this ID but
      // of another class fails with ClassCastException rather than the missing-view error.
      HorizontalSwipeLineChartView mHsDataTrend = ViewBindings.findChildViewById(rootView, id);
      if (mHsDataTrend == null) {
        break missingId;
      }

      id = R.id.mIvDataTrendSortType;
      IconFontTextView mIvDataTrendSortType = ViewBindings.findChildViewById(rootView, id);
      if (mIvDataTrendSortType == null) {
        break missingId;
      }

      id = R.id.mLineDataTrendCollect;
      View mLineDataTrendCollect = ViewBindings.findChildViewById(rootView, id);
      if (mLineDataTrendCollect == null) {
        break missingId;
      }

      id = R.id.mLineDataTrendComment;
      View mLineDataTrendComment = ViewBindings.findChildViewById(rootView, id);
      if (mLineDataTrendComment == null) {
        break missingId;
      }

      id = R.id.mLineDataTrendLike;
      View mLineDataTrendLike = ViewBindings.findChildViewById(rootView, id);
      if (mLineDataTrendLike == null) {
        break missingId;
      }

      id = R.id.mRbDataTrendCollect;
      RadioButton mRbDataTrendCollect = ViewBindings.findChildViewById(rootView, id);
      if (mRbDataTrendCollect == null) {
        break missingId;
      }

      id = R.id.mRbDataTrendComment;
      RadioButton mRbDataTrendComment = ViewBindings.findChildViewById(rootView, id);
      if (mRbDataTrendComment == null) {
        break missingId;
      }

      id = R.id.mRbDataTrendLike;
      RadioButton mRbDataTrendLike = ViewBindings.findChildViewById(rootView, id);
      if (mRbDataTrendLike == null) {
        break missingId;
      }

      id = R.id.mRbDataTrendMonth;
      RadioButton mRbDataTrendMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbDataTrendMonth == null) {
        break missingId;
      }

      id = R.id.mRbDataTrendSevenDay;
      RadioButton mRbDataTrendSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (mRbDataTrendSevenDay == null) {
        break missingId;
      }

      id = R.id.mRgDataTrend;
      ConstraintLayoutRadioGroup mRgDataTrend = ViewBindings.findChildViewById(rootView, id);
      if (mRgDataTrend == null) {
        break missingId;
      }

      id = R.id.mRgDataTrendDate;
      RadioGroup mRgDataTrendDate = ViewBindings.findChildViewById(rootView, id);
      if (mRgDataTrendDate == null) {
        break missingId;
      }

      id = R.id.mTvDataTrendLabel;
      TextView mTvDataTrendLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvDataTrendLabel == null) {
        break missingId;
      }

      id = R.id.mTvDataTrendSortType;
      TextView mTvDataTrendSortType = ViewBindings.findChildViewById(rootView, id);
      if (mTvDataTrendSortType == null) {
        break missingId;
      }

      id = R.id.mViewBottomDataTrend;
      View mViewBottomDataTrend = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottomDataTrend == null) {
        break missingId;
      }

      id = R.id.mViewDataTrendSortTyp;
      View mViewDataTrendSortTyp = ViewBindings.findChildViewById(rootView, id);
      if (mViewDataTrendSortTyp == null) {
        break missingId;
      }

      // From here the resource IDs are snake_case (tv_count, tv_date, view_sv) while the fields
      // are camelCase; the lookup depends only on the resource ID.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_sv;
      ChartSquareView viewSv = ViewBindings.findChildViewById(rootView, id);
      if (viewSv == null) {
        break missingId;
      }

      // The root is passed twice, as rootView for getRoot and as mClDataTrend, so both fields
      // refer to the same ConstraintLayout.
      return new LayoutBloggerNotesDataTrendBinding((ConstraintLayout) rootView, line, llContent,
          llNoData, mClDataTrend, mHsDataTrend, mIvDataTrendSortType, mLineDataTrendCollect,
          mLineDataTrendComment, mLineDataTrendLike, mRbDataTrendCollect, mRbDataTrendComment,
          mRbDataTrendLike, mRbDataTrendMonth, mRbDataTrendSevenDay, mRgDataTrend, mRgDataTrendDate,
          mTvDataTrendLabel, mTvDataTrendSortType, mViewBottomDataTrend, mViewDataTrendSortTyp,
          tvCount, tvDate, viewSv);
    }
    // Reached only through a break. getResourceName turns the failing integer ID into its full
    // name, such as one ending in "id/tv_date", so the message says which view the layout lacks
    // and no partly bound object is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
