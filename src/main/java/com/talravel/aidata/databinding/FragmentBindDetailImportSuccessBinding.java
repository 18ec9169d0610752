/*
 * Wraps the inflated fragment_bind_detail_import_success layout, whose root is a
 * CoordinatorLayout, and exposes its app bar, view pager and two included sections as typed
 * fields. Both inflate overloads end in bind, the single place the fields are resolved. bind
 * either returns a binding with every looked-up view present or throws. The header and tab
 * container are wrapped in their own binding classes as soon as their views are found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;

public final class FragmentBindDetailImportSuccessBinding implements ViewBinding {
    public final AppBarLayout mAbl;
    public final LayoutInsBindDetailHeadBinding mHeader;
    public final LayoutBindDetailImportSuccessTabBinding mTabContainer;
    public final ControlScrollViewPager mVpFollow;
    private final CoordinatorLayout rootView;

    private FragmentBindDetailImportSuccessBinding(CoordinatorLayout rootView, AppBarLayout mAbl, LayoutInsBindDetailHeadBinding mHeader, LayoutBindDetailImportSuccessTabBinding mTabContainer, ControlScrollViewPager mVpFollow) {
        this.rootView = rootView;
        this.mAbl = mAbl;
        this.mHeader = mHeader;
        this.mTabContainer = mTabContainer;
        this.mVpFollow = mVpFollow;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBindDetailImportSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBindDetailImportSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can still build layout
        // params from it, while attaching is left to the explicit addView below; attachToParent
        // true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_bind_detail_import_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBindDetailImportSuccessBinding bind(View rootView) {
        // Each lookup's id sits in its own local and is copied into id only when that lookup
        // returns null, so the first missing view stops the chain and later ids are never checked.
        int id = R.id.mAbl;
        AppBarLayout mAbl = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.mAbl);
        if (mAbl != null) {
            int id2 = R.id.mHeader;
            View mHeader = ViewBindings.findChildViewById(rootView, R.id.mHeader);
            if (mHeader != null) {
                LayoutInsBindDetailHeadBinding mHeader2 = LayoutInsBindDetailHeadBinding.bind(mHeader);
                int id3 = R.id.mTabContainer;
                View mTabContainer = ViewBindings.findChildViewById(rootView, R.id.mTabContainer);
                if (mTabContainer != null) {
                    LayoutBindDetailImportSuccessTabBinding mTabContainer2 = LayoutBindDetailImportSuccessTabBinding.bind(mTabContainer);
                    int id4 = R.id.mVpFollow;
                    ControlScrollViewPager mVpFollow = (ControlScrollViewPager) ViewBindings.findChildViewById(rootView, R.id.mVpFollow);
                    if (mVpFollow != null) {
                        return new FragmentBindDetailImportSuccessBinding((CoordinatorLayout) rootView, mAbl, mHeader2, mTabContainer2, mVpFollow);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Example: with the app bar, header and tab container present but the pager absent, id
        // becomes id4 (R.id.mVpFollow) and the message ends with that id's full package:type/entry
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
