/*
 * Binds the layout_blogger_notes_like_collect_ratio layout: a pie chart, period radio buttons, a
 * list, title and selected-item text views, plus an included empty-state layout. inflate creates
 * the tree and passes its root to bind. bind looks up every child by ID, wraps the included
 * layout's root in its own binding, and only then builds this object. Any absent view makes bind
 * throw, naming the first ID it could not find, so no partially filled binding is returned. The
 * root must be a ConstraintLayout.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class LayoutBloggerNotesLikeCollectRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View mCenterViewOne;

  /**
   * Same object as the root view; bind sets it by casting, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout mClLikeCollectRatioTitle;

  /**
   * Holds the nested binding for an included layout rather than a raw view, so the included
   * layout's children are reached through this object's fields.
   */
  @NonNull
  public final LayoutDataEmptyBinding mLlLikeCollectRatioEmpty;

  /**
   * PieChart comes from the MPAndroidChart library; this binding only locates the chart and does
   * no chart setup.
   */
  @NonNull
  public final PieChart mPieChartLikeCollect;

  @NonNull
  public final RadioButton mRbLikeCollectRatioMonth;

  @NonNull
  public final RadioButton mRbLikeCollectRatioSevenDay;

  @NonNull
  public final RadioGroup mRgLikeCollectRatio;

  @NonNull
  public final RecyclerView mRvLikeCollectRatioList;

  @NonNull
  public final TextView mTvLikeCollectRatioTitle;

  @NonNull
  public final TextView mTvSelectedName;

  /**
   * Declared as SaleNumberTextView, so the view carrying this ID must be of that class or the
   * typed lookup's assignment fails.
   */
  @NonNull
  public final SaleNumberTextView mTvSelectedRate;

  /**
   * Called only from bind, after every lookup and the nested bind have succeeded.
   */
  private LayoutBloggerNotesLikeCollectRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull View mCenterViewOne,
      @NonNull ConstraintLayout mClLikeCollectRatioTitle,
      @NonNull LayoutDataEmptyBinding mLlLikeCollectRatioEmpty,
      @NonNull PieChart mPieChartLikeCollect, @NonNull RadioButton mRbLikeCollectRatioMonth,
      @NonNull RadioButton mRbLikeCollectRatioSevenDay, @NonNull RadioGroup mRgLikeCollectRatio,
      @NonNull RecyclerView mRvLikeCollectRatioList, @NonNull TextView mTvLikeCollectRatioTitle,
      @NonNull TextView mTvSelectedName, @NonNull SaleNumberTextView mTvSelectedRate) {
    this.rootView = rootView;
    this.line = line;
    this.mCenterViewOne = mCenterViewOne;
    this.mClLikeCollectRatioTitle = mClLikeCollectRatioTitle;
    this.mLlLikeCollectRatioEmpty = mLlLikeCollectRatioEmpty;
    this.mPieChartLikeCollect = mPieChartLikeCollect;
    this.mRbLikeCollectRatioMonth = mRbLikeCollectRatioMonth;
    this.mRbLikeCollectRatioSevenDay = mRbLikeCollectRatioSevenDay;
    this.mRgLikeCollectRatio = mRgLikeCollectRatio;
    this.mRvLikeCollectRatioList = mRvLikeCollectRatioList;
    this.mTvLikeCollectRatioTitle = mTvLikeCollectRatioTitle;
    this.mTvSelectedName = mTvSelectedName;
    this.mTvSelectedRate = mTvSelectedRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloggerNotesLikeCollectRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloggerNotesLikeCollectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs. The
    // parent, when given, only shapes LayoutParams, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_blogger_notes_like_collect_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloggerNotesLikeCollectRatioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order with id updated first each time. The first null jumps out
    // with id naming that view, and later views are never checked.
    missingId: {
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

      // This is a cast of the root with no lookup; the root must be a ConstraintLayout or it
      // throws ClassCastException.
      ConstraintLayout mClLikeCollectRatioTitle = (ConstraintLayout) rootView;

      id = R.id.mLlLikeCollectRatioEmpty;
      // Looked up as a plain View because only the included layout's root is needed here; the next
      // line wraps it.
      View mLlLikeCollectRatioEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mLlLikeCollectRatioEmpty == null) {
        break missingId;
      }
      // The field stores this wrapper, not the raw view found above. The wrapping happens before
      // the pie chart and later views are looked up.
      LayoutDataEmptyBinding binding_mLlLikeCollectRatioEmpty = LayoutDataEmptyBinding.bind(mLlLikeCollectRatioEmpty);

      id = R.id.mPieChartLikeCollect;
      PieChart mPieChartLikeCollect = ViewBindings.findChildViewById(rootView, id);
      if (mPieChartLikeCollect == null) {
        break missingId;
      }

      id = R.id.mRbLikeCollectRatioMonth;
      RadioButton mRbLikeCollectRatioMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbLikeCollectRatioMonth == null) {
        break missingId;
      }

      id = R.id.mRbLikeCollectRatioSevenDay;
      RadioButton mRbLikeCollectRatioSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (mRbLikeCollectRatioSevenDay == null) {
        break missingId;
      }

      id = R.id.mRgLikeCollectRatio;
      RadioGroup mRgLikeCollectRatio = ViewBindings.findChildViewById(rootView, id);
      if (mRgLikeCollectRatio == null) {
        break missingId;
      }

      id = R.id.mRvLikeCollectRatioList;
      RecyclerView mRvLikeCollectRatioList = ViewBindings.findChildViewById(rootView, id);
      if (mRvLikeCollectRatioList == null) {
        break missingId;
      }

      id = R.id.mTvLikeCollectRatioTitle;
      TextView mTvLikeCollectRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvLikeCollectRatioTitle == null) {
        break missingId;
      }

      id = R.id.mTvSelectedName;
      TextView mTvSelectedName = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectedName == null) {
        break missingId;
      }

      id = R.id.mTvSelectedRate;
      SaleNumberTextView mTvSelectedRate = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectedRate == null) {
        break missingId;
      }

      // Passes the wrapper built above in place of the raw included view. The root goes in both as
      // rootView and as mClLikeCollectRatioTitle.
      return new LayoutBloggerNotesLikeCollectRatioBinding((ConstraintLayout) rootView, line,
          mCenterViewOne, mClLikeCollectRatioTitle, binding_mLlLikeCollectRatioEmpty,
          mPieChartLikeCollect, mRbLikeCollectRatioMonth, mRbLikeCollectRatioSevenDay,
          mRgLikeCollectRatio, mRvLikeCollectRatioList, mTvLikeCollectRatioTitle, mTvSelectedName,
          mTvSelectedRate);
    }
    // Failure path only: the resource name of the failing ID goes into the exception text, so the
    // error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
