/*
 * Binds the item_top_goods1 layout, a ConstraintLayout root that must hold fifteen id-tagged
 * children: image views, plain text views, two SaleNumberTextViews, three PriceTextViews and one
 * untyped View. Both inflate overloads inflate the layout and send it to bind. bind resolves each
 * child by id in a fixed order and throws with the resource name of the first child that is
 * absent. It calls the private constructor only when every lookup succeeds, so each public field
 * is non-null for the whole life of the instance. The binding holds references only and sets no
 * view state.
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

public final class ItemTopGoods1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelectState;

    /**
     * Found by id inside the root rather than taken from it, so it is a separate lookup from the
     * ConstraintLayout that getRoot() returns.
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
     * Both sale-count fields are required by bind; a layout that has either one but not the other
     * makes bind throw.
     */
    @NonNull
    public final SaleNumberTextView mTvNumMoreThanThree;

    @NonNull
    public final PriceTextView mTvPrice;

    @NonNull
    public final TextView mTvShopName;

    /**
     * Typed as PriceTextView, so the view with this id must be a PriceTextView. Otherwise the
     * assignment from the generic lookup throws ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public final PriceTextView mTvTagOne;

    @NonNull
    public final PriceTextView mTvTagTwo;

    /**
     * Declared as a plain View, so a view of any type with this id satisfies the lookup.
     */
    @NonNull
    public final View selectMask;

    /**
     * tagOneOtherInfo and tagTwoOtherInfo are required plain TextViews, checked after the tag
     * views themselves. A missing one is reported only if every earlier child was found.
     */
    @NonNull
    public final TextView tagOneOtherInfo;

    @NonNull
    public final TextView tagTwoOtherInfo;

    private ItemTopGoods1Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelectState, @NonNull ConstraintLayout mCl,
            @NonNull ImageView mIvBg, @NonNull ImageView mIvHeader, @NonNull ImageView mIvShop,
            @NonNull TextView mTvDate, @NonNull SaleNumberTextView mTvNum,
            @NonNull SaleNumberTextView mTvNumMoreThanThree, @NonNull PriceTextView mTvPrice,
            @NonNull TextView mTvShopName, @NonNull PriceTextView mTvTagOne,
            @NonNull PriceTextView mTvTagTwo, @NonNull View selectMask,
            @NonNull TextView tagOneOtherInfo, @NonNull TextView tagTwoOtherInfo) {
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
        this.tagOneOtherInfo = tagOneOtherInfo;
        this.tagTwoOtherInfo = tagTwoOtherInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopGoods1Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. The root's XML layout attributes are
        // therefore not turned into layout params until a caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopGoods1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind always receives the inflated root itself. When
        // attachToParent is true, the view is added afterwards, and parent must be non-null.
        View root = inflater.inflate(R.layout.item_top_goods1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopGoods1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so when a check breaks out, id still holds that child's
        // id. If ivSelectState and mCl are found but mIvBg is not, the throw names mIvBg and the
        // remaining twelve children are never searched.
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
            PriceTextView mTvTagOne = ViewBindings.findChildViewById(rootView, id);
            if (mTvTagOne == null) {
                break missingId;
            }

            id = R.id.mTvTagTwo;
            PriceTextView mTvTagTwo = ViewBindings.findChildViewById(rootView, id);
            if (mTvTagTwo == null) {
                break missingId;
            }

            id = R.id.selectMask;
            View selectMask = ViewBindings.findChildViewById(rootView, id);
            if (selectMask == null) {
                break missingId;
            }

            id = R.id.tagOneOtherInfo;
            TextView tagOneOtherInfo = ViewBindings.findChildViewById(rootView, id);
            if (tagOneOtherInfo == null) {
                break missingId;
            }

            id = R.id.tagTwoOtherInfo;
            TextView tagTwoOtherInfo = ViewBindings.findChildViewById(rootView, id);
            if (tagTwoOtherInfo == null) {
                break missingId;
            }

            // The cast runs only after all fifteen children were found. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ItemTopGoods1Binding((ConstraintLayout) rootView, ivSelectState, mCl, mIvBg,
                    mIvHeader, mIvShop, mTvDate, mTvNum, mTvNumMoreThanThree, mTvPrice, mTvShopName,
                    mTvTagOne, mTvTagTwo, selectMask, tagOneOtherInfo, tagTwoOtherInfo);
        }
        // getResourceName converts the integer id into its readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
