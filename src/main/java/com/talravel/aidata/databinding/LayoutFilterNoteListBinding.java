/*
 * Wraps the view tree of the layout_filter_note_list layout, holding typed references to a
 * max-width container, four DropDownView controls, a FilterView, a HorizontalScrollView, a
 * TagSelector and a RectShadowView. Callers either inflate the layout through an inflate overload
 * or pass an existing root to bind. Both paths end in bind, which resolves every child by id
 * before the private constructor stores them. The root doubles as mClFilter, and a missing child
 * stops binding with an exception that names its id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.FilterView;
import com.talravel.aidata.widget.RectShadowView;
import com.talravel.aidata.widget.TagSelector;

/**
 * Instances come only from bind, since the constructor is private; every field is final and fixed
 * at construction.
 */
public final class LayoutFilterNoteListBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same object in mClFilter.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Never looked up by id: bind passes the root view here, so this is the outer ConstraintLayout
     * itself.
     */
    @NonNull
    public final ConstraintLayout mClFilter;

    @NonNull
    public final ConstraintLayout mClMaxWidth;

    @NonNull
    public final DropDownView mDvIndustry;

    @NonNull
    public final DropDownView mDvLiveType;

    @NonNull
    public final DropDownView mDvSort;

    @NonNull
    public final DropDownView mDvSort2;

    @NonNull
    public final FilterView mFilterView;

    @NonNull
    public final HorizontalScrollView mHsv;

    @NonNull
    public final TagSelector mTagSelector;

    @NonNull
    public final RectShadowView mViewShadow;

    /**
     * Receives views that bind has already resolved and null-checked; the constructor does no
     * lookups of its own.
     */
    private LayoutFilterNoteListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mClFilter,
            @NonNull ConstraintLayout mClMaxWidth, @NonNull DropDownView mDvIndustry,
            @NonNull DropDownView mDvLiveType, @NonNull DropDownView mDvSort, @NonNull DropDownView mDvSort2,
            @NonNull FilterView mFilterView, @NonNull HorizontalScrollView mHsv, @NonNull TagSelector mTagSelector,
            @NonNull RectShadowView mViewShadow) {
        this.rootView = rootView;
        this.mClFilter = mClFilter;
        this.mClMaxWidth = mClMaxWidth;
        this.mDvIndustry = mDvIndustry;
        this.mDvLiveType = mDvLiveType;
        this.mDvSort = mDvSort;
        this.mDvSort2 = mDvSort2;
        this.mFilterView = mFilterView;
        this.mHsv = mHsv;
        this.mTagSelector = mTagSelector;
        this.mViewShadow = mViewShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFilterNoteListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to derive layout params from for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFilterNoteListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params be computed against it, but attachToRoot is
        // always false. Attaching is done separately below, so the same root object reaches bind
        // either way.
        View root = inflater.inflate(R.layout.layout_filter_note_list, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and that call needs parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFilterNoteListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // Lookups run in a fixed order and stop at the first miss, so only one missing id is
        // reported even when several children are absent. For example, if mClMaxWidth and
        // mDvIndustry resolve but mDvLiveType does not, the break leaves id as R.id.mDvLiveType,
        // and the later views are never searched.
        missingId: {
            id = R.id.mClMaxWidth;
            ConstraintLayout mClMaxWidth = ViewBindings.findChildViewById(rootView, id);
            if (mClMaxWidth == null) {
                break missingId;
            }

            id = R.id.mDvIndustry;
            DropDownView mDvIndustry = ViewBindings.findChildViewById(rootView, id);
            if (mDvIndustry == null) {
                break missingId;
            }

            id = R.id.mDvLiveType;
            DropDownView mDvLiveType = ViewBindings.findChildViewById(rootView, id);
            if (mDvLiveType == null) {
                break missingId;
            }

            id = R.id.mDvSort;
            DropDownView mDvSort = ViewBindings.findChildViewById(rootView, id);
            if (mDvSort == null) {
                break missingId;
            }

            id = R.id.mDvSort2;
            DropDownView mDvSort2 = ViewBindings.findChildViewById(rootView, id);
            if (mDvSort2 == null) {
                break missingId;
            }

            id = R.id.mFilterView;
            FilterView mFilterView = ViewBindings.findChildViewById(rootView, id);
            if (mFilterView == null) {
                break missingId;
            }

            id = R.id.mHsv;
            HorizontalScrollView mHsv = ViewBindings.findChildViewById(rootView, id);
            if (mHsv == null) {
                break missingId;
            }

            id = R.id.mTagSelector;
            TagSelector mTagSelector = ViewBindings.findChildViewById(rootView, id);
            if (mTagSelector == null) {
                break missingId;
            }

            // This id comes from the com.talravel.filter_ease R class rather than this module's,
            // so the shadow view in the layout must carry that resource id.
            id = com.talravel.filter_ease.R.id.mViewShadow;
            RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
            if (mViewShadow == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout, so binding a root of another type throws
            // ClassCastException. The cast root fills both the rootView and the mClFilter slots.
            return new LayoutFilterNoteListBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
                    mClMaxWidth, mDvIndustry, mDvLiveType, mDvSort, mDvSort2, mFilterView, mHsv, mTagSelector,
                    mViewShadow);
        }
        // Reached only through a break, when id still holds the lookup that returned null.
        // getResourceName turns that id into a full name of the form package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
