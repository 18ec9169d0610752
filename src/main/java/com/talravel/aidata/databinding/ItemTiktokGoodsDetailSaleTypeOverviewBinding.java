/*
 * Gives typed access to a LinearLayout root and eight child views so callers need no repeated
 * lookups. Both inflate methods end in bind, which can also wrap an already-inflated root. bind
 * looks each child up by id in a fixed order and builds an instance only when all are found, so
 * every public field is non-null for the instance's life. The first absent child aborts the call
 * with a NullPointerException naming its id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;

public final class ItemTiktokGoodsDetailSaleTypeOverviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout mLlDetail;

    @NonNull
    public final LinearLayout mLlTitle;

    @NonNull
    public final ProgressBar mProgressBar;

    @NonNull
    public final PriceTextView mTvRatio;

    @NonNull
    public final TextView mTvTitle;

    @NonNull
    public final PriceTextView mTvValue;

    @NonNull
    public final TextView mTvValueTitle;

    @NonNull
    public final TextView mTvWay;

    /**
     * Private, so bind is the only way to obtain an instance, and every argument has already
     * passed its null check.
     */
    private ItemTiktokGoodsDetailSaleTypeOverviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLlDetail,
            @NonNull LinearLayout mLlTitle, @NonNull ProgressBar mProgressBar,
            @NonNull PriceTextView mTvRatio, @NonNull TextView mTvTitle,
            @NonNull PriceTextView mTvValue, @NonNull TextView mTvValueTitle, @NonNull TextView mTvWay) {
        this.rootView = rootView;
        this.mLlDetail = mLlDetail;
        this.mLlTitle = mLlTitle;
        this.mProgressBar = mProgressBar;
        this.mTvRatio = mTvRatio;
        this.mTvTitle = mTvTitle;
        this.mTvValue = mTvValue;
        this.mTvValueTitle = mTvValueTitle;
        this.mTvWay = mTvWay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTiktokGoodsDetailSaleTypeOverviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_width and layout_height yield no LayoutParams, so
        // sizing falls to whatever container the view is later added to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTiktokGoodsDetailSaleTypeOverviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root instead of
        // parent; passing parent still builds LayoutParams from the root's layout attributes.
        View root = inflater.inflate(R.layout.item_tiktok_goods_detail_sale_type_overview, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with null this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTiktokGoodsDetailSaleTypeOverviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it names the child that was not
            // found. findChildViewById searches below rootView, not rootView itself, and a view of
            // the wrong class under this id throws ClassCastException on assignment rather than
            // breaking out.
            id = R.id.mLlDetail;
            LinearLayout mLlDetail = ViewBindings.findChildViewById(rootView, id);
            if (mLlDetail == null) {
                break missingId;
            }

            id = R.id.mLlTitle;
            LinearLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
            if (mLlTitle == null) {
                break missingId;
            }

            // This id is taken from another package's resource class, so the layout's view must
            // carry that exact integer for the lookup to succeed.
            id = com.talravel.filter_ease.R.id.mProgressBar;
            ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.mTvRatio;
            PriceTextView mTvRatio = ViewBindings.findChildViewById(rootView, id);
            if (mTvRatio == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.mTvValue;
            PriceTextView mTvValue = ViewBindings.findChildViewById(rootView, id);
            if (mTvValue == null) {
                break missingId;
            }

            id = R.id.mTvValueTitle;
            TextView mTvValueTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvValueTitle == null) {
                break missingId;
            }

            id = R.id.mTvWay;
            TextView mTvWay = ViewBindings.findChildViewById(rootView, id);
            if (mTvWay == null) {
                break missingId;
            }

            return new ItemTiktokGoodsDetailSaleTypeOverviewBinding((LinearLayout) rootView, mLlDetail,
                    mLlTitle, mProgressBar, mTvRatio, mTvTitle, mTvValue, mTvValueTitle, mTvWay);
        }
        // Reached only by break. For example, a missing mTvWay yields a message ending in
        // id/mTvWay; an id unknown to these resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
