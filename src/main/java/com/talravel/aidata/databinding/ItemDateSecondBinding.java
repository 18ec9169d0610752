/*
 * Wraps the item_date_second layout, whose root is a single TextView. bind stores that one view as
 * both the root and tvTitle, with no child lookup.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ItemDateSecondBinding implements ViewBinding {
    /**
     * Holds the same object as tvTitle.
     */
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTitle;

    private ItemDateSecondBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDateSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDateSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the TextView root itself is returned; a non-null parent is
        // required when attachToParent is true.
        View root = inflater.inflate(R.layout.item_date_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDateSecondBinding bind(@NonNull View rootView) {
        // A null root gets a NullPointerException labelled "rootView", since there is no lookup
        // here that would report a missing view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout has no children, so the root doubles as tvTitle; a root of any other type
        // throws ClassCastException.
        TextView tvTitle = (TextView) rootView;

        return new ItemDateSecondBinding((TextView) rootView, tvTitle);
    }
}
