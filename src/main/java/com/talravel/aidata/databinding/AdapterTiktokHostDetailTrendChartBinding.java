/*
 * Binds the adapter_tiktok_host_detail_trend_chart layout to typed fields: a card holding a
 * header, a swipeable line chart, three LinearLayout containers and a few text and indicator
 * views. inflate creates the layout and passes its root to bind. bind resolves each child by ID
 * and builds the instance, throwing with the resource name of the first child it cannot find. The
 * header is kept as its own HeaderTiktokHostBinding, so callers reach the header's views through
 * mHeader rather than through fields here.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.common.widget.ProgressBarExt;
import com.zyp.cardview.YcCardView;

public final class AdapterTiktokHostDetailTrendChartBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final View line;

  /**
   * A nested binding built over the included header view, not the header view itself.
   */
  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final HorizontalSwipeLineChartView mLcTrend;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlLoading;

  @NonNull
  public final LinearLayout mLlNoData;

  @NonNull
  public final ProgressBarExt mProgressBar;

  @NonNull
  public final TextView mTvCount;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final ChartSquareView mViewSv;

  private AdapterTiktokHostDetailTrendChartBinding(@NonNull YcCardView rootView, @NonNull View line,
      @NonNull HeaderTiktokHostBinding mHeader, @NonNull HorizontalSwipeLineChartView mLcTrend,
      @NonNull LinearLayout mLlContent, @NonNull LinearLayout mLlLoading,
      @NonNull LinearLayout mLlNoData, @NonNull ProgressBarExt mProgressBar,
      @NonNull TextView mTvCount, @NonNull TextView mTvDate, @NonNull ChartSquareView mViewSv) {
    this.rootView = rootView;
    this.line = line;
    this.mHeader = mHeader;
    this.mLcTrend = mLcTrend;
    this.mLlContent = mLlContent;
    this.mLlLoading = mLlLoading;
    this.mLlNoData = mLlNoData;
    this.mProgressBar = mProgressBar;
    this.mTvCount = mTvCount;
    this.mTvDate = mTvDate;
    this.mViewSv = mViewSv;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTiktokHostDetailTrendChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTiktokHostDetailTrendChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so that bind receives the inflated card, not the
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_tiktok_host_detail_trend_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTiktokHostDetailTrendChartBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before looking it up, so breaking out of this block leaves the
    // failing ID for the message below.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mHeader;
      // The header is found as a plain View first, so a missing header is reported under
      // R.id.mHeader before its own binding is created.
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // Wraps the header view in its own binding; anything thrown by that call propagates directly
      // and does not pass through the missingId break.
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mLcTrend;
      HorizontalSwipeLineChartView mLcTrend = ViewBindings.findChildViewById(rootView, id);
      if (mLcTrend == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mLlLoading;
      LinearLayout mLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (mLlLoading == null) {
        break missingId;
      }

      id = R.id.mLlNoData;
      LinearLayout mLlNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlNoData == null) {
        break missingId;
      }

      // This ID comes from the com.talravel.filter_ease R class rather than the app's, so the
      // progress bar is looked up under that module's resource ID.
      id = com.talravel.filter_ease.R.id.mProgressBar;
      ProgressBarExt mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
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

      id = R.id.mViewSv;
      ChartSquareView mViewSv = ViewBindings.findChildViewById(rootView, id);
      if (mViewSv == null) {
        break missingId;
      }

      return new AdapterTiktokHostDetailTrendChartBinding((YcCardView) rootView, line,
          binding_mHeader, mLcTrend, mLlContent, mLlLoading, mLlNoData, mProgressBar, mTvCount,
          mTvDate, mViewSv);
    }
    // Converts the ID recorded by the failed step into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
