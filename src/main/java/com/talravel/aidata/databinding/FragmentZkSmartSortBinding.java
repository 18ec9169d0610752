/*
 * Gives typed access to layout fragment_zk_smart_sort, whose root must be a ConstraintLayout
 * holding a SlidingTabLayout and a ViewPager. inflate builds the tree and calls bind, which finds
 * mSlTl and then mVp by ID. The binding is constructed only when both are found; otherwise a
 * NullPointerException names the first missing ID. Nothing here links the tabs to the pager; the
 * binding only holds references.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;

public final class FragmentZkSmartSortBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SlidingTabLayout mSlTl;

    @NonNull
    public final ViewPager mVp;

    /**
     * Private, so instances come only from bind, after both children have been found.
     */
    private FragmentZkSmartSortBinding(@NonNull ConstraintLayout rootView,
            @NonNull SlidingTabLayout mSlTl, @NonNull ViewPager mVp) {
        this.rootView = rootView;
        this.mSlTl = mSlTl;
        this.mVp = mVp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZkSmartSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZkSmartSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root that bind casts, then
        // attaches by hand; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_zk_smart_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZkSmartSortBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was not found; if
        // mSlTl is missing, mVp is never looked up.
        missingId: {
            id = R.id.mSlTl;
            SlidingTabLayout mSlTl = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (mSlTl == null) {
                break missingId;
            }

            id = R.id.mVp;
            ViewPager mVp = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (mVp == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new FragmentZkSmartSortBinding((ConstraintLayout) rootView, mSlTl, mVp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
