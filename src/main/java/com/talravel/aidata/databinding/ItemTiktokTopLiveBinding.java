/*
 * Wraps one inflated item layout with a ConstraintLayout root and exposes fifteen of its children
 * as final public fields for filling in images and text. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only after all fifteen are found. The first absent id ends the search with a
 * NullPointerException carrying its resource name, so no instance with a null field is ever built.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

/**
 * Instances are created only by bind, which passes each non-null child to the private constructor;
 * the fields are final and never reassigned.
 */
public final class ItemTiktokTopLiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mIvBg;

    @NonNull
    public final ImageView mIvLive;

    @NonNull
    public final ImageView mIvLiveHost;

    @NonNull
    public final LinearLayout mLl;

    /**
     * mLlSale and mLlSaleAmount are containers, so changing their visibility also affects whatever
     * children they hold in the layout.
     */
    @NonNull
    public final LinearLayout mLlSale;

    @NonNull
    public final LinearLayout mLlSaleAmount;

    @NonNull
    public final TextView mTvLiveGoodsNum;

    @NonNull
    public final TextView mTvLiveHostName;

    @NonNull
    public final TextView mTvLiveName;

    @NonNull
    public final TextView mTvLiveTime;

    @NonNull
    public final TextView mTvLiveWatcherNum;

    @NonNull
    public final SaleNumberTextView mTvNum;

    @NonNull
    public final SaleNumberTextView mTvNumMoreThanThree;

    @NonNull
    public final PriceTextView mTvSale;

    @NonNull
    public final PriceTextView mTvSaleAmount;

    /**
     * The parameter order must match the call in bind; with five TextView parameters in a row, a
     * swapped argument would compile and bind the wrong view.
     */
    private ItemTiktokTopLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvBg,
            @NonNull ImageView mIvLive, @NonNull ImageView mIvLiveHost, @NonNull LinearLayout mLl,
            @NonNull LinearLayout mLlSale, @NonNull LinearLayout mLlSaleAmount,
            @NonNull TextView mTvLiveGoodsNum, @NonNull TextView mTvLiveHostName,
            @NonNull TextView mTvLiveName, @NonNull TextView mTvLiveTime,
            @NonNull TextView mTvLiveWatcherNum, @NonNull SaleNumberTextView mTvNum,
            @NonNull SaleNumberTextView mTvNumMoreThanThree, @NonNull PriceTextView mTvSale,
            @NonNull PriceTextView mTvSaleAmount) {
        this.rootView = rootView;
        this.mIvBg = mIvBg;
        this.mIvLive = mIvLive;
        this.mIvLiveHost = mIvLiveHost;
        this.mLl = mLl;
        this.mLlSale = mLlSale;
        this.mLlSaleAmount = mLlSaleAmount;
        this.mTvLiveGoodsNum = mTvLiveGoodsNum;
        this.mTvLiveHostName = mTvLiveHostName;
        this.mTvLiveName = mTvLiveName;
        this.mTvLiveTime = mTvLiveTime;
        this.mTvLiveWatcherNum = mTvLiveWatcherNum;
        this.mTvNum = mTvNum;
        this.mTvNumMoreThanThree = mTvNumMoreThanThree;
        this.mTvSale = mTvSale;
        this.mTvSaleAmount = mTvSaleAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root carries no layout params from a
     * container.
     */
    @NonNull
    public static ItemTiktokTopLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTiktokTopLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching the view; a given parent still supplies
        // layout params, and attaching happens below only if requested.
        View root = inflater.inflate(R.layout.item_tiktok_top_live, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the top view of this layout; passing one of its children would fail on the
     * ConstraintLayout cast or on a missing id.
     */
    @NonNull
    public static ItemTiktokTopLiveBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        // Every lookup stores its id first and then breaks on null, so after the block id names
        // the failed lookup. Control leaves the block only by break, because the block's last
        // statement returns.
        missingId: {
            id = R.id.mIvBg;
            ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
            if (mIvBg == null) {
                break missingId;
            }

            id = R.id.mIvLive;
            ImageView mIvLive = ViewBindings.findChildViewById(rootView, id);
            if (mIvLive == null) {
                break missingId;
            }

            id = R.id.mIvLiveHost;
            ImageView mIvLiveHost = ViewBindings.findChildViewById(rootView, id);
            if (mIvLiveHost == null) {
                break missingId;
            }

            id = R.id.mLl;
            LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
            if (mLl == null) {
                break missingId;
            }

            id = R.id.mLlSale;
            LinearLayout mLlSale = ViewBindings.findChildViewById(rootView, id);
            if (mLlSale == null) {
                break missingId;
            }

            id = R.id.mLlSaleAmount;
            LinearLayout mLlSaleAmount = ViewBindings.findChildViewById(rootView, id);
            if (mLlSaleAmount == null) {
                break missingId;
            }

            id = R.id.mTvLiveGoodsNum;
            TextView mTvLiveGoodsNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvLiveGoodsNum == null) {
                break missingId;
            }

            id = R.id.mTvLiveHostName;
            TextView mTvLiveHostName = ViewBindings.findChildViewById(rootView, id);
            if (mTvLiveHostName == null) {
                break missingId;
            }

            id = R.id.mTvLiveName;
            TextView mTvLiveName = ViewBindings.findChildViewById(rootView, id);
            if (mTvLiveName == null) {
                break missingId;
            }

            id = R.id.mTvLiveTime;
            TextView mTvLiveTime = ViewBindings.findChildViewById(rootView, id);
            if (mTvLiveTime == null) {
                break missingId;
            }

            id = R.id.mTvLiveWatcherNum;
            TextView mTvLiveWatcherNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvLiveWatcherNum == null) {
                break missingId;
            }

            id = R.id.mTvNum;
            // The assignment casts the generic result to SaleNumberTextView; a child with this id
            // but of another class throws ClassCastException instead of reaching the null check.
            SaleNumberTextView mTvNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvNum == null) {
                break missingId;
            }

            id = R.id.mTvNumMoreThanThree;
            SaleNumberTextView mTvNumMoreThanThree = ViewBindings.findChildViewById(rootView, id);
            if (mTvNumMoreThanThree == null) {
                break missingId;
            }

            id = R.id.mTvSale;
            PriceTextView mTvSale = ViewBindings.findChildViewById(rootView, id);
            if (mTvSale == null) {
                break missingId;
            }

            id = R.id.mTvSaleAmount;
            PriceTextView mTvSaleAmount = ViewBindings.findChildViewById(rootView, id);
            if (mTvSaleAmount == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned views; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemTiktokTopLiveBinding((ConstraintLayout) rootView, mIvBg, mIvLive,
                    mIvLiveHost, mLl, mLlSale, mLlSaleAmount, mTvLiveGoodsNum, mTvLiveHostName,
                    mTvLiveName, mTvLiveTime, mTvLiveWatcherNum, mTvNum, mTvNumMoreThanThree, mTvSale,
                    mTvSaleAmount);
        }
        // Example: if mLlSale is absent, the first four lookups pass and the fifth breaks, so the
        // message carries the resource name of R.id.mLlSale as package, type and entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull contract of bind rather than returning a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
