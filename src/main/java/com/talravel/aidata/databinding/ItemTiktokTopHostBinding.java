/*
 * Wraps one inflated item layout whose root is a ConstraintLayout and exposes sixteen of its
 * children as final public fields, so callers can set images and text without repeated id lookups.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks up each child by
 * id and calls the private constructor only once all of them are found. A missing child stops the
 * search with a NullPointerException naming that id, so an instance never holds a null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemTiktokTopHostBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout; bind casts the root to this class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group applies its own visibility to the views it references in the
     * layout, so one visibility call on this field shows or hides all of them together.
     */
    @NonNull
    public final Group mGroupLiveSale;

    @NonNull
    public final ImageView mIvBg;

    @NonNull
    public final ImageView mIvHeader;

    @NonNull
    public final ImageView mIvRate;

    @NonNull
    public final LinearLayout mLl;

    /**
     * This field and the other PriceTextView and SaleNumberTextView fields use the app's own
     * widget classes; the layout must declare each id with that class.
     */
    @NonNull
    public final PriceTextView mTvAggAddFansNum;

    @NonNull
    public final TextView mTvAggAddFansTitle;

    @NonNull
    public final TextView mTvFansNum;

    @NonNull
    public final TextView mTvHostName;

    @NonNull
    public final PriceTextView mTvLiveSale;

    @NonNull
    public final PriceTextView mTvLiveSaleAmount;

    @NonNull
    public final TextView mTvLiveSaleAmountTitle;

    @NonNull
    public final TextView mTvLiveSaleTitle;

    @NonNull
    public final SaleNumberTextView mTvNum;

    @NonNull
    public final SaleNumberTextView mTvNumMoreThanThree;

    @NonNull
    public final View mViewCenter;

    /**
     * Stores the references as passed; the argument order in bind must match this list, because
     * many parameters share a type and a swap would still compile.
     */
    private ItemTiktokTopHostBinding(@NonNull ConstraintLayout rootView, @NonNull Group mGroupLiveSale,
            @NonNull ImageView mIvBg, @NonNull ImageView mIvHeader, @NonNull ImageView mIvRate,
            @NonNull LinearLayout mLl, @NonNull PriceTextView mTvAggAddFansNum,
            @NonNull TextView mTvAggAddFansTitle, @NonNull TextView mTvFansNum, @NonNull TextView mTvHostName,
            @NonNull PriceTextView mTvLiveSale, @NonNull PriceTextView mTvLiveSaleAmount,
            @NonNull TextView mTvLiveSaleAmountTitle, @NonNull TextView mTvLiveSaleTitle,
            @NonNull SaleNumberTextView mTvNum, @NonNull SaleNumberTextView mTvNumMoreThanThree,
            @NonNull View mViewCenter) {
        this.rootView = rootView;
        this.mGroupLiveSale = mGroupLiveSale;
        this.mIvBg = mIvBg;
        this.mIvHeader = mIvHeader;
        this.mIvRate = mIvRate;
        this.mLl = mLl;
        this.mTvAggAddFansNum = mTvAggAddFansNum;
        this.mTvAggAddFansTitle = mTvAggAddFansTitle;
        this.mTvFansNum = mTvFansNum;
        this.mTvHostName = mTvHostName;
        this.mTvLiveSale = mTvLiveSale;
        this.mTvLiveSaleAmount = mTvLiveSaleAmount;
        this.mTvLiveSaleAmountTitle = mTvLiveSaleAmountTitle;
        this.mTvLiveSaleTitle = mTvLiveSaleTitle;
        this.mTvNum = mTvNum;
        this.mTvNumMoreThanThree = mTvNumMoreThanThree;
        this.mViewCenter = mViewCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with a null parent and no attaching, so the root gets no
     * layout params from a container.
     */
    @NonNull
    public static ItemTiktokTopHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTiktokTopHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view below means a given parent still supplies layout
        // params for the root, while attaching depends only on attachToParent.
        View root = inflater.inflate(R.layout.item_tiktok_top_host, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTiktokTopHostBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        // The labeled block lets any failed lookup jump to the error lines below while id still
        // holds the id just tried; the return at the end of the block is reached only when all
        // sixteen lookups succeed.
        missingId: {
            id = R.id.mGroupLiveSale;
            // findChildViewById is generic, so this assignment casts the result to Group; a child
            // with this id but of another class throws ClassCastException instead of reaching the
            // null check.
            Group mGroupLiveSale = ViewBindings.findChildViewById(rootView, id);
            if (mGroupLiveSale == null) {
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

            id = R.id.mIvRate;
            ImageView mIvRate = ViewBindings.findChildViewById(rootView, id);
            if (mIvRate == null) {
                break missingId;
            }

            id = R.id.mLl;
            LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
            if (mLl == null) {
                break missingId;
            }

            id = R.id.mTvAggAddFansNum;
            PriceTextView mTvAggAddFansNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvAggAddFansNum == null) {
                break missingId;
            }

            id = R.id.mTvAggAddFansTitle;
            TextView mTvAggAddFansTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvAggAddFansTitle == null) {
                break missingId;
            }

            id = R.id.mTvFansNum;
            TextView mTvFansNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvFansNum == null) {
                break missingId;
            }

            id = R.id.mTvHostName;
            TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
            if (mTvHostName == null) {
                break missingId;
            }

            id = R.id.mTvLiveSale;
            PriceTextView mTvLiveSale = ViewBindings.findChildViewById(rootView, id);
            if (mTvLiveSale == null) {
                break missingId;
            }

            id = R.id.mTvLiveSaleAmount;
            PriceTextView mTvLiveSaleAmount = ViewBindings.findChildViewById(rootView, id);
            if (mTvLiveSaleAmount == null) {
                break missingId;
            }

            id = R.id.mTvLiveSaleAmountTitle;
            TextView mTvLiveSaleAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvLiveSaleAmountTitle == null) {
                break missingId;
            }

            id = R.id.mTvLiveSaleTitle;
            TextView mTvLiveSaleTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvLiveSaleTitle == null) {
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

            id = R.id.mViewCenter;
            View mViewCenter = ViewBindings.findChildViewById(rootView, id);
            if (mViewCenter == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root type fails here
            // with ClassCastException, after all the children were already found.
            return new ItemTiktokTopHostBinding((ConstraintLayout) rootView, mGroupLiveSale, mIvBg,
                    mIvHeader, mIvRate, mLl, mTvAggAddFansNum, mTvAggAddFansTitle, mTvFansNum,
                    mTvHostName, mTvLiveSale, mTvLiveSaleAmount, mTvLiveSaleAmountTitle,
                    mTvLiveSaleTitle, mTvNum, mTvNumMoreThanThree, mViewCenter);
        }
        // getResourceName turns the numeric id into its full package, type and entry name.
        // Example: if only mIvHeader is absent, the lookups for mGroupLiveSale and mIvBg pass, id
        // holds R.id.mIvHeader, and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
