/*
 * Gives typed access to the popwindow_goods_group_list layout: a CardView, a MaxHeightRecyclerView
 * and a SquareView under a ConstraintLayout root. The inflate overloads create the tree and
 * delegate to bind, which checks each child by ID and calls the private constructor only when all
 * three exist. Code that reads the public fields therefore never sees null, and getRoot returns
 * the same root view that bind was given.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;
import com.talravel.aidata.common.widget.SquareView;

public final class PopwindowGoodsGroupListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvContent;

    @NonNull
    public final MaxHeightRecyclerView rvGroup;

    @NonNull
    public final SquareView svUp;

    /**
     * Only bind calls this, and only with views it has found.
     */
    private PopwindowGoodsGroupListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvContent, @NonNull MaxHeightRecyclerView rvGroup,
            @NonNull SquareView svUp) {
        this.rootView = rootView;
        this.cvContent = cvContent;
        this.rvGroup = rvGroup;
        this.svUp = svUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwindowGoodsGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwindowGoodsGroupListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root; parent, if given, only
        // supplies layout params until addView runs, and must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.popwindow_goods_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwindowGoodsGroupListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.cvContent;
            CardView cvContent = ViewBindings.findChildViewById(rootView, id);
            if (cvContent == null) {
                break missingId;
            }

            id = R.id.rvGroup;
            MaxHeightRecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
            if (rvGroup == null) {
                break missingId;
            }

            id = R.id.svUp;
            SquareView svUp = ViewBindings.findChildViewById(rootView, id);
            if (svUp == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed, so a missing child is reported before
            // a root of the wrong type would throw ClassCastException.
            return new PopwindowGoodsGroupListBinding((ConstraintLayout) rootView, cvContent,
                    rvGroup, svUp);
        }
        // With three lookups, id is cvContent, rvGroup or svUp, whichever failed first;
        // getResourceName expands it to a full package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
