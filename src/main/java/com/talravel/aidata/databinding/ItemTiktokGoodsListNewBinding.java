/*
 * Gives typed access to a ConstraintLayout root and twenty-two views below it: two image views,
 * text views of several custom types, two ConstraintLayout Group helpers, a nested
 * ConstraintLayout and five plain Views. Both inflate overloads call bind, which is also the entry
 * point for an already-inflated root. bind resolves every child by id in one fixed sequence and
 * constructs the binding only after all twenty-two lookups succeed, so each public field is
 * non-null for the instance's lifetime. The first failed lookup ends the sequence and throws
 * NullPointerException with that child's resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemTiktokGoodsListNewBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ConstraintLayout, the same object bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Its field name differs from its id, iv_select_state, which is the name that appears in the
     * error if this view is missing.
     */
    @NonNull
    public final ImageView ivSelectState;

    @NonNull
    public final ConstraintLayout mClNewTags;

    /**
     * Group extends View through ConstraintHelper, so it is located by id like the other children
     * and must exist in the layout for binding to succeed.
     */
    @NonNull
    public final Group mGroupOne;

    @NonNull
    public final Group mGroupTwo;

    @NonNull
    public final IconFontTextView mIconTagOneNext;

    @NonNull
    public final IconFontTextView mIconTagTwoNext;

    @NonNull
    public final ImageView mIvCover;

    @NonNull
    public final TextView mTvDate;

    @NonNull
    public final TextView mTvGuide;

    @NonNull
    public final TextView mTvHistoryMinPrice;

    @NonNull
    public final PriceTextView mTvPrice;

    @NonNull
    public final TextView mTvShopName;

    @NonNull
    public final TextView mTvTagOne;

    @NonNull
    public final SaleNumberTextView mTvTagOneNumber;

    @NonNull
    public final TextView mTvTagTwo;

    @NonNull
    public final SaleNumberTextView mTvTagTwoNumber;

    @NonNull
    public final TextView mTvTitle;

    /**
     * Typed as plain View, so any view class under this id is accepted without a
     * ClassCastException; the same holds for the four View fields after it.
     */
    @NonNull
    public final View mViewBgSaleStatus;

    @NonNull
    public final View mViewCenter;

    @NonNull
    public final View mViewTagOneClick;

    @NonNull
    public final View mViewTagTwoClick;

    @NonNull
    public final View selectMask;

    /**
     * Private and called only from bind, after all twenty-two arguments passed their null checks,
     * so callers need no checks on the fields.
     */
    private ItemTiktokGoodsListNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelectState, @NonNull ConstraintLayout mClNewTags,
            @NonNull Group mGroupOne, @NonNull Group mGroupTwo,
            @NonNull IconFontTextView mIconTagOneNext, @NonNull IconFontTextView mIconTagTwoNext,
            @NonNull ImageView mIvCover, @NonNull TextView mTvDate, @NonNull TextView mTvGuide,
            @NonNull TextView mTvHistoryMinPrice, @NonNull PriceTextView mTvPrice,
            @NonNull TextView mTvShopName, @NonNull TextView mTvTagOne,
            @NonNull SaleNumberTextView mTvTagOneNumber, @NonNull TextView mTvTagTwo,
            @NonNull SaleNumberTextView mTvTagTwoNumber, @NonNull TextView mTvTitle,
            @NonNull View mViewBgSaleStatus, @NonNull View mViewCenter,
            @NonNull View mViewTagOneClick, @NonNull View mViewTagTwoClick,
            @NonNull View selectMask) {
        this.rootView = rootView;
        this.ivSelectState = ivSelectState;
        this.mClNewTags = mClNewTags;
        this.mGroupOne = mGroupOne;
        this.mGroupTwo = mGroupTwo;
        this.mIconTagOneNext = mIconTagOneNext;
        this.mIconTagTwoNext = mIconTagTwoNext;
        this.mIvCover = mIvCover;
        this.mTvDate = mTvDate;
        this.mTvGuide = mTvGuide;
        this.mTvHistoryMinPrice = mTvHistoryMinPrice;
        this.mTvPrice = mTvPrice;
        this.mTvShopName = mTvShopName;
        this.mTvTagOne = mTvTagOne;
        this.mTvTagOneNumber = mTvTagOneNumber;
        this.mTvTagTwo = mTvTagTwo;
        this.mTvTagTwoNumber = mTvTagTwoNumber;
        this.mTvTitle = mTvTitle;
        this.mViewBgSaleStatus = mViewBgSaleStatus;
        this.mViewCenter = mViewCenter;
        this.mViewTagOneClick = mViewTagOneClick;
        this.mViewTagTwoClick = mViewTagTwoClick;
        this.selectMask = selectMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root as a ConstraintLayout, so callers get its methods without a cast.
        return rootView;
    }

    @NonNull
    public static ItemTiktokGoodsListNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root's layout_width and layout_height then produce no
        // LayoutParams until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTiktokGoodsListNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, which bind must cast;
        // parent is passed only for building LayoutParams.
        View root = inflater.inflate(R.layout.item_tiktok_goods_list_new, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTiktokGoodsListNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is assigned before its lookup, so a break leaves it holding the one not
            // found; lookups follow this fixed order, and only the first absent child is reported
            // even if several are missing.
            id = R.id.iv_select_state;
            // findChildViewById searches rootView's descendants, never rootView itself; if a view
            // of another class owns this id, the assignment's cast throws ClassCastException
            // instead of breaking out.
            ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectState == null) {
                break missingId;
            }

            id = R.id.mClNewTags;
            ConstraintLayout mClNewTags = ViewBindings.findChildViewById(rootView, id);
            if (mClNewTags == null) {
                break missingId;
            }

            id = R.id.mGroupOne;
            Group mGroupOne = ViewBindings.findChildViewById(rootView, id);
            if (mGroupOne == null) {
                break missingId;
            }

            id = R.id.mGroupTwo;
            Group mGroupTwo = ViewBindings.findChildViewById(rootView, id);
            if (mGroupTwo == null) {
                break missingId;
            }

            id = R.id.mIconTagOneNext;
            IconFontTextView mIconTagOneNext = ViewBindings.findChildViewById(rootView, id);
            if (mIconTagOneNext == null) {
                break missingId;
            }

            id = R.id.mIconTagTwoNext;
            IconFontTextView mIconTagTwoNext = ViewBindings.findChildViewById(rootView, id);
            if (mIconTagTwoNext == null) {
                break missingId;
            }

            id = R.id.mIvCover;
            ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
            if (mIvCover == null) {
                break missingId;
            }

            id = R.id.mTvDate;
            TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
            if (mTvDate == null) {
                break missingId;
            }

            id = R.id.mTvGuide;
            TextView mTvGuide = ViewBindings.findChildViewById(rootView, id);
            if (mTvGuide == null) {
                break missingId;
            }

            id = R.id.mTvHistoryMinPrice;
            TextView mTvHistoryMinPrice = ViewBindings.findChildViewById(rootView, id);
            if (mTvHistoryMinPrice == null) {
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

            id = R.id.mTvTagOneNumber;
            // A TextView that is not a SaleNumberTextView under this id fails the assignment cast
            // with ClassCastException.
            SaleNumberTextView mTvTagOneNumber = ViewBindings.findChildViewById(rootView, id);
            if (mTvTagOneNumber == null) {
                break missingId;
            }

            id = R.id.mTvTagTwo;
            TextView mTvTagTwo = ViewBindings.findChildViewById(rootView, id);
            if (mTvTagTwo == null) {
                break missingId;
            }

            id = R.id.mTvTagTwoNumber;
            SaleNumberTextView mTvTagTwoNumber = ViewBindings.findChildViewById(rootView, id);
            if (mTvTagTwoNumber == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.mViewBgSaleStatus;
            View mViewBgSaleStatus = ViewBindings.findChildViewById(rootView, id);
            if (mViewBgSaleStatus == null) {
                break missingId;
            }

            id = R.id.mViewCenter;
            View mViewCenter = ViewBindings.findChildViewById(rootView, id);
            if (mViewCenter == null) {
                break missingId;
            }

            id = R.id.mViewTagOneClick;
            View mViewTagOneClick = ViewBindings.findChildViewById(rootView, id);
            if (mViewTagOneClick == null) {
                break missingId;
            }

            id = R.id.mViewTagTwoClick;
            View mViewTagTwoClick = ViewBindings.findChildViewById(rootView, id);
            if (mViewTagTwoClick == null) {
                break missingId;
            }

            id = R.id.selectMask;
            View selectMask = ViewBindings.findChildViewById(rootView, id);
            if (selectMask == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout or this cast throws; it is reached only after
            // all twenty-two lookups succeeded.
            return new ItemTiktokGoodsListNewBinding((ConstraintLayout) rootView, ivSelectState,
                    mClNewTags, mGroupOne, mGroupTwo, mIconTagOneNext, mIconTagTwoNext, mIvCover,
                    mTvDate, mTvGuide, mTvHistoryMinPrice, mTvPrice, mTvShopName, mTvTagOne,
                    mTvTagOneNumber, mTvTagTwo, mTvTagTwoNumber, mTvTitle, mViewBgSaleStatus,
                    mViewCenter, mViewTagOneClick, mViewTagTwoClick, selectMask);
        }
        // For example, if mViewCenter alone is absent, id still equals R.id.mViewCenter and the
        // message ends in id/mViewCenter; an id unknown to these resources makes getResourceName
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
