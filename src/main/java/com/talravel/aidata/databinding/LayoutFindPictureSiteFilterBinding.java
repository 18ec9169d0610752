/*
 * Holds typed references into layout_find_picture_site_filter: two DropDownView controls,
 * mDpIndustry and mDpRank, and a FilterView under a ConstraintLayout root. inflate builds the view
 * tree and hands its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind checks the children in field order and throws before any binding object exists,
 * naming the first absent id. A returned binding therefore always holds all three views.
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

public final class LayoutFindPictureSiteFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DropDownView mDpIndustry;

    @NonNull
    public final DropDownView mDpRank;

    @NonNull
    public final FilterView mFilterView;

    /**
     * Only bind calls this, once all three views have been found.
     */
    private LayoutFindPictureSiteFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull DropDownView mDpIndustry, @NonNull DropDownView mDpRank,
            @NonNull FilterView mFilterView) {
        this.rootView = rootView;
        this.mDpIndustry = mDpIndustry;
        this.mDpRank = mDpRank;
        this.mFilterView = mFilterView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFindPictureSiteFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFindPictureSiteFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching, when requested, happens through addView on
        // the next lines.
        View root = inflater.inflate(R.layout.layout_find_picture_site_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFindPictureSiteFilterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // For example, with mDpIndustry present but mDpRank missing, id ends as R.id.mDpRank and
        // mFilterView is never searched.
        missingId: {
            id = R.id.mDpIndustry;
            DropDownView mDpIndustry = ViewBindings.findChildViewById(rootView, id);
            if (mDpIndustry == null) {
                break missingId;
            }

            id = R.id.mDpRank;
            DropDownView mDpRank = ViewBindings.findChildViewById(rootView, id);
            if (mDpRank == null) {
                break missingId;
            }

            id = R.id.mFilterView;
            FilterView mFilterView = ViewBindings.findChildViewById(rootView, id);
            if (mFilterView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new LayoutFindPictureSiteFilterBinding((ConstraintLayout) rootView, mDpIndustry, mDpRank,
                    mFilterView);
        }
        // The id left by the failed lookup becomes the resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
