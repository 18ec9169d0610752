/*
 * Binds the popwindow_monitor_single_list_group layout to typed fields for a dropdown panel, one
 * RecyclerView and two plain views, with the root ConstraintLayout exposed both through getRoot
 * and as mClFilter. inflate builds the tree unattached, optionally adds it to parent, and calls
 * bind; bind may also be used on an existing tree. bind resolves four children in order and stops
 * at the first missing one with a NullPointerException naming it. The shadow view's ID is taken
 * from the com.talravel.filter_ease R class, while the other IDs come from this package's R.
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
import com.talravel.aidata.widget.DropdownPanelLayout;

public final class PopwindowMonitorSingleListGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mClFilter;

    @NonNull
    public final DropdownPanelLayout mDropdownPanel;

    @NonNull
    public final RecyclerView mRvRank;

    @NonNull
    public final View mViewShadow;

    @NonNull
    public final View mViewTop;

    /**
     * Only bind calls this, so each field is non-null once an instance exists.
     */
    private PopwindowMonitorSingleListGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mClFilter, @NonNull DropdownPanelLayout mDropdownPanel,
            @NonNull RecyclerView mRvRank, @NonNull View mViewShadow, @NonNull View mViewTop) {
        this.rootView = rootView;
        this.mClFilter = mClFilter;
        this.mDropdownPanel = mDropdownPanel;
        this.mRvRank = mRvRank;
        this.mViewShadow = mViewShadow;
        this.mViewTop = mViewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwindowMonitorSingleListGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwindowMonitorSingleListGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns this layout's root so bind receives it directly; parent still
        // gives layout params and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.popwindow_monitor_single_list_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwindowMonitorSingleListGroupBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // Cast rather than looked up, because findChildViewById does not match the view it is
            // called on; a root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout mClFilter = (ConstraintLayout) rootView;

            id = R.id.mDropdownPanel;
            DropdownPanelLayout mDropdownPanel = ViewBindings.findChildViewById(rootView, id);
            if (mDropdownPanel == null) {
                break missingId;
            }

            id = R.id.mRvRank;
            RecyclerView mRvRank = ViewBindings.findChildViewById(rootView, id);
            if (mRvRank == null) {
                break missingId;
            }

            // Looked up under another package's R class, so a failure here is reported with that
            // package's resource name.
            id = com.talravel.filter_ease.R.id.mViewShadow;
            View mViewShadow = ViewBindings.findChildViewById(rootView, id);
            if (mViewShadow == null) {
                break missingId;
            }

            id = R.id.mViewTop;
            View mViewTop = ViewBindings.findChildViewById(rootView, id);
            if (mViewTop == null) {
                break missingId;
            }

            return new PopwindowMonitorSingleListGroupBinding((ConstraintLayout) rootView, mClFilter,
                    mDropdownPanel, mRvRank, mViewShadow, mViewTop);
        }
        // id is the first lookup that failed, e.g. the mViewShadow ID when the panel and list were
        // found; getResourceName expands it into package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
