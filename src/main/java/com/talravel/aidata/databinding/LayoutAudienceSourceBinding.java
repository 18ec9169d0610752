/*
 * Binds the audience source section: a ConstraintLayout root with a pie chart, a RecyclerView
 * list, title and selected-item labels, an icon label, two plain views and an included empty-state
 * layout. bind resolves each child by id in field order. The empty-state child is wrapped by
 * LayoutDataEmptyBinding.bind, so its nested binding is stored instead of the raw view. Callers
 * reach that section's inner views through mLlAudioSourcEmpty, not through this class.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class LayoutAudienceSourceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final View mCenterViewOne;

    /**
     * Set by bind to the root ConstraintLayout itself, not found by id, so it is the same object
     * as getRoot().
     */
    @NonNull
    public final ConstraintLayout mClAudioSourceTitle;

    @NonNull
    public final IconFontTextView mItvAudioSource;

    /**
     * Holds the nested binding made from the view found under R.id.mLlAudioSourcEmpty, not that
     * view itself.
     */
    @NonNull
    public final LayoutDataEmptyBinding mLlAudioSourcEmpty;

    @NonNull
    public final PieChart mPieChartAudioSource;

    @NonNull
    public final RecyclerView mRvAudioSourceList;

    @NonNull
    public final TextView mTvAudioSourceTitle;

    @NonNull
    public final TextView mTvSelectedName;

    @NonNull
    public final SaleNumberTextView mTvSelectedRate;

    private LayoutAudienceSourceBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
            @NonNull View mCenterViewOne, @NonNull ConstraintLayout mClAudioSourceTitle,
            @NonNull IconFontTextView mItvAudioSource,
            @NonNull LayoutDataEmptyBinding mLlAudioSourcEmpty,
            @NonNull PieChart mPieChartAudioSource, @NonNull RecyclerView mRvAudioSourceList,
            @NonNull TextView mTvAudioSourceTitle, @NonNull TextView mTvSelectedName,
            @NonNull SaleNumberTextView mTvSelectedRate) {
        this.rootView = rootView;
        this.line = line;
        this.mCenterViewOne = mCenterViewOne;
        this.mClAudioSourceTitle = mClAudioSourceTitle;
        this.mItvAudioSource = mItvAudioSource;
        this.mLlAudioSourcEmpty = mLlAudioSourcEmpty;
        this.mPieChartAudioSource = mPieChartAudioSource;
        this.mRvAudioSourceList = mRvAudioSourceList;
        this.mTvAudioSourceTitle = mTvAudioSourceTitle;
        this.mTvSelectedName = mTvSelectedName;
        this.mTvSelectedRate = mTvSelectedRate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAudienceSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached root; the caller decides where to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAudienceSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the result is this section's root; the parent, if
        // any, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.layout_audience_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAudienceSourceBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then names it in the exception.
        int id;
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

            // No lookup here: id still holds R.id.mCenterViewOne, and a non-ConstraintLayout root
            // throws ClassCastException only after line and mCenterViewOne were already found.
            ConstraintLayout mClAudioSourceTitle = (ConstraintLayout) rootView;

            id = R.id.mItvAudioSource;
            IconFontTextView mItvAudioSource = ViewBindings.findChildViewById(rootView, id);
            if (mItvAudioSource == null) {
                break missingId;
            }

            id = R.id.mLlAudioSourcEmpty;
            // Fetched as a plain View because it is only passed on to the nested binding, which
            // needs the included root.
            View mLlAudioSourcEmpty = ViewBindings.findChildViewById(rootView, id);
            if (mLlAudioSourcEmpty == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so any exception it throws
            // surfaces before the pie chart and list are checked.
            LayoutDataEmptyBinding binding_mLlAudioSourcEmpty = LayoutDataEmptyBinding.bind(mLlAudioSourcEmpty);

            id = R.id.mPieChartAudioSource;
            PieChart mPieChartAudioSource = ViewBindings.findChildViewById(rootView, id);
            if (mPieChartAudioSource == null) {
                break missingId;
            }

            id = R.id.mRvAudioSourceList;
            RecyclerView mRvAudioSourceList = ViewBindings.findChildViewById(rootView, id);
            if (mRvAudioSourceList == null) {
                break missingId;
            }

            id = R.id.mTvAudioSourceTitle;
            TextView mTvAudioSourceTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvAudioSourceTitle == null) {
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

            // The nested binding, not the raw view found above, fills the mLlAudioSourcEmpty slot.
            return new LayoutAudienceSourceBinding((ConstraintLayout) rootView, line, mCenterViewOne,
                    mClAudioSourceTitle, mItvAudioSource, binding_mLlAudioSourcEmpty, mPieChartAudioSource,
                    mRvAudioSourceList, mTvAudioSourceTitle, mTvSelectedName, mTvSelectedRate);
        }
        // For example, a layout without the selected-rate label fails with a name ending in
        // ":id/mTvSelectedRate".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
