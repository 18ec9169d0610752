/*
 * Holds typed references to the item_department layout: three TextViews under a ConstraintLayout
 * root. The inflate overloads create the layout and pass its root to bind. bind finds mTvDelete,
 * mTvDepartmentName and mTvEdit in that order and constructs the instance. If any id is missing,
 * it throws a NullPointerException naming the first absent one.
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

public final class ItemDepartmentBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All three fields are plain TextViews; the delete and edit entries are text views too, so any
     * click handling goes on these TextViews.
     */
    @NonNull
    public final TextView mTvDelete;

    @NonNull
    public final TextView mTvDepartmentName;

    @NonNull
    public final TextView mTvEdit;

    /**
     * Private; reachable only from bind once all three views exist.
     */
    private ItemDepartmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView mTvDelete, @NonNull TextView mTvDepartmentName,
            @NonNull TextView mTvEdit) {
        this.rootView = rootView;
        this.mTvDelete = mTvDelete;
        this.mTvDepartmentName = mTvDepartmentName;
        this.mTvEdit = mTvEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDepartmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the item root itself; attaching happens below
        // and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_department, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDepartmentBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        // Lookups follow field order, so if mTvDepartmentName and mTvEdit are both absent, id
        // still holds R.id.mTvDepartmentName at the break.
        missingId: {
            id = R.id.mTvDelete;
            TextView mTvDelete = ViewBindings.findChildViewById(rootView, id);
            if (mTvDelete == null) {
                break missingId;
            }

            id = R.id.mTvDepartmentName;
            TextView mTvDepartmentName = ViewBindings.findChildViewById(rootView, id);
            if (mTvDepartmentName == null) {
                break missingId;
            }

            id = R.id.mTvEdit;
            TextView mTvEdit = ViewBindings.findChildViewById(rootView, id);
            if (mTvEdit == null) {
                break missingId;
            }

            // Assumes a ConstraintLayout root; another type throws ClassCastException here.
            return new ItemDepartmentBinding((ConstraintLayout) rootView, mTvDelete,
                    mTvDepartmentName, mTvEdit);
        }
        // Reached only after a break; id names the resource whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
