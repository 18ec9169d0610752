/*
 * Collects the views of the popwindow_monitor_group layout into typed fields: a dropdown panel,
 * two RecyclerViews and two plain views, plus the root. Callers inflate through one of the two
 * inflate methods, which pass the fresh tree to bind, or call bind on a tree they already have.
 * The root ConstraintLayout is stored both as the private rootView returned by getRoot and as the
 * public mClFilter, so the two always refer to one object. bind checks five child IDs in order and
 * throws a NullPointerException naming the first one it cannot find; only if all exist does it
 * call the private constructor.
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

public final class PopwindowMonitorGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mClFilter;

    @NonNull
    public final DropdownPanelLayout mDropdownPanel;

    @NonNull
    public final RecyclerView mRvListFirst;

    @NonNull
    public final RecyclerView mRvListSecond;

    @NonNull
    public final View mVShadow;

    @NonNull
    public final View mViewTop;

    /**
     * Private so that the only path to an instance is bind, after every lookup succeeded.
     */
    private PopwindowMonitorGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mClFilter, @NonNull DropdownPanelLayout mDropdownPanel,
            @NonNull RecyclerView mRvListFirst, @NonNull RecyclerView mRvListSecond,
            @NonNull View mVShadow, @NonNull View mViewTop) {
        this.rootView = rootView;
        this.mClFilter = mClFilter;
        this.mDropdownPanel = mDropdownPanel;
        this.mRvListFirst = mRvListFirst;
        this.mRvListSecond = mRvListSecond;
        this.mVShadow = mVShadow;
        this.mViewTop = mViewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwindowMonitorGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwindowMonitorGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root and not parent; parent
        // must be non-null when attachToParent is true because addView is then called on it.
        View root = inflater.inflate(R.layout.popwindow_monitor_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwindowMonitorGroupBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // Taken by cast because findChildViewById looks only at descendants of rootView; a
            // root of another type throws ClassCastException here, before any child check runs.
            ConstraintLayout mClFilter = (ConstraintLayout) rootView;

            id = R.id.mDropdownPanel;
            DropdownPanelLayout mDropdownPanel = ViewBindings.findChildViewById(rootView, id);
            if (mDropdownPanel == null) {
                break missingId;
            }

            id = R.id.mRvListFirst;
            RecyclerView mRvListFirst = ViewBindings.findChildViewById(rootView, id);
            if (mRvListFirst == null) {
                break missingId;
            }

            id = R.id.mRvListSecond;
            RecyclerView mRvListSecond = ViewBindings.findChildViewById(rootView, id);
            if (mRvListSecond == null) {
                break missingId;
            }

            id = R.id.mVShadow;
            View mVShadow = ViewBindings.findChildViewById(rootView, id);
            if (mVShadow == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the constructor means all five children were
            // found.
            id = R.id.mViewTop;
            View mViewTop = ViewBindings.findChildViewById(rootView, id);
            if (mViewTop == null) {
                break missingId;
            }

            return new PopwindowMonitorGroupBinding((ConstraintLayout) rootView, mClFilter,
                    mDropdownPanel, mRvListFirst, mRvListSecond, mVShadow, mViewTop);
        }
        // id names the lookup that failed first; for instance, with the panel and both lists
        // present but mVShadow absent, the message carries the resource name of R.id.mVShadow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
