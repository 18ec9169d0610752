/*
 * Binds the annotation list layout: a ConstraintLayout root holding a title label, an add-new
 * label, a drag view and a RecyclerView. inflate creates the tree detached, optionally attaches
 * it, and then hands it to bind. bind collects the four children by id and throws with the missing
 * resource name if any is absent. The root and mCl refer to the same ConstraintLayout object.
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

import com.talravel.aidata.R;

public final class LayoutAnnotationListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the root; bind assigns it without a lookup.
     */
    @NonNull
    public final ConstraintLayout mCl;

    @NonNull
    public final RecyclerView mRvAnnotationList;

    @NonNull
    public final TextView mTvAddNewAnnotation;

    @NonNull
    public final TextView mTvAnnotationListTitle;

    @NonNull
    public final View mViewDrag;

    private LayoutAnnotationListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mCl, @NonNull RecyclerView mRvAnnotationList,
            @NonNull TextView mTvAddNewAnnotation, @NonNull TextView mTvAnnotationListTitle,
            @NonNull View mViewDrag) {
        this.rootView = rootView;
        this.mCl = mCl;
        this.mRvAnnotationList = mRvAnnotationList;
        this.mTvAddNewAnnotation = mTvAddNewAnnotation;
        this.mTvAnnotationListTitle = mTvAnnotationListTitle;
        this.mViewDrag = mViewDrag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnnotationListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the returned root is not attached anywhere yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAnnotationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's LayoutParams; attaching is handled by the check below
        // so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.layout_annotation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAnnotationListBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then names it in the exception.
        int id;
        missingId: {
            // No id is set before this line; a root that is not a ConstraintLayout throws
            // ClassCastException here, before any child is checked.
            ConstraintLayout mCl = (ConstraintLayout) rootView;

            id = R.id.mRvAnnotationList;
            // The first real lookup, and the first point at which id is given a value for the
            // error message.
            RecyclerView mRvAnnotationList = ViewBindings.findChildViewById(rootView, id);
            if (mRvAnnotationList == null) {
                break missingId;
            }

            id = R.id.mTvAddNewAnnotation;
            TextView mTvAddNewAnnotation = ViewBindings.findChildViewById(rootView, id);
            if (mTvAddNewAnnotation == null) {
                break missingId;
            }

            id = R.id.mTvAnnotationListTitle;
            TextView mTvAnnotationListTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvAnnotationListTitle == null) {
                break missingId;
            }

            id = R.id.mViewDrag;
            View mViewDrag = ViewBindings.findChildViewById(rootView, id);
            if (mViewDrag == null) {
                break missingId;
            }

            // mCl and the cast root are the same reference, so getRoot() == mCl holds for every
            // binding built here.
            return new LayoutAnnotationListBinding((ConstraintLayout) rootView, mCl,
                    mRvAnnotationList, mTvAddNewAnnotation, mTvAnnotationListTitle, mViewDrag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout missing the drag view fails with a name ending in ":id/mViewDrag".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
