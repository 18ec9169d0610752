/*
 * Collects typed references to the views of a trend card: a combined chart, tab and count lists,
 * number labels, a no-data panel, and a nested header binding. inflate builds the layout and
 * passes it to bind, which is also usable on its own for a view inflated elsewhere. bind first
 * casts the root, then looks up each child in a fixed order, wrapping the header view in
 * HeaderTiktokHostBinding along the way. It stops at the first missing child and throws an
 * exception naming it. All fields are final and set once by the private constructor, so a binding
 * always describes one view tree.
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

import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeCombinedChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.common.widget.CircleView;
import com.talravel.aidata.widget.UnTouchableRecyclerView;
import com.zyp.cardview.YcCardView;

public final class LayoutZxhHostDataTrendBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  /**
   * Same object as the private root, because bind casts the root view itself rather than searching
   * for a child with this id.
   */
  @NonNull
  public final YcCardView mCvDataProfile;

  @NonNull
  public final CircleView mCvNoteNum;

  @NonNull
  public final CircleView mCvNum;

  @NonNull
  public final ConstraintLayout mDataTrendView;

  /**
   * This is a binding object rather than a View, built by HeaderTiktokHostBinding.bind from the
   * child found under R.id.mHeader, so its inner views are reached through it.
   */
  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final ImageView mIconChartSelected;

  @NonNull
  public final HorizontalSwipeCombinedChartView mLcTrend;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlNoData;

  @NonNull
  public final LinearLayout mLlSign;

  @NonNull
  public final RecyclerView mRvDataTrendTab;

  /**
   * This field is declared with the UnTouchableRecyclerView type, so a plain RecyclerView under
   * that id would fail the typed assignment in bind.
   */
  @NonNull
  public final UnTouchableRecyclerView mRvListChartCount;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvNoteNum;

  @NonNull
  public final TextView mTvNoteNumLabel;

  @NonNull
  public final TextView mTvNoteNumTitle;

  @NonNull
  public final TextView mTvNum;

  @NonNull
  public final View mViewLine;

  @NonNull
  public final ChartSquareView mViewSv;

  private LayoutZxhHostDataTrendBinding(@NonNull YcCardView rootView,
      @NonNull YcCardView mCvDataProfile, @NonNull CircleView mCvNoteNum,
      @NonNull CircleView mCvNum, @NonNull ConstraintLayout mDataTrendView,
      @NonNull HeaderTiktokHostBinding mHeader, @NonNull ImageView mIconChartSelected,
      @NonNull HorizontalSwipeCombinedChartView mLcTrend, @NonNull LinearLayout mLlContent,
      @NonNull LinearLayout mLlNoData, @NonNull LinearLayout mLlSign,
      @NonNull RecyclerView mRvDataTrendTab, @NonNull UnTouchableRecyclerView mRvListChartCount,
      @NonNull TextView mTvDate, @NonNull TextView mTvNoteNum, @NonNull TextView mTvNoteNumLabel,
      @NonNull TextView mTvNoteNumTitle, @NonNull TextView mTvNum, @NonNull View mViewLine,
      @NonNull ChartSquareView mViewSv) {
    this.rootView = rootView;
    this.mCvDataProfile = mCvDataProfile;
    this.mCvNoteNum = mCvNoteNum;
    this.mCvNum = mCvNum;
    this.mDataTrendView = mDataTrendView;
    this.mHeader = mHeader;
    this.mIconChartSelected = mIconChartSelected;
    this.mLcTrend = mLcTrend;
    this.mLlContent = mLlContent;
    this.mLlNoData = mLlNoData;
    this.mLlSign = mLlSign;
    this.mRvDataTrendTab = mRvDataTrendTab;
    this.mRvListChartCount = mRvListChartCount;
    this.mTvDate = mTvDate;
    this.mTvNoteNum = mTvNoteNum;
    this.mTvNoteNumLabel = mTvNoteNumLabel;
    this.mTvNoteNumTitle = mTvNoteNumTitle;
    this.mTvNum = mTvNum;
    this.mViewLine = mViewLine;
    this.mViewSv = mViewSv;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxhHostDataTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the card is created unattached and its root layout_
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZxhHostDataTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent here only supplies layout params, and
    // the addView below performs the attachment when asked.
    View root = inflater.inflate(R.layout.layout_zxh_host_data_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZxhHostDataTrendBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can still read the id of the lookup
    // that failed.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a YcCardView fails with
      // ClassCastException before any missing-view check runs.
      YcCardView mCvDataProfile = (YcCardView) rootView;

      id = R.id.mCvNoteNum;
      // The generic lookup casts to the declared type without a check at the call, so a view with
      // this id but another class fails with ClassCastException here instead of taking the break.
      CircleView mCvNoteNum = ViewBindings.findChildViewById(rootView, id);
      if (mCvNoteNum == null) {
        break missingId;
      }

      id = R.id.mCvNum;
      CircleView mCvNum = ViewBindings.findChildViewById(rootView, id);
      if (mCvNum == null) {
        break missingId;
      }

      id = R.id.mDataTrendView;
      ConstraintLayout mDataTrendView = ViewBindings.findChildViewById(rootView, id);
      if (mDataTrendView == null) {
        break missingId;
      }

      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // Only reached when the header view exists, so the nested binding is never built from null;
      // inner views the header lacks are handled by that binding's own bind.
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mIconChartSelected;
      ImageView mIconChartSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIconChartSelected == null) {
        break missingId;
      }

      id = R.id.mLcTrend;
      // The chart and the lists are only located here. Data, adapters and listeners must be set by
      // the caller after bind returns.
      HorizontalSwipeCombinedChartView mLcTrend = ViewBindings.findChildViewById(rootView, id);
      if (mLcTrend == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mLlNoData;
      // The content and no-data layouts are both required, so a layout that omits either view
      // cannot be bound even if only one is shown at a time.
      LinearLayout mLlNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlNoData == null) {
        break missingId;
      }

      id = R.id.mLlSign;
      LinearLayout mLlSign = ViewBindings.findChildViewById(rootView, id);
      if (mLlSign == null) {
        break missingId;
      }

      id = R.id.mRvDataTrendTab;
      RecyclerView mRvDataTrendTab = ViewBindings.findChildViewById(rootView, id);
      if (mRvDataTrendTab == null) {
        break missingId;
      }

      id = R.id.mRvListChartCount;
      UnTouchableRecyclerView mRvListChartCount = ViewBindings.findChildViewById(rootView, id);
      if (mRvListChartCount == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvNoteNum;
      TextView mTvNoteNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoteNum == null) {
        break missingId;
      }

      id = R.id.mTvNoteNumLabel;
      TextView mTvNoteNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoteNumLabel == null) {
        break missingId;
      }

      id = R.id.mTvNoteNumTitle;
      TextView mTvNoteNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoteNumTitle == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      TextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.mViewSv;
      ChartSquareView mViewSv = ViewBindings.findChildViewById(rootView, id);
      if (mViewSv == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so getRoot() and mCvDataProfile return the
      // same card.
      return new LayoutZxhHostDataTrendBinding((YcCardView) rootView, mCvDataProfile, mCvNoteNum,
          mCvNum, mDataTrendView, binding_mHeader, mIconChartSelected, mLcTrend, mLlContent,
          mLlNoData, mLlSign, mRvDataTrendTab, mRvListChartCount, mTvDate, mTvNoteNum,
          mTvNoteNumLabel, mTvNoteNumTitle, mTvNum, mViewLine, mViewSv);
    }
    // The check order decides which id is reported: if every view up to mTvNum exists but
    // mViewLine does not, id is R.id.mViewLine and getResourceName supplies its name for the
    // message, even if mViewSv is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
