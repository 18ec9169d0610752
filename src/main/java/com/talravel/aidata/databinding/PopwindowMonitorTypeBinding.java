/*
 * Gives typed access to the eight views of the popwindow_monitor_type layout: the root
 * ConstraintLayout, a nested ConstraintLayout, an IconFontTextView, a DropdownPanelLayout, a
 * MaxHeightRecyclerView, a TextView and two plain views. The two inflate methods create the tree
 * and pass it to bind; bind can also take a tree inflated elsewhere. The root is cast and kept
 * both as the private rootView returned by getRoot and as the public mClRank, so they are one
 * object. bind then resolves six children by ID in a fixed order, throwing a NullPointerException
 * that names the first missing one, and builds the binding only when all are present.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;
import com.talravel.aidata.widget.DropdownPanelLayout;

public final class PopwindowMonitorTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mClRank;

    @NonNull
    public final ConstraintLayout mClTop;

    /**
     * Typed as IconFontTextView, so the layout must declare this ID on that class or a subclass of
     * it.
     */
    @NonNull
    public final IconFontTextView mIvMonitoringDown;

    /**
     * Despite the name, this field holds a DropdownPanelLayout, which is the type the lookup in
     * bind assigns to it.
     */
    @NonNull
    public final DropdownPanelLayout mLlRank;

    @NonNull
    public final MaxHeightRecyclerView mRvRank;

    @NonNull
    public final TextView mTvMonitoringType;

    @NonNull
    public final View mViewBg;

    @NonNull
    public final View mViewTop;

    /**
     * Private so that bind, after checking all six lookups, is the only way to build an instance.
     */
    private PopwindowMonitorTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mClRank, @NonNull ConstraintLayout mClTop,
            @NonNull IconFontTextView mIvMonitoringDown, @NonNull DropdownPanelLayout mLlRank,
            @NonNull MaxHeightRecyclerView mRvRank, @NonNull TextView mTvMonitoringType,
            @NonNull View mViewBg, @NonNull View mViewTop) {
        this.rootView = rootView;
        this.mClRank = mClRank;
        this.mClTop = mClTop;
        this.mIvMonitoringDown = mIvMonitoringDown;
        this.mLlRank = mLlRank;
        this.mRvRank = mRvRank;
        this.mTvMonitoringType = mTvMonitoringType;
        this.mViewBg = mViewBg;
        this.mViewTop = mViewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwindowMonitorTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwindowMonitorTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root instead of parent; when
        // attachToParent is true the caller must pass a non-null parent for addView.
        View root = inflater.inflate(R.layout.popwindow_monitor_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwindowMonitorTypeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // The root cannot be found with findChildViewById, which searches only descendants, so
            // it is cast directly; a root of another type throws ClassCastException before any
            // child is checked.
            ConstraintLayout mClRank = (ConstraintLayout) rootView;

            id = R.id.mClTop;
            ConstraintLayout mClTop = ViewBindings.findChildViewById(rootView, id);
            if (mClTop == null) {
                break missingId;
            }

            id = R.id.mIvMonitoringDown;
            IconFontTextView mIvMonitoringDown = ViewBindings.findChildViewById(rootView, id);
            if (mIvMonitoringDown == null) {
                break missingId;
            }

            // A view with this ID of a type outside DropdownPanelLayout would fail the assignment
            // with ClassCastException instead of reaching the missing-view message.
            id = R.id.mLlRank;
            DropdownPanelLayout mLlRank = ViewBindings.findChildViewById(rootView, id);
            if (mLlRank == null) {
                break missingId;
            }

            id = R.id.mRvRank;
            MaxHeightRecyclerView mRvRank = ViewBindings.findChildViewById(rootView, id);
            if (mRvRank == null) {
                break missingId;
            }

            id = R.id.mTvMonitoringType;
            TextView mTvMonitoringType = ViewBindings.findChildViewById(rootView, id);
            if (mTvMonitoringType == null) {
                break missingId;
            }

            id = R.id.mViewBg;
            View mViewBg = ViewBindings.findChildViewById(rootView, id);
            if (mViewBg == null) {
                break missingId;
            }

            // This is the last of the six lookups, so passing it means every field can be filled.
            id = R.id.mViewTop;
            View mViewTop = ViewBindings.findChildViewById(rootView, id);
            if (mViewTop == null) {
                break missingId;
            }

            return new PopwindowMonitorTypeBinding((ConstraintLayout) rootView, mClRank, mClTop,
                    mIvMonitoringDown, mLlRank, mRvRank, mTvMonitoringType, mViewBg, mViewTop);
        }
        // id holds the lookup that broke out; for example, if the first four children exist but
        // mTvMonitoringType does not, the message names R.id.mTvMonitoringType and later views are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
