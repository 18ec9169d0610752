/*
 * Gives typed access to a CardView root and eight views inside it, including a nested
 * ConstraintLayout and a SaleNumberTextView. Both inflate overloads delegate to bind, which
 * resolves the children by id in a fixed order and constructs the binding only when every one is
 * present. The result's public fields are therefore all non-null, and a missing child ends the
 * call with a NullPointerException naming it.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemTiktokGoodsLibraryBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot; it is the same view passed to bind, so bind's caller and this
     * binding share it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout mCl;

    @NonNull
    public final ImageView mIvGoods;

    @NonNull
    public final TextView mTvGuide;

    @NonNull
    public final TextView mTvName;

    @NonNull
    public final SaleNumberTextView mTvPrice;

    @NonNull
    public final TextView mTvShopName;

    @NonNull
    public final TextView mTvTagOne;

    @NonNull
    public final TextView mTvTagTwo;

    private ItemTiktokGoodsLibraryBinding(@NonNull CardView rootView, @NonNull ConstraintLayout mCl,
            @NonNull ImageView mIvGoods, @NonNull TextView mTvGuide, @NonNull TextView mTvName,
            @NonNull SaleNumberTextView mTvPrice, @NonNull TextView mTvShopName,
            @NonNull TextView mTvTagOne, @NonNull TextView mTvTagTwo) {
        this.rootView = rootView;
        this.mCl = mCl;
        this.mIvGoods = mIvGoods;
        this.mTvGuide = mTvGuide;
        this.mTvName = mTvName;
        this.mTvPrice = mTvPrice;
        this.mTvShopName = mTvShopName;
        this.mTvTagOne = mTvTagOne;
        this.mTvTagTwo = mTvTagTwo;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTiktokGoodsLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so nothing is attached and the root gets no LayoutParams
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTiktokGoodsLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, which keeps root pointing at the inflated
        // CardView; attaching is done separately below.
        View root = inflater.inflate(R.layout.item_tiktok_goods_library, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; a null one throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTiktokGoodsLibraryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mCl;
            // findChildViewById looks among the descendants of rootView, so mCl is found only as a
            // child, never as the root itself; a view of another class under this id throws
            // ClassCastException.
            ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
            if (mCl == null) {
                break missingId;
            }

            id = R.id.mIvGoods;
            ImageView mIvGoods = ViewBindings.findChildViewById(rootView, id);
            if (mIvGoods == null) {
                break missingId;
            }

            id = R.id.mTvGuide;
            TextView mTvGuide = ViewBindings.findChildViewById(rootView, id);
            if (mTvGuide == null) {
                break missingId;
            }

            id = R.id.mTvName;
            TextView mTvName = ViewBindings.findChildViewById(rootView, id);
            if (mTvName == null) {
                break missingId;
            }

            id = R.id.mTvPrice;
            SaleNumberTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
            if (mTvPrice == null) {
                break missingId;
            }

            id = R.id.mTvShopName;
            TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
            if (mTvShopName == null) {
                break missingId;
            }

            id = R.id.mTvTagOne;
            TextView mTvTagOne = ViewBindings.findChildViewById(rootView, id);
            if (mTvTagOne == null) {
                break missingId;
            }

            id = R.id.mTvTagTwo;
            TextView mTvTagTwo = ViewBindings.findChildViewById(rootView, id);
            if (mTvTagTwo == null) {
                break missingId;
            }

            // Only reached when all eight lookups succeeded; the cast then requires rootView to be
            // a CardView.
            return new ItemTiktokGoodsLibraryBinding((CardView) rootView, mCl, mIvGoods, mTvGuide,
                    mTvName, mTvPrice, mTvShopName, mTvTagOne, mTvTagTwo);
        }
        // id holds the failed lookup's constant, e.g. R.id.mTvTagTwo if only mTvTagTwo is absent,
        // and getResourceName turns it into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
