/*
 * Binds the trend-chart card: bind searches the tree inflated from layout_tiktok_host_trend_chart
 * for eight required children and keeps each in a public final field. The eight are a plain View
 * with id line, the header, a HorizontalSwipeLineChartView, two LinearLayouts, two TextViews and a
 * ChartSquareView. bind checks them in a fixed order and wraps the header in its own
 * HeaderTiktokHostBinding. It builds the object only after all eight are found. Callers then work
 * on the fields directly and reach the root card through getRoot.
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
import com.zyp.cardview.YcCardView;

public final class LayoutTiktokHostTrendChartBinding implements ViewBinding {
    @NonNull
    private final YcCardView rootView;

    @NonNull
    public final View line;

    @NonNull
    public final HeaderTiktokHostBinding mHeader;

    @NonNull
    public final HorizontalSwipeLineChartView mLcTrend;

    @NonNull
    public final LinearLayout mLlBrandContent;

    @NonNull
    public final LinearLayout mLlBrandNoData;

    @NonNull
    public final TextView mTvBrandCount;

    @NonNull
    public final TextView mTvBrandDate;

    @NonNull
    public final ChartSquareView mViewBrandSv;

    /**
     * The constructor is private, so instances come only from bind, which passes every argument
     * only after finding it as a non-null view.
     */
    private LayoutTiktokHostTrendChartBinding(@NonNull YcCardView rootView, @NonNull View line,
                                              @NonNull HeaderTiktokHostBinding mHeader, @NonNull HorizontalSwipeLineChartView mLcTrend,
                                              @NonNull LinearLayout mLlBrandContent, @NonNull LinearLayout mLlBrandNoData,
                                              @NonNull TextView mTvBrandCount, @NonNull TextView mTvBrandDate,
                                              @NonNull ChartSquareView mViewBrandSv) {
        this.rootView = rootView;
        this.line = line;
        this.mHeader = mHeader;
        this.mLcTrend = mLcTrend;
        this.mLlBrandContent = mLlBrandContent;
        this.mLlBrandNoData = mLlBrandNoData;
        this.mTvBrandCount = mTvBrandCount;
        this.mTvBrandDate = mTvBrandDate;
        this.mViewBrandSv = mViewBrandSv;
    }

    @Override
    @NonNull
    public YcCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTiktokHostTrendChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTiktokHostTrendChartBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation rather than by the inflater; when it
        // is true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_tiktok_host_trend_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTiktokHostTrendChartBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id is updated before each lookup, so on a break it holds the id that failed. For
        // example, if mLcTrend is missing, line and mHeader have already been found and id equals
        // R.id.mLcTrend when the error is built.
        missingId:
        {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.mHeader;
            View mHeader = ViewBindings.findChildViewById(rootView, id);
            if (mHeader == null) {
                break missingId;
            }
            // Binding the header here means its wrapper is created before the lookups for mLcTrend
            // onward.
            HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

            id = R.id.mLcTrend;
            HorizontalSwipeLineChartView mLcTrend = ViewBindings.findChildViewById(rootView, id);
            if (mLcTrend == null) {
                break missingId;
            }

            id = R.id.mLlBrandContent;
            LinearLayout mLlBrandContent = ViewBindings.findChildViewById(rootView, id);
            if (mLlBrandContent == null) {
                break missingId;
            }

            id = R.id.mLlBrandNoData;
            LinearLayout mLlBrandNoData = ViewBindings.findChildViewById(rootView, id);
            if (mLlBrandNoData == null) {
                break missingId;
            }

            id = R.id.mTvBrandCount;
            TextView mTvBrandCount = ViewBindings.findChildViewById(rootView, id);
            if (mTvBrandCount == null) {
                break missingId;
            }

            id = R.id.mTvBrandDate;
            TextView mTvBrandDate = ViewBindings.findChildViewById(rootView, id);
            if (mTvBrandDate == null) {
                break missingId;
            }

            id = R.id.mViewBrandSv;
            ChartSquareView mViewBrandSv = ViewBindings.findChildViewById(rootView, id);
            if (mViewBrandSv == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a YcCardView.
            return new LayoutTiktokHostTrendChartBinding((YcCardView) rootView, line, binding_mHeader,
                    mLcTrend, mLlBrandContent, mLlBrandNoData, mTvBrandCount, mTvBrandDate, mViewBrandSv);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the exception
        // message is readable, for instance a name ending in id/mTvBrandDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
