/*
 * Wraps the fragment_bind_detail_sub layout, whose root view is itself the RecyclerView, so the
 * binding exposes that one view twice: as the root and as mRvList.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class FragmentBindDetailSubBinding implements ViewBinding {
    public final RecyclerView mRvList;
    private final RecyclerView rootView;

    private FragmentBindDetailSubBinding(RecyclerView rootView, RecyclerView mRvList) {
        this.rootView = rootView;
        this.mRvList = mRvList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RecyclerView getRoot() {
        return this.rootView;
    }

    public static FragmentBindDetailSubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBindDetailSubBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching so layout params come from it; addView
        // attaches only when asked.
        View root = inflater.inflate(R.layout.fragment_bind_detail_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBindDetailSubBinding bind(View rootView) {
        // Nothing is searched by id here; a null root throws with the message rootView, and a root
        // that is not a RecyclerView fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView rvList = (RecyclerView) rootView;
        return new FragmentBindDetailSubBinding((RecyclerView) rootView, rvList);
    }
}
