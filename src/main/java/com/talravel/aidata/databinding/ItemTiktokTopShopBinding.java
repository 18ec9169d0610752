/*
 * Wraps one inflated item layout whose root is a ConstraintLayout and exposes thirteen of its
 * children as final public fields. Both inflate overloads inflate the layout and hand the root to
 * bind. bind finds each child by id in a fixed order and builds the binding only after the last
 * one, mViewCenter, is found. A missing child stops the search with a NullPointerException
 * carrying that id's resource name, so callers never receive a partly filled binding.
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

public final class ItemTiktokTopShopBinding implements ViewBinding {
    /**
     * Returned by getRoot, and typed ConstraintLayout because bind casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mIvBg;

    @NonNull
    public final ImageView mIvRate;

    @NonNull
    public final ImageView mIvShop;

    @NonNull
    public final LinearLayout mLl;

    @NonNull
    public final TextView mTvInfoNum;

    @NonNull
    public final SaleNumberTextView mTvNum;

    @NonNull
    public final SaleNumberTextView mTvNumMoreThanThree;

    @NonNull
    public final PriceTextView mTvSale;

    @NonNull
    public final PriceTextView mTvSaleAmount;

    @NonNull
    public final TextView mTvSaleAmountTitle;

    @NonNull
    public final TextView mTvSaleTitle;

    @NonNull
    public final TextView mTvShopName;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View mViewCenter;

    /**
     * Stores the views as passed; bind must keep the same argument order, since the many TextView
     * parameters would accept a swap without a compile error.
     */
    private ItemTiktokTopShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvBg,
            @NonNull ImageView mIvRate, @NonNull ImageView mIvShop, @NonNull LinearLayout mLl,
            @NonNull TextView mTvInfoNum, @NonNull SaleNumberTextView mTvNum,
            @NonNull SaleNumberTextView mTvNumMoreThanThree, @NonNull PriceTextView mTvSale,
            @NonNull PriceTextView mTvSaleAmount, @NonNull TextView mTvSaleAmountTitle,
            @NonNull TextView mTvSaleTitle, @NonNull TextView mTvShopName, @NonNull View mViewCenter) {
        this.rootView = rootView;
        this.mIvBg = mIvBg;
        this.mIvRate = mIvRate;
        this.mIvShop = mIvShop;
        this.mLl = mLl;
        this.mTvInfoNum = mTvInfoNum;
        this.mTvNum = mTvNum;
        this.mTvNumMoreThanThree = mTvNumMoreThanThree;
        this.mTvSale = mTvSale;
        this.mTvSaleAmount = mTvSaleAmount;
        this.mTvSaleAmountTitle = mTvSaleAmountTitle;
        this.mTvSaleTitle = mTvSaleTitle;
        this.mTvShopName = mTvShopName;
        this.mViewCenter = mViewCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTiktokTopShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, so the root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTiktokTopShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view below lets a given parent still shape the
        // root's layout params, while attaching stays under attachToParent. A true flag with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.item_tiktok_top_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of this layout. Each lookup's assignment casts the result to its field
     * type, so a child of the wrong class throws ClassCastException.
     */
    @NonNull
    public static ItemTiktokTopShopBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        // A break from any failed lookup skips the return and lands on the error lines, with id
        // still set to the id just tried.
        missingId: {
            id = R.id.mIvBg;
            ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
            if (mIvBg == null) {
                break missingId;
            }

            id = R.id.mIvRate;
            ImageView mIvRate = ViewBindings.findChildViewById(rootView, id);
            if (mIvRate == null) {
                break missingId;
            }

            id = R.id.mIvShop;
            ImageView mIvShop = ViewBindings.findChildViewById(rootView, id);
            if (mIvShop == null) {
                break missingId;
            }

            id = R.id.mLl;
            LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
            if (mLl == null) {
                break missingId;
            }

            id = R.id.mTvInfoNum;
            TextView mTvInfoNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvInfoNum == null) {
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

            id = R.id.mTvSaleAmountTitle;
            TextView mTvSaleAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvSaleAmountTitle == null) {
                break missingId;
            }

            id = R.id.mTvSaleTitle;
            TextView mTvSaleTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvSaleTitle == null) {
                break missingId;
            }

            id = R.id.mTvShopName;
            TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
            if (mTvShopName == null) {
                break missingId;
            }

            id = R.id.mViewCenter;
            View mViewCenter = ViewBindings.findChildViewById(rootView, id);
            if (mViewCenter == null) {
                break missingId;
            }

            // All thirteen lookups have succeeded by this point; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemTiktokTopShopBinding((ConstraintLayout) rootView, mIvBg, mIvRate, mIvShop,
                    mLl, mTvInfoNum, mTvNum, mTvNumMoreThanThree, mTvSale, mTvSaleAmount,
                    mTvSaleAmountTitle, mTvSaleTitle, mTvShopName, mViewCenter);
        }
        // Example: if only mTvShopName is missing, eleven lookups pass and the twelfth breaks, so
        // mViewCenter is never looked up and the message ends with the resource name of
        // R.id.mTvShopName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
