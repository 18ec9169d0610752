/*
 * Binds layout_goods_category, a ConstraintLayout root with two list views: rvCategoryFirst, of
 * the project's NesRecyclerView type, and rvCategorySecond, a plain RecyclerView. inflate creates
 * the tree and hands it to bind. bind finds the first list, then the second, and returns a binding
 * only when both exist.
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

public final class LayoutGoodsCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as NesRecyclerView, so the view under this id must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final NesRecyclerView rvCategoryFirst;

    @NonNull
    public final RecyclerView rvCategorySecond;

    /**
     * Private; both lists have already been resolved by bind.
     */
    private LayoutGoodsCategoryBinding(@NonNull ConstraintLayout rootView,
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
    public static LayoutGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; addView attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_goods_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGoodsCategoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // If rvCategoryFirst is missing, the block exits with id as R.id.rvCategoryFirst, and
        // rvCategorySecond is not searched.
        missingId: {
            id = R.id.rvCategoryFirst;
            NesRecyclerView rvCategoryFirst = ViewBindings.findChildViewById(rootView, id);
            if (rvCategoryFirst == null) {
                break missingId;
            }

            id = R.id.rvCategorySecond;
            RecyclerView rvCategorySecond = ViewBindings.findChildViewById(rootView, id);
            if (rvCategorySecond == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast.
            return new LayoutGoodsCategoryBinding((ConstraintLayout) rootView, rvCategoryFirst, rvCategorySecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
