/*
 * Gives typed access to the fourteen views of layout fragment_zk_top_list under a ConstraintLayout
 * root: three IconFontTextViews, one LinearLayout, two RecyclerViews, four TextViews and four
 * plain Views. inflate builds the tree and hands it to bind. bind looks up each ID in the order
 * the fields are declared and constructs the binding only when all fourteen are found, so no field
 * of an instance is null. One missing ID aborts with a NullPointerException that names it. The
 * type of the root is checked only by the final cast.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentZkTopListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView mIvCategoryDown;

    @NonNull
    public final IconFontTextView mIvDateDown;

    @NonNull
    public final IconFontTextView mIvRankDown;

    @NonNull
    public final LinearLayout mLlTitle;

    /**
     * mRvDateList and mRvList are separate views with separate IDs, so an adapter or layout
     * manager set on one does not affect the other.
     */
    @NonNull
    public final RecyclerView mRvDateList;

    @NonNull
    public final RecyclerView mRvList;

    @NonNull
    public final TextView mTvCategory;

    @NonNull
    public final TextView mTvDate;

    @NonNull
    public final TextView mTvDateTitle;

    @NonNull
    public final TextView mTvRankStatus;

    /**
     * This field and the three below are kept as plain View, so only View methods are available on
     * them without a further cast.
     */
    @NonNull
    public final View mViewCategoryType;

    @NonNull
    public final View mViewDate;

    @NonNull
    public final View mViewDeepLine;

    @NonNull
    public final View mViewRank;

    /**
     * Private, so instances come only from bind, which reaches this call only after every lookup
     * has returned non-null.
     */
    private FragmentZkTopListBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconFontTextView mIvCategoryDown, @NonNull IconFontTextView mIvDateDown,
            @NonNull IconFontTextView mIvRankDown, @NonNull LinearLayout mLlTitle,
            @NonNull RecyclerView mRvDateList, @NonNull RecyclerView mRvList,
            @NonNull TextView mTvCategory, @NonNull TextView mTvDate, @NonNull TextView mTvDateTitle,
            @NonNull TextView mTvRankStatus, @NonNull View mViewCategoryType,
            @NonNull View mViewDate, @NonNull View mViewDeepLine, @NonNull View mViewRank) {
        this.rootView = rootView;
        this.mIvCategoryDown = mIvCategoryDown;
        this.mIvDateDown = mIvDateDown;
        this.mIvRankDown = mIvRankDown;
        this.mLlTitle = mLlTitle;
        this.mRvDateList = mRvDateList;
        this.mRvList = mRvList;
        this.mTvCategory = mTvCategory;
        this.mTvDate = mTvDate;
        this.mTvDateTitle = mTvDateTitle;
        this.mTvRankStatus = mTvRankStatus;
        this.mViewCategoryType = mViewCategoryType;
        this.mViewDate = mViewDate;
        this.mViewDeepLine = mViewDeepLine;
        this.mViewRank = mViewRank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZkTopListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZkTopListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater apply the parent's layout params
        // while returning the layout root itself; addView below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_zk_top_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZkTopListBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup the ID is stored in id. A null result breaks out of the block with
        // that ID still set. For example, if mTvDate is absent, the eight lookups before it
        // succeed, the ninth returns null, and the exception names mTvDate, while mTvDateTitle and
        // later IDs are never looked up.
        missingId: {
            id = R.id.mIvCategoryDown;
            // The typed lookups cast their result, so a view that has the right ID but the wrong
            // class throws ClassCastException rather than the missing-view exception.
            IconFontTextView mIvCategoryDown = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (mIvCategoryDown == null) {
                break missingId;
            }

            id = R.id.mIvDateDown;
            IconFontTextView mIvDateDown = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (mIvDateDown == null) {
                break missingId;
            }

            id = R.id.mIvRankDown;
            IconFontTextView mIvRankDown = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (mIvRankDown == null) {
                break missingId;
            }

            id = R.id.mLlTitle;
            LinearLayout mLlTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLlTitle == null) {
                break missingId;
            }

            id = R.id.mRvDateList;
            RecyclerView mRvDateList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRvDateList == null) {
                break missingId;
            }

            id = R.id.mRvList;
            RecyclerView mRvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRvList == null) {
                break missingId;
            }

            id = R.id.mTvCategory;
            TextView mTvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTvCategory == null) {
                break missingId;
            }

            id = R.id.mTvDate;
            TextView mTvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTvDate == null) {
                break missingId;
            }

            id = R.id.mTvDateTitle;
            TextView mTvDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTvDateTitle == null) {
                break missingId;
            }

            id = R.id.mTvRankStatus;
            TextView mTvRankStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTvRankStatus == null) {
                break missingId;
            }

            id = R.id.mViewCategoryType;
            // No cast here, so any view class with this ID is accepted; this is the same for the
            // three plain-View lookups that follow.
            View mViewCategoryType = ViewBindings.findChildViewById(rootView, id);
            if (mViewCategoryType == null) {
                break missingId;
            }

            id = R.id.mViewDate;
            View mViewDate = ViewBindings.findChildViewById(rootView, id);
            if (mViewDate == null) {
                break missingId;
            }

            id = R.id.mViewDeepLine;
            View mViewDeepLine = ViewBindings.findChildViewById(rootView, id);
            if (mViewDeepLine == null) {
                break missingId;
            }

            id = R.id.mViewRank;
            View mViewRank = ViewBindings.findChildViewById(rootView, id);
            if (mViewRank == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a
            // ConstraintLayout, even after all children were found.
            return new FragmentZkTopListBinding((ConstraintLayout) rootView, mIvCategoryDown,
                    mIvDateDown, mIvRankDown, mLlTitle, mRvDateList, mRvList, mTvCategory, mTvDate,
                    mTvDateTitle, mTvRankStatus, mViewCategoryType, mViewDate, mViewDeepLine,
                    mViewRank);
        }
        // getResourceName resolves the failing ID through the root's Resources into its
        // package:type/name form, so the message shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
