/*
 * Binds layout_forward_count under a ConstraintLayout root: two EditText fields, etMaxForwardCount
 * and etMinForwardCount, a RecyclerView, and a plain View named viewCenterLine. Views are obtained
 * either through inflate, which passes the root to bind, or by calling bind on an existing root.
 * bind resolves the four children in order and throws, naming the first one that is absent, so no
 * binding ever holds a null field.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutForwardCountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etMaxForwardCount;

    @NonNull
    public final EditText etMinForwardCount;

    @NonNull
    public final RecyclerView rvForwardCount;

    /**
     * Looked up as a plain View, so any view type carrying this id satisfies bind.
     */
    @NonNull
    public final View viewCenterLine;

    /**
     * Private; bind supplies every view only after its lookup succeeds.
     */
    private LayoutForwardCountBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etMaxForwardCount, @NonNull EditText etMinForwardCount,
            @NonNull RecyclerView rvForwardCount, @NonNull View viewCenterLine) {
        this.rootView = rootView;
        this.etMaxForwardCount = etMaxForwardCount;
        this.etMinForwardCount = etMinForwardCount;
        this.rvForwardCount = rvForwardCount;
        this.viewCenterLine = viewCenterLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutForwardCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutForwardCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; adding to parent is a separate step, so bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.layout_forward_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutForwardCountBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // If both EditTexts are found but rvForwardCount is not, id is R.id.rvForwardCount at the
        // break, and viewCenterLine is never checked.
        missingId: {
            id = R.id.etMaxForwardCount;
            EditText etMaxForwardCount = ViewBindings.findChildViewById(rootView, id);
            if (etMaxForwardCount == null) {
                break missingId;
            }

            id = R.id.etMinForwardCount;
            EditText etMinForwardCount = ViewBindings.findChildViewById(rootView, id);
            if (etMinForwardCount == null) {
                break missingId;
            }

            id = R.id.rvForwardCount;
            // findChildViewById is generic, so this assignment casts the found view to
            // RecyclerView. A view of another type under this id would throw ClassCastException
            // rather than break to the missing-id path.
            RecyclerView rvForwardCount = ViewBindings.findChildViewById(rootView, id);
            if (rvForwardCount == null) {
                break missingId;
            }

            id = R.id.viewCenterLine;
            View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
            if (viewCenterLine == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new LayoutForwardCountBinding((ConstraintLayout) rootView, etMaxForwardCount, etMinForwardCount,
                    rvForwardCount, viewCenterLine);
        }
        // Only the first unresolved id reaches the message; later ones stay unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
