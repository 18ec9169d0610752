/*
 * Wraps the item_top_filter layout, whose root is a single AutoFitTextView. The one public field
 * and getRoot() therefore refer to the same view. bind does no id lookup, so it cannot report a
 * missing child; it can only fail on a null or wrongly typed root.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.AutoFitTextView;

import java.util.Objects;

public final class ItemTopFilterBinding implements ViewBinding {
    @NonNull
    private final AutoFitTextView rootView;

    @NonNull
    public final AutoFitTextView mTvCategoryName;

    private ItemTopFilterBinding(@NonNull AutoFitTextView rootView,
            @NonNull AutoFitTextView mTvCategoryName) {
        this.rootView = rootView;
        this.mTvCategoryName = mTvCategoryName;
    }

    @Override
    @NonNull
    public AutoFitTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_top_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopFilterBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message rootView. A non-null view that
        // is not an AutoFitTextView fails at the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        AutoFitTextView mTvCategoryName = (AutoFitTextView) rootView;

        return new ItemTopFilterBinding((AutoFitTextView) rootView, mTvCategoryName);
    }
}
