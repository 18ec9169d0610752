/*
 * Gives typed access to a LinearLayout root holding nine child views, among them three
 * SaleNumberTextView fields. Callers inflate through either inflate overload or wrap an existing
 * root with bind, and every path finishes in bind. bind checks the nine ids one after another and
 * returns an instance only when each is found, so no public field is ever null. A failed lookup
 * stops the scan at once and throws NullPointerException with that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemTiktokGoodsDetailSubAutherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mIvHost;

    @NonNull
    public final TextView mTvFansNum;

    @NonNull
    public final TextView mTvHostName;

    @NonNull
    public final SaleNumberTextView mTvOneNum;

    @NonNull
    public final TextView mTvOneNumTitle;

    @NonNull
    public final SaleNumberTextView mTvThreeNum;

    @NonNull
    public final TextView mTvThreeTitle;

    @NonNull
    public final SaleNumberTextView mTvTwoNum;

    @NonNull
    public final TextView mTvTwoTitle;

    /**
     * Only bind calls this, after every argument has passed its null check, so callers need no
     * further checks on the fields.
     */
    private ItemTiktokGoodsDetailSubAutherBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView mIvHost, @NonNull TextView mTvFansNum,
            @NonNull TextView mTvHostName, @NonNull SaleNumberTextView mTvOneNum,
            @NonNull TextView mTvOneNumTitle, @NonNull SaleNumberTextView mTvThreeNum,
            @NonNull TextView mTvThreeTitle, @NonNull SaleNumberTextView mTvTwoNum,
            @NonNull TextView mTvTwoTitle) {
        this.rootView = rootView;
        this.mIvHost = mIvHost;
        this.mTvFansNum = mTvFansNum;
        this.mTvHostName = mTvHostName;
        this.mTvOneNum = mTvOneNum;
        this.mTvOneNumTitle = mTvOneNumTitle;
        this.mTvThreeNum = mTvThreeNum;
        this.mTvThreeTitle = mTvThreeTitle;
        this.mTvTwoNum = mTvTwoNum;
        this.mTvTwoTitle = mTvTwoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTiktokGoodsDetailSubAutherBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment; the root then has no
        // LayoutParams until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTiktokGoodsDetailSubAutherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build LayoutParams for the root; attachToRoot
        // stays false so the returned view is the layout root, not parent.
        View root = inflater.inflate(R.layout.item_tiktok_goods_detail_sub_auther, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTiktokGoodsDetailSubAutherBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in declaration order, so if both mIvHost and mTvTwoTitle are absent the
            // error names mIvHost. Each assignment to id comes before its lookup so the value
            // survives the break.
            id = R.id.mIvHost;
            ImageView mIvHost = ViewBindings.findChildViewById(rootView, id);
            if (mIvHost == null) {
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

            id = R.id.mTvOneNum;
            // The lookup's generic result is cast to SaleNumberTextView on assignment, so a plain
            // TextView carrying this id throws ClassCastException rather than breaking out.
            SaleNumberTextView mTvOneNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvOneNum == null) {
                break missingId;
            }

            id = R.id.mTvOneNumTitle;
            TextView mTvOneNumTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvOneNumTitle == null) {
                break missingId;
            }

            id = R.id.mTvThreeNum;
            SaleNumberTextView mTvThreeNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvThreeNum == null) {
                break missingId;
            }

            id = R.id.mTvThreeTitle;
            TextView mTvThreeTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvThreeTitle == null) {
                break missingId;
            }

            id = R.id.mTvTwoNum;
            SaleNumberTextView mTvTwoNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvTwoNum == null) {
                break missingId;
            }

            id = R.id.mTvTwoTitle;
            TextView mTvTwoTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTwoTitle == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ItemTiktokGoodsDetailSubAutherBinding((LinearLayout) rootView, mIvHost,
                    mTvFansNum, mTvHostName, mTvOneNum, mTvOneNumTitle, mTvThreeNum, mTvThreeTitle,
                    mTvTwoNum, mTvTwoTitle);
        }
        // getResourceName gives package:type/entry text, so the message ends in id/ followed by
        // the missing view's id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
