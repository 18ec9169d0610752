/*
 * Gives typed access to a ConstraintLayout root and three child views. The inflate methods route
 * into bind, which finds each child by id in order and constructs the binding only if all three
 * exist, so its public fields are never null. Otherwise bind throws NullPointerException naming
 * the first missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;

public final class ItemTiktokGoodsDetailSkuTrendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mIvSelected;

    @NonNull
    public final TextView mTvDetail;

    @NonNull
    public final PriceTextView mTvRatio;

    private ItemTiktokGoodsDetailSkuTrendBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mIvSelected, @NonNull TextView mTvDetail,
            @NonNull PriceTextView mTvRatio) {
        this.rootView = rootView;
        this.mIvSelected = mIvSelected;
        this.mTvDetail = mTvDetail;
        this.mTvRatio = mTvRatio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTiktokGoodsDetailSkuTrendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTiktokGoodsDetailSkuTrendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps the return value the layout
        // root, which bind requires; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_tiktok_goods_detail_sku_trend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTiktokGoodsDetailSkuTrendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mIvSelected;
            ImageView mIvSelected = ViewBindings.findChildViewById(rootView, id);
            if (mIvSelected == null) {
                break missingId;
            }

            // The id is read from another package's resource class; the lookup only finds a view
            // whose id equals that integer.
            id = com.talravel.filter_ease.R.id.mTvDetail;
            TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
            if (mTvDetail == null) {
                break missingId;
            }

            id = R.id.mTvRatio;
            PriceTextView mTvRatio = ViewBindings.findChildViewById(rootView, id);
            if (mTvRatio == null) {
                break missingId;
            }

            // The cast needs rootView to be a ConstraintLayout; any other root throws
            // ClassCastException here even though mIvSelected, mTvDetail and mTvRatio were all
            // found.
            return new ItemTiktokGoodsDetailSkuTrendBinding((ConstraintLayout) rootView, mIvSelected,
                    mTvDetail, mTvRatio);
        }
        // id still holds the constant of the lookup that failed, e.g. R.id.mTvRatio when only
        // mTvRatio is absent, and getResourceName turns it into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
