/*
 * Binds layout_goods_current_sale_amount under a ConstraintLayout root: a pair of EditText fields
 * for the maximum and minimum current sale amount, a RecyclerView, and a plain View named
 * viewCenterLine. Both inflate overloads delegate to bind, which can also be called on a root
 * obtained some other way. bind looks up the four children in declaration order and stops at the
 * first absent one. It throws a NullPointerException carrying that id's resource name, so a
 * returned binding always has every field set.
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

public final class LayoutGoodsCurrentSaleAmountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etMaxCurrentSaleAmount;

    @NonNull
    public final EditText etMinCurrentSaleAmount;

    @NonNull
    public final RecyclerView rvSaleCurrentAmount;

    /**
     * Looked up as a plain View, so the layout may use any view type for this id.
     */
    @NonNull
    public final View viewCenterLine;

    /**
     * Private; bind passes every view only after its lookup has succeeded.
     */
    private LayoutGoodsCurrentSaleAmountBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etMaxCurrentSaleAmount, @NonNull EditText etMinCurrentSaleAmount,
            @NonNull RecyclerView rvSaleCurrentAmount, @NonNull View viewCenterLine) {
        this.rootView = rootView;
        this.etMaxCurrentSaleAmount = etMaxCurrentSaleAmount;
        this.etMinCurrentSaleAmount = etMinCurrentSaleAmount;
        this.rvSaleCurrentAmount = rvSaleCurrentAmount;
        this.viewCenterLine = viewCenterLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGoodsCurrentSaleAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGoodsCurrentSaleAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; that is left to addView below so both paths share
        // the same bind call.
        View root = inflater.inflate(R.layout.layout_goods_current_sale_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGoodsCurrentSaleAmountBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // Example: if etMaxCurrentSaleAmount resolves but etMinCurrentSaleAmount does not, id is
        // R.id.etMinCurrentSaleAmount at the break, and the RecyclerView and center line are never
        // searched.
        missingId: {
            id = R.id.etMaxCurrentSaleAmount;
            EditText etMaxCurrentSaleAmount = ViewBindings.findChildViewById(rootView, id);
            if (etMaxCurrentSaleAmount == null) {
                break missingId;
            }

            id = R.id.etMinCurrentSaleAmount;
            EditText etMinCurrentSaleAmount = ViewBindings.findChildViewById(rootView, id);
            if (etMinCurrentSaleAmount == null) {
                break missingId;
            }

            id = R.id.rvSaleCurrentAmount;
            // The generic lookup casts at this assignment, so a non-RecyclerView under this id
            // throws ClassCastException instead of being reported as missing.
            RecyclerView rvSaleCurrentAmount = ViewBindings.findChildViewById(rootView, id);
            if (rvSaleCurrentAmount == null) {
                break missingId;
            }

            id = R.id.viewCenterLine;
            View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
            if (viewCenterLine == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
            // is another type.
            return new LayoutGoodsCurrentSaleAmountBinding((ConstraintLayout) rootView, etMaxCurrentSaleAmount,
                    etMinCurrentSaleAmount, rvSaleCurrentAmount, viewCenterLine);
        }
        // getResourceName maps the id recorded before the break to a name of the form
        // package:id/entry; it throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
