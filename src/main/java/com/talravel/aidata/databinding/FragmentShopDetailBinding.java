/*
 * Binds the fragment_shop_detail layout, which has a ConstraintLayout root, to seven views. These
 * are a com.flyco.tablayout SlidingTabLayout, a ViewPager, a search TextView and a plain View, and
 * an ImageView, LinearLayout and TextView whose IDs contain HideMonitor. inflate produces the view
 * tree and hands its root to bind. bind resolves each ID in field order and builds the binding
 * only when all seven are found; otherwise it throws with the resource name of the first ID it
 * missed.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;

public final class FragmentShopDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHideMonitor;

    @NonNull
    public final LinearLayout llHideMonitor;

    /**
     * This is the library SlidingTabLayout, not the HomeSlidingTabLayout used under the same field
     * name in FragmentSearchTotalBinding.
     */
    @NonNull
    public final SlidingTabLayout mStl;

    @NonNull
    public final TextView mTvSearch;

    /**
     * Typed as plain View, so only its presence under this ID is checked.
     */
    @NonNull
    public final View mViewSearch;

    @NonNull
    public final ViewPager mVp;

    @NonNull
    public final TextView tvHideMonitor;

    /**
     * Private so that every instance passes through the checks in bind; it only stores the
     * references.
     */
    private FragmentShopDetailBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView ivHideMonitor,
                                      @NonNull LinearLayout llHideMonitor,
                                      @NonNull SlidingTabLayout mStl, @NonNull TextView mTvSearch,
                                      @NonNull View mViewSearch, @NonNull ViewPager mVp,
                                      @NonNull TextView tvHideMonitor) {
        this.rootView = rootView;
        this.ivHideMonitor = ivHideMonitor;
        this.llHideMonitor = llHideMonitor;
        this.mStl = mStl;
        this.mTvSearch = mTvSearch;
        this.mViewSearch = mViewSearch;
        this.mVp = mVp;
        this.tvHideMonitor = tvHideMonitor;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is returned detached and its layout_ attributes are not
        // resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the ConstraintLayout root that bind casts;
        // the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_shop_detail, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // The first failed check breaks here with id still set, so later views are not searched.
        missingId: {
            id = R.id.ivHideMonitor;
            ImageView ivHideMonitor = ViewBindings.findChildViewById(rootView, id);
            if (ivHideMonitor == null) {
                break missingId;
            }

            id = R.id.llHideMonitor;
            LinearLayout llHideMonitor = ViewBindings.findChildViewById(rootView, id);
            if (llHideMonitor == null) {
                break missingId;
            }

            // R.id.mStl is also used by FragmentSearchTotalBinding, but findChildViewById searches
            // only this rootView, so the layouts do not interfere.
            id = R.id.mStl;
            SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
            if (mStl == null) {
                break missingId;
            }

            id = R.id.mTvSearch;
            TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
            if (mTvSearch == null) {
                break missingId;
            }

            id = R.id.mViewSearch;
            View mViewSearch = ViewBindings.findChildViewById(rootView, id);
            if (mViewSearch == null) {
                break missingId;
            }

            id = R.id.mVp;
            // A view with this ID that is not a ViewPager makes this assignment throw
            // ClassCastException.
            ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
            if (mVp == null) {
                break missingId;
            }

            id = R.id.tvHideMonitor;
            TextView tvHideMonitor = ViewBindings.findChildViewById(rootView, id);
            if (tvHideMonitor == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a ConstraintLayout; this
            // is checked only after all seven lookups succeed.
            return new FragmentShopDetailBinding((ConstraintLayout) rootView, ivHideMonitor,
                    llHideMonitor, mStl, mTvSearch, mViewSearch, mVp, tvHideMonitor);
        }
        // Converts the failed numeric ID into its package:type/entry resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
