/*
 * Holds typed references to the views of the item_competitor_goods layout: a ConstraintLayout root
 * with one RoundImageView and five TextViews. Both inflate overloads lead to bind. bind looks each
 * child up by id once and passes them all to the private constructor, so callers read views as
 * fields instead of repeating lookups. A layout lacking any of the six ids fails inside bind with
 * a NullPointerException naming the first missing id, not later when a field is used.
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
import com.talravel.aidata.common.widget.RoundImageView;

public final class ItemCompetitorGoodsBinding implements ViewBinding {
    /**
     * Private; callers reach the root only through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public final view fields are assigned once in the constructor, and only from views bind
     * has already checked for null.
     */
    @NonNull
    public final RoundImageView ivCover;

    @NonNull
    public final TextView tvFollowCount;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSellCount;

    @NonNull
    public final TextView tvStartSellTime;

    /**
     * Private, so bind is the only way to build an instance.
     */
    private ItemCompetitorGoodsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView ivCover, @NonNull TextView tvFollowCount,
            @NonNull TextView tvGoodsName, @NonNull TextView tvPrice,
            @NonNull TextView tvSellCount, @NonNull TextView tvStartSellTime) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvFollowCount = tvFollowCount;
        this.tvGoodsName = tvGoodsName;
        this.tvPrice = tvPrice;
        this.tvSellCount = tvSellCount;
        this.tvStartSellTime = tvStartSellTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root takes no LayoutParams from a parent and is left
     * detached.
     */
    @NonNull
    public static ItemCompetitorGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompetitorGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than the parent,
        // while a non-null parent still supplies layout params; attaching is done by hand below,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_competitor_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompetitorGoodsBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        // Lookups run in field order, ivCover through tvStartSellTime, and the first null breaks
        // out of the block. With both tvPrice and tvSellCount absent, id still holds R.id.tvPrice
        // at the break, so only tvPrice is reported.
        missingId: {
            id = R.id.ivCover;
            RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvFollowCount;
            TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowCount == null) {
                break missingId;
            }

            id = R.id.tvGoodsName;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvSellCount;
            TextView tvSellCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSellCount == null) {
                break missingId;
            }

            id = R.id.tvStartSellTime;
            TextView tvStartSellTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartSellTime == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type raises
            // ClassCastException here.
            return new ItemCompetitorGoodsBinding((ConstraintLayout) rootView, ivCover,
                    tvFollowCount, tvGoodsName, tvPrice, tvSellCount, tvStartSellTime);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
