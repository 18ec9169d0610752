/*
 * Wraps the card-shaped list item built from R.layout.item_zxh_shop_list and keeps typed
 * references to its inner container, two images, two text labels and a nested recycler list, so
 * callers look each view up only once. The inflate overloads build the view tree and pass its root
 * to bind. bind resolves each child by id in a fixed order and returns a fully populated binding,
 * or throws naming the first id it could not find. Every reference is final and set once, so one
 * binding always describes one inflated tree.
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
import com.talravel.aidata.widget.InnerRecyclerView;
import com.zyp.cardview.YcCardView;

public final class ItemZxhShopListBinding implements ViewBinding {
    /**
     * The inflated card root returned by getRoot; bind also stores this same object in
     * mCvRecentList.
     */
    @NonNull
    private final YcCardView rootView;

    @NonNull
    public final ConstraintLayout mCl;

    /**
     * Not found by id: bind assigns the root view itself here, so mCvRecentList == getRoot().
     */
    @NonNull
    public final YcCardView mCvRecentList;

    @NonNull
    public final ImageView mIvBlogger;

    @NonNull
    public final ImageView mIvShop;

    @NonNull
    public final InnerRecyclerView mRvShopData;

    @NonNull
    public final TextView mTvBlogger;

    @NonNull
    public final TextView mTvShopName;

    private ItemZxhShopListBinding(@NonNull YcCardView rootView, @NonNull ConstraintLayout mCl,
            @NonNull YcCardView mCvRecentList, @NonNull ImageView mIvBlogger,
            @NonNull ImageView mIvShop, @NonNull InnerRecyclerView mRvShopData,
            @NonNull TextView mTvBlogger, @NonNull TextView mTvShopName) {
        this.rootView = rootView;
        this.mCl = mCl;
        this.mCvRecentList = mCvRecentList;
        this.mIvBlogger = mIvBlogger;
        this.mIvShop = mIvShop;
        this.mRvShopData = mRvShopData;
        this.mTvBlogger = mTvBlogger;
        this.mTvShopName = mTvShopName;
    }

    @Override
    @NonNull
    public YcCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZxhShopListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes have nothing to build LayoutParams
        // from until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZxhShopListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the item root and not the parent; a parent,
        // when given, only shapes the root's LayoutParams, and attaching is done just below.
        View root = inflater.inflate(R.layout.item_zxh_shop_list, parent, false);
        // A true attachToParent requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZxhShopListBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.mCl;
            // A null result means no view under rootView carries this id, which sends control to
            // the throw after the block.
            ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
            if (mCl == null) {
                break missingId;
            }

            // The root is used directly with no lookup, so id still holds R.id.mCl; a root that is
            // not a YcCardView throws ClassCastException rather than the missing-view message.
            YcCardView mCvRecentList = (YcCardView) rootView;

            id = R.id.mIvBlogger;
            ImageView mIvBlogger = ViewBindings.findChildViewById(rootView, id);
            if (mIvBlogger == null) {
                break missingId;
            }

            id = R.id.mIvShop;
            ImageView mIvShop = ViewBindings.findChildViewById(rootView, id);
            if (mIvShop == null) {
                break missingId;
            }

            id = R.id.mRvShopData;
            InnerRecyclerView mRvShopData = ViewBindings.findChildViewById(rootView, id);
            if (mRvShopData == null) {
                break missingId;
            }

            id = R.id.mTvBlogger;
            TextView mTvBlogger = ViewBindings.findChildViewById(rootView, id);
            if (mTvBlogger == null) {
                break missingId;
            }

            id = R.id.mTvShopName;
            TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
            if (mTvShopName == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; any break skips this return and falls
            // through to the throw.
            return new ItemZxhShopListBinding((YcCardView) rootView, mCl, mCvRecentList, mIvBlogger,
                    mIvShop, mRvShopData, mTvBlogger, mTvShopName);
        }
        // getResourceName yields the package:type/entry form, so a missing shop name label gives a
        // message ending in ":id/mTvShopName".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
