/*
 * Gives typed access to the views of layout fragment_zk_search_picture, whose root must be a
 * FrameLayout. The inflate overloads build the view tree and pass it to bind. bind looks up four
 * children by ID in a fixed order and stores them in final fields; mHeader and mHeaderSearch are
 * wrapped in their own binding classes rather than kept as raw views. If any child is missing,
 * bind throws before an instance exists.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

public final class FragmentZkSearchPictureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrolledLinearLayout mCl;

    @NonNull
    public final HeaderSearchPictureBinding mHeader;

    @NonNull
    public final HeaderZkSearchTopicBinding mHeaderSearch;

    @NonNull
    public final RecyclerView mRvList;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private FragmentZkSearchPictureBinding(@NonNull FrameLayout rootView,
            @NonNull NestedScrolledLinearLayout mCl, @NonNull HeaderSearchPictureBinding mHeader,
            @NonNull HeaderZkSearchTopicBinding mHeaderSearch, @NonNull RecyclerView mRvList) {
        this.rootView = rootView;
        this.mCl = mCl;
        this.mHeader = mHeader;
        this.mHeaderSearch = mHeaderSearch;
        this.mRvList = mRvList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZkSearchPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZkSearchPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root from the parent's layout
        // params while still returning the layout's own root, which bind casts; attaching is done
        // by hand below, so attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_zk_search_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZkSearchPictureBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before looking it up, so when a lookup returns null and breaks
        // out, id holds the first missing view in the order mCl, mHeader, mHeaderSearch, mRvList.
        missingId: {
            id = R.id.mCl;
            NestedScrolledLinearLayout mCl = (NestedScrolledLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mCl == null) {
                break missingId;
            }

            id = R.id.mHeader;
            View mHeader = ViewBindings.findChildViewById(rootView, id);
            if (mHeader == null) {
                break missingId;
            }
            HeaderSearchPictureBinding binding_mHeader = HeaderSearchPictureBinding.bind(mHeader);

            id = R.id.mHeaderSearch;
            View mHeaderSearch = ViewBindings.findChildViewById(rootView, id);
            if (mHeaderSearch == null) {
                break missingId;
            }
            HeaderZkSearchTopicBinding binding_mHeaderSearch = HeaderZkSearchTopicBinding.bind(mHeaderSearch);

            id = R.id.mRvList;
            RecyclerView mRvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRvList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, even when all
            // four children were found.
            return new FragmentZkSearchPictureBinding((FrameLayout) rootView, mCl, binding_mHeader,
                    binding_mHeaderSearch, mRvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
