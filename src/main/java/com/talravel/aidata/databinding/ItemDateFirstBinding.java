/*
 * Wraps the item_date_first layout, whose root is itself a single TextView. There is no child
 * lookup: bind casts the root and stores it twice, as both the root and tvTitle.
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

public final class ItemDateFirstBinding implements ViewBinding {
    /**
     * Holds the same object as tvTitle.
     */
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTitle;

    private ItemDateFirstBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDateFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDateFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the TextView itself; attachToParent true
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_date_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDateFirstBinding bind(@NonNull View rootView) {
        // Guards the explicit null case with a named NullPointerException, since there is no id
        // lookup to fail on.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the title, so tvTitle and rootView end up as the same TextView; a
        // non-TextView root throws ClassCastException.
        TextView tvTitle = (TextView) rootView;

        return new ItemDateFirstBinding((TextView) rootView, tvTitle);
    }
}
