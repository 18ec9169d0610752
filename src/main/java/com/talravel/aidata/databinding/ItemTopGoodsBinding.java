/*
 * Binds the item_top_goods layout: a ConstraintLayout root with thirteen required children,
 * covering images, text, sale counts, a price and a selection-related View. Callers reach bind
 * either directly with an inflated view or through an inflate overload. bind resolves the children
 * in declaration order and aborts with a NullPointerException naming the first absent id. The
 * private constructor runs only after all lookups succeed, so a returned binding has no null
 * fields. In this layout the two tag fields are plain TextViews, so any TextView subtype with
 * those ids is accepted.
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
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemTopGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelectState;

    /**
     * A ConstraintLayout looked up by id inside the root, separate from the root ConstraintLayout
     * returned by getRoot().
     */
    @NonNull
    public final ConstraintLayout mCl;

    @NonNull
    public final ImageView mIvBg;

    @NonNull
    public final ImageView mIvHeader;

    @NonNull
    public final ImageView mIvShop;

    @NonNull
    public final TextView mTvDate;

    @NonNull
    public final SaleNumberTextView mTvNum;

    /**
     * bind requires this view as well as mTvNum; neither sale-count view is optional.
     */
    @NonNull
    public final SaleNumberTextView mTvNumMoreThanThree;

    @NonNull
    public final PriceTextView mTvPrice;

    @NonNull
    public final TextView mTvShopName;

    /**
     * Declared as TextView, so the lookup accepts a TextView or any subclass under this id.
     */
    @NonNull
    public final TextView mTvTagOne;

    @NonNull
    public final TextView mTvTagTwo;

    /**
     * Typed as a bare View, so any view type carrying this id passes the lookup.
     */
    @NonNull
    public final View selectMask;

    private ItemTopGoodsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelectState, @NonNull ConstraintLayout mCl,
            @NonNull ImageView mIvBg, @NonNull ImageView mIvHeader, @NonNull ImageView mIvShop,
            @NonNull TextView mTvDate, @NonNull SaleNumberTextView mTvNum,
            @NonNull SaleNumberTextView mTvNumMoreThanThree, @NonNull PriceTextView mTvPrice,
            @NonNull TextView mTvShopName, @NonNull TextView mTvTagOne,
            @NonNull TextView mTvTagTwo, @NonNull View selectMask) {
        this.rootView = rootView;
        this.ivSelectState = ivSelectState;
        this.mCl = mCl;
        this.mIvBg = mIvBg;
        this.mIvHeader = mIvHeader;
        this.mIvShop = mIvShop;
        this.mTvDate = mTvDate;
        this.mTvNum = mTvNum;
        this.mTvNumMoreThanThree = mTvNumMoreThanThree;
        this.mTvPrice = mTvPrice;
        this.mTvShopName = mTvShopName;
        this.mTvTagOne = mTvTagOne;
        this.mTvTagTwo = mTvTagTwo;
        this.selectMask = selectMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the inflater cannot build layout params for the root, and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, because attachToRoot is false. The explicit
        // addView afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_top_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopGoodsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup first records its id in id. A break therefore carries the first missing
        // child's id to the throw below. For example, if all views up to mTvPrice exist but
        // mTvShopName does not, the message names mTvShopName and the later lookups are skipped.
        missingId: {
            id = R.id.ivSelectState;
            ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectState == null) {
                break missingId;
            }

            id = R.id.mCl;
            ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
            if (mCl == null) {
                break missingId;
            }

            id = R.id.mIvBg;
            ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
            if (mIvBg == null) {
                break missingId;
            }

            id = R.id.mIvHeader;
            ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
            if (mIvHeader == null) {
                break missingId;
            }

            id = R.id.mIvShop;
            ImageView mIvShop = ViewBindings.findChildViewById(rootView, id);
            if (mIvShop == null) {
                break missingId;
            }

            id = R.id.mTvDate;
            TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
            if (mTvDate == null) {
                break missingId;
            }

            id = R.id.mTvNum;
            SaleNumberTextView mTvNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvNum == null) {
                break missingId;
            }

            id = R.id.mTvNumMoreThanThree;
            SaleNumberTextView mTvNumMoreThanThree = ViewBindings.findChildViewById(rootView, id);
            if (mTvNumMoreThanThree == null) {
                break missingId;
            }

            id = R.id.mTvPrice;
            PriceTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.selectMask;
            View selectMask = ViewBindings.findChildViewById(rootView, id);
            if (selectMask == null) {
                break missingId;
            }

            // The root is cast only after all thirteen lookups succeed. If it is not a
            // ConstraintLayout, ClassCastException is thrown here instead of the missing-view
            // error.
            return new ItemTopGoodsBinding((ConstraintLayout) rootView, ivSelectState, mCl, mIvBg,
                    mIvHeader, mIvShop, mTvDate, mTvNum, mTvNumMoreThanThree, mTvPrice, mTvShopName,
                    mTvTagOne, mTvTagTwo, selectMask);
        }
        // Converts the failing integer id into its resource name so the error says which required
        // child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
