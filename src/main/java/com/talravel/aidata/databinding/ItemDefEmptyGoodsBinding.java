/*
 * Holds typed references to the item_def_empty_goods layout: a LinearLayout root containing an
 * ImageView and a TextView. inflate creates the layout and passes its root to bind. bind finds
 * ivEmpty and then tvError, and throws a NullPointerException naming whichever is missing first.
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

public final class ItemDefEmptyGoodsBinding implements ViewBinding {
    /**
     * Typed as LinearLayout here, unlike the ConstraintLayout roots of other item layouts; getRoot
     * returns it as that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final TextView tvError;

    /**
     * Private; bind calls it only after both views are found.
     */
    private ItemDefEmptyGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
            @NonNull TextView tvError) {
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
    public static ItemDefEmptyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and returns the detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDefEmptyGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the LinearLayout root rather than the parent; attaching is
        // manual below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_def_empty_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDefEmptyGoodsBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        // ivEmpty is checked before tvError, so with both absent the message names ivEmpty.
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

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ItemDefEmptyGoodsBinding((LinearLayout) rootView, ivEmpty, tvError);
        }
        // Converts the unresolved id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
