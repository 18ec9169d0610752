/*
 * Holds typed references to the item_def_empty_search_brand layout: a LinearLayout root holding an
 * ImageView and a TextView, with the same ids as the empty-goods item. inflate passes the inflated
 * root to bind. bind finds ivEmpty and tvError in that order and throws a NullPointerException
 * naming the first one it cannot find.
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

public final class ItemDefEmptySearchBrandBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout, matching the layout's root element.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final TextView tvError;

    /**
     * Only bind builds instances, after both lookups succeed.
     */
    private ItemDefEmptySearchBrandBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivEmpty, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDefEmptySearchBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching; the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDefEmptySearchBrandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this layout's root; addView below attaches it
        // only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_def_empty_search_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDefEmptySearchBrandBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        // The two lookups run in field order, so ivEmpty is reported first if both ids are
        // missing.
        missingId: {
            id = R.id.ivEmpty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // Cast to LinearLayout; any other root type throws ClassCastException here.
            return new ItemDefEmptySearchBrandBinding((LinearLayout) rootView, ivEmpty, tvError);
        }
        // getResourceName maps the int id to a package:type/name string so the failure names the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
