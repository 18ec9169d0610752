/*
 * Binds the layout_filter_zk_site_detail layout, a ConstraintLayout root holding one DropDownView
 * and one FilterView. Both inflate overloads funnel into bind. bind looks up the two children by
 * id in that order and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.FilterView;

public final class LayoutFilterZkSiteDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DropDownView mDvIndustry;

    @NonNull
    public final FilterView mFilterView;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after both views
     * are found.
     */
    private LayoutFilterZkSiteDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull DropDownView mDvIndustry, @NonNull FilterView mFilterView) {
        this.rootView = rootView;
        this.mDvIndustry = mDvIndustry;
        this.mFilterView = mFilterView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFilterZkSiteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFilterZkSiteDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params and never attaches the root; addView
        // below does that when the caller asks.
        View root = inflater.inflate(R.layout.layout_filter_zk_site_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFilterZkSiteDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // If mDvIndustry is missing, the block exits with id still set to R.id.mDvIndustry and
        // mFilterView is never looked up.
        missingId: {
            id = R.id.mDvIndustry;
            DropDownView mDvIndustry = ViewBindings.findChildViewById(rootView, id);
            if (mDvIndustry == null) {
                break missingId;
            }

            id = R.id.mFilterView;
            FilterView mFilterView = ViewBindings.findChildViewById(rootView, id);
            if (mFilterView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // though both children were found.
            return new LayoutFilterZkSiteDetailBinding((ConstraintLayout) rootView, mDvIndustry, mFilterView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
