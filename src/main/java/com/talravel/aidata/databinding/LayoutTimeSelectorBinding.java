/*
 * Binds the time-selector layout: inflate creates the ConstraintLayout tree, and bind resolves two
 * lists by id into final public fields. The two lists are a NesRecyclerView and a plain
 * RecyclerView. bind only looks the views up and configures neither list.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.NesRecyclerView;

public final class LayoutTimeSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NesRecyclerView rvCategoryFirst;

    @NonNull
    public final RecyclerView rvCategorySecond;

    private LayoutTimeSelectorBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull NesRecyclerView rvCategoryFirst, @NonNull RecyclerView rvCategorySecond) {
        this.rootView = rootView;
        this.rvCategoryFirst = rvCategoryFirst;
        this.rvCategorySecond = rvCategorySecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached. When attachToParent is true it is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_time_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimeSelectorBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            // Lookups run in declaration order, so if both lists are missing the error names
            // rvCategoryFirst.
            id = R.id.rvCategoryFirst;
            // The typed result relies on the view with this id being a NesRecyclerView; a
            // different class there fails with a ClassCastException at this assignment.
            NesRecyclerView rvCategoryFirst = ViewBindings.findChildViewById(rootView, id);
            if (rvCategoryFirst == null) {
                break missingId;
            }

            id = R.id.rvCategorySecond;
            RecyclerView rvCategorySecond = ViewBindings.findChildViewById(rootView, id);
            if (rvCategorySecond == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new LayoutTimeSelectorBinding((ConstraintLayout) rootView, rvCategoryFirst,
                    rvCategorySecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
