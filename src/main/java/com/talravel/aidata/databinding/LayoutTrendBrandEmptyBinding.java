/*
 * Binds the empty-brand-trend layout, holding an ImageView and a TextView found under a
 * LinearLayout root. inflate produces the tree, and bind checks both views and throws when one is
 * absent. A returned object therefore always has both fields set.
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

public final class LayoutTrendBrandEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mIvPicture;

    @NonNull
    public final TextView mTvSubscribe;

    private LayoutTrendBrandEmptyBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView mIvPicture, @NonNull TextView mTvSubscribe) {
        this.rootView = rootView;
        this.mIvPicture = mIvPicture;
        this.mTvSubscribe = mTvSubscribe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTrendBrandEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTrendBrandEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView after inflation, and only when asked; parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.layout_trend_brand_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTrendBrandEmptyBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            // mIvPicture is tried first, so if both views are missing only its id appears in the
            // error.
            id = R.id.mIvPicture;
            ImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
            if (mIvPicture == null) {
                break missingId;
            }

            id = R.id.mTvSubscribe;
            TextView mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (mTvSubscribe == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout; otherwise the cast throws.
            return new LayoutTrendBrandEmptyBinding((LinearLayout) rootView, mIvPicture, mTvSubscribe);
        }
        // Looks up the readable resource name of the id that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
