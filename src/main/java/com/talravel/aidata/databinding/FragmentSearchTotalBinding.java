/*
 * Binds the views of the fragment_search_total layout, whose root is a NestedScrollView, to typed
 * final fields so callers can reach them without their own lookups. Both inflate overloads inflate
 * the layout and hand its root to bind. bind looks up nineteen descendant views by ID in a fixed
 * order, takes the root itself as the twentieth, and passes them all to the private constructor.
 * Instances are created only through bind, so every public field is non-null once a binding
 * exists. A layout that lacks any listed ID makes bind throw rather than return a partly filled
 * binding.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.LoadingRootView;
import com.talravel.aidata.common.widget.ProgressBarExt;
import com.talravel.aidata.widget.CustomViewPager;
import com.talravel.aidata.widget.HomeSlidingTabLayout;
import com.talravel.aidata.widget.RectShadowView;

/**
 * All fields are final, so a binding stays tied to the single view tree it was built from; a
 * freshly inflated tree needs a new binding.
 */
public final class FragmentSearchTotalBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout mLlBrandRecommend;

    @NonNull
    public final LinearLayout mLlItemRecommend;

    @NonNull
    public final LinearLayout mLlMainBodyRecommend;

    @NonNull
    public final LinearLayout mLlRecommend;

    @NonNull
    public final LinearLayout mLlRecord;

    /**
     * This is the root view itself, taken by cast rather than found by ID, so it is the same
     * NestedScrollView that getRoot returns.
     */
    @NonNull
    public final NestedScrollView mNsv;

    @NonNull
    public final ProgressBarExt mProgressBar;

    @NonNull
    public final RecyclerView mRvBrandList;

    @NonNull
    public final RecyclerView mRvListRecommend;

    @NonNull
    public final HomeSlidingTabLayout mStl;

    @NonNull
    public final HomeSlidingTabLayout mStlMainBody;

    @NonNull
    public final TextView mTvCheckMoreBrand;

    @NonNull
    public final TextView mTvToRecord;

    @NonNull
    public final LoadingRootView mViewBrandLoading;

    @NonNull
    public final RectShadowView mViewMainBodyShadow;

    @NonNull
    public final LoadingRootView mViewRecommendLoading;

    /**
     * Typed as plain View, so any view class carrying this ID satisfies bind.
     */
    @NonNull
    public final View mViewRecordLine;

    @NonNull
    public final RectShadowView mViewShadow;

    @NonNull
    public final CustomViewPager mVpItemRecommend;

    @NonNull
    public final CustomViewPager mVpMainBodyRecommend;

    /**
     * Private so that instances come only from bind, which has already found every argument; it
     * stores references and does no checking of its own.
     */
    private FragmentSearchTotalBinding(@NonNull NestedScrollView rootView,
                                       @NonNull LinearLayout mLlBrandRecommend,
                                       @NonNull LinearLayout mLlItemRecommend,
                                       @NonNull LinearLayout mLlMainBodyRecommend,
                                       @NonNull LinearLayout mLlRecommend,
                                       @NonNull LinearLayout mLlRecord,
                                       @NonNull NestedScrollView mNsv,
                                       @NonNull ProgressBarExt mProgressBar,
                                       @NonNull RecyclerView mRvBrandList,
                                       @NonNull RecyclerView mRvListRecommend,
                                       @NonNull HomeSlidingTabLayout mStl,
                                       @NonNull HomeSlidingTabLayout mStlMainBody,
                                       @NonNull TextView mTvCheckMoreBrand,
                                       @NonNull TextView mTvToRecord,
                                       @NonNull LoadingRootView mViewBrandLoading,
                                       @NonNull RectShadowView mViewMainBodyShadow,
                                       @NonNull LoadingRootView mViewRecommendLoading,
                                       @NonNull View mViewRecordLine,
                                       @NonNull RectShadowView mViewShadow,
                                       @NonNull CustomViewPager mVpItemRecommend,
                                       @NonNull CustomViewPager mVpMainBodyRecommend) {
        this.rootView = rootView;
        this.mLlBrandRecommend = mLlBrandRecommend;
        this.mLlItemRecommend = mLlItemRecommend;
        this.mLlMainBodyRecommend = mLlMainBodyRecommend;
        this.mLlRecommend = mLlRecommend;
        this.mLlRecord = mLlRecord;
        this.mNsv = mNsv;
        this.mProgressBar = mProgressBar;
        this.mRvBrandList = mRvBrandList;
        this.mRvListRecommend = mRvListRecommend;
        this.mStl = mStl;
        this.mStlMainBody = mStlMainBody;
        this.mTvCheckMoreBrand = mTvCheckMoreBrand;
        this.mTvToRecord = mTvToRecord;
        this.mViewBrandLoading = mViewBrandLoading;
        this.mViewMainBodyShadow = mViewMainBodyShadow;
        this.mViewRecommendLoading = mViewRecommendLoading;
        this.mViewRecordLine = mViewRecordLine;
        this.mViewShadow = mViewShadow;
        this.mVpItemRecommend = mVpItemRecommend;
        this.mVpMainBodyRecommend = mVpMainBodyRecommend;
    }

    /**
     * Returns NestedScrollView rather than plain View, so callers can use the scroll methods
     * without a cast.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchTotalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not resolved against any
        // container, and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchTotalBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here even though the parent is passed: the parent only
        // supplies layout parameters. Passing true would make inflate return the parent instead of
        // the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_search_total, parent, false);
        if (attachToParent) {
            // Reached with a null parent only if attachToParent is true, and then it throws a
            // NullPointerException; a null parent works only with attachToParent false.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree that is already inflated. A view with the right ID but the wrong class
     * makes its typed assignment throw ClassCastException, because findChildViewById returns an
     * unchecked generic type.
     */
    @NonNull
    public static FragmentSearchTotalBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Each break jumps past the return to the error path below, with id still holding the ID
        // of the failed lookup; when all lookups succeed, the method returns from inside the
        // block.
        missingId: {
            // The lookup order decides which ID is reported when several are absent. For example,
            // if both mLlBrandRecommend and mRvBrandList were missing, only mLlBrandRecommend
            // would be named.
            id = R.id.mLlBrandRecommend;
            LinearLayout mLlBrandRecommend = ViewBindings.findChildViewById(rootView, id);
            if (mLlBrandRecommend == null) {
                break missingId;
            }

            id = R.id.mLlItemRecommend;
            LinearLayout mLlItemRecommend = ViewBindings.findChildViewById(rootView, id);
            if (mLlItemRecommend == null) {
                break missingId;
            }

            id = R.id.mLlMainBodyRecommend;
            LinearLayout mLlMainBodyRecommend = ViewBindings.findChildViewById(rootView, id);
            if (mLlMainBodyRecommend == null) {
                break missingId;
            }

            id = R.id.mLlRecommend;
            LinearLayout mLlRecommend = ViewBindings.findChildViewById(rootView, id);
            if (mLlRecommend == null) {
                break missingId;
            }

            id = R.id.mLlRecord;
            LinearLayout mLlRecord = ViewBindings.findChildViewById(rootView, id);
            if (mLlRecord == null) {
                break missingId;
            }

            // The root is cast rather than looked up because findChildViewById searches only below
            // the root. A root of another type throws ClassCastException here, but only after the
            // first five lookups have succeeded.
            NestedScrollView mNsv = (NestedScrollView) rootView;

            // This ID comes from the com.talravel.filter_ease R class rather than this module's,
            // so the layout must carry that same ID for the lookup to succeed.
            id = com.talravel.filter_ease.R.id.mProgressBar;
            ProgressBarExt mProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.mRvBrandList;
            RecyclerView mRvBrandList = ViewBindings.findChildViewById(rootView, id);
            if (mRvBrandList == null) {
                break missingId;
            }

            id = R.id.mRvListRecommend;
            RecyclerView mRvListRecommend = ViewBindings.findChildViewById(rootView, id);
            if (mRvListRecommend == null) {
                break missingId;
            }

            // mStl and mStlMainBody share a class but have distinct IDs, so each must be present
            // separately.
            id = R.id.mStl;
            HomeSlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
            if (mStl == null) {
                break missingId;
            }

            id = R.id.mStlMainBody;
            HomeSlidingTabLayout mStlMainBody = ViewBindings.findChildViewById(rootView, id);
            if (mStlMainBody == null) {
                break missingId;
            }

            id = R.id.mTvCheckMoreBrand;
            TextView mTvCheckMoreBrand = ViewBindings.findChildViewById(rootView, id);
            if (mTvCheckMoreBrand == null) {
                break missingId;
            }

            id = R.id.mTvToRecord;
            TextView mTvToRecord = ViewBindings.findChildViewById(rootView, id);
            if (mTvToRecord == null) {
                break missingId;
            }

            id = R.id.mViewBrandLoading;
            LoadingRootView mViewBrandLoading = ViewBindings.findChildViewById(rootView, id);
            if (mViewBrandLoading == null) {
                break missingId;
            }

            id = R.id.mViewMainBodyShadow;
            RectShadowView mViewMainBodyShadow = ViewBindings.findChildViewById(rootView, id);
            if (mViewMainBodyShadow == null) {
                break missingId;
            }

            id = R.id.mViewRecommendLoading;
            LoadingRootView mViewRecommendLoading = ViewBindings.findChildViewById(rootView, id);
            if (mViewRecommendLoading == null) {
                break missingId;
            }

            id = R.id.mViewRecordLine;
            View mViewRecordLine = ViewBindings.findChildViewById(rootView, id);
            if (mViewRecordLine == null) {
                break missingId;
            }

            // This ID is also resolved through the com.talravel.filter_ease R class.
            id = com.talravel.filter_ease.R.id.mViewShadow;
            RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
            if (mViewShadow == null) {
                break missingId;
            }

            id = R.id.mVpItemRecommend;
            CustomViewPager mVpItemRecommend = ViewBindings.findChildViewById(rootView, id);
            if (mVpItemRecommend == null) {
                break missingId;
            }

            // This is the last lookup; its ID is reported only when all eighteen before it were
            // found.
            id = R.id.mVpMainBodyRecommend;
            CustomViewPager mVpMainBodyRecommend = ViewBindings.findChildViewById(rootView, id);
            if (mVpMainBodyRecommend == null) {
                break missingId;
            }

            // The second cast of rootView cannot fail, because the same cast already succeeded
            // when mNsv was assigned.
            return new FragmentSearchTotalBinding((NestedScrollView) rootView, mLlBrandRecommend,
                    mLlItemRecommend, mLlMainBodyRecommend, mLlRecommend, mLlRecord, mNsv,
                    mProgressBar, mRvBrandList, mRvListRecommend, mStl, mStlMainBody,
                    mTvCheckMoreBrand, mTvToRecord, mViewBrandLoading, mViewMainBodyShadow,
                    mViewRecommendLoading, mViewRecordLine, mViewShadow, mVpItemRecommend,
                    mVpMainBodyRecommend);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // shows a readable resource name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so no caller ever holds a
        // binding with absent views; the message names only the first missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
