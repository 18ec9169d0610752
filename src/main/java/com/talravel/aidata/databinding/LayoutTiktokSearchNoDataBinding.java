/*
 * Binds the search no-data layout, whose root LinearLayout doubles as the llNoData field and which
 * holds one required TextView, mTvTitle. inflate builds the tree and always passes it to bind,
 * which throws if the title is missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutTiktokSearchNoDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final TextView mTvTitle;

    private LayoutTiktokSearchNoDataBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout llNoData, @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.llNoData = llNoData;
        this.mTvTitle = mTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTiktokSearchNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTiktokSearchNoDataBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; addView does so only when asked, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.layout_tiktok_search_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById looks only among the root's descendants, so the root is taken by cast
     * instead, which also requires the layout's root to be a LinearLayout. llNoData and getRoot
     * therefore return the same view.
     */
    @NonNull
    public static LayoutTiktokSearchNoDataBinding bind(@NonNull View rootView) {
        // The root view itself is llNoData.
        LinearLayout llNoData = (LinearLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            return new LayoutTiktokSearchNoDataBinding((LinearLayout) rootView, llNoData, mTvTitle);
        }
        // Reached only when mTvTitle is missing, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
