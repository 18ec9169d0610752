/*
 * Holds typed references to the views of the item_top_date_select layout: a LinearLayout root and
 * two TextViews found by id. Callers either inflate the layout through an inflate overload, which
 * always ends in bind, or pass an already inflated view straight to bind. bind looks up each
 * required child and throws with the name of the first one it cannot find, so a returned instance
 * never holds a null field. The fields are final and set once by the private constructor.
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

public final class ItemTopDateSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout mLl;

    @NonNull
    public final TextView mTvDate;

    @NonNull
    public final TextView mTvDateDetail;

    private ItemTopDateSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLl,
            @NonNull TextView mTvDate, @NonNull TextView mTvDateDetail) {
        this.rootView = rootView;
        this.mLl = mLl;
        this.mTvDate = mTvDate;
        this.mTvDateDetail = mTvDateDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopDateSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it,
        // and attachToRoot stays false. When attachToParent is true, the parent must not be null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.item_top_date_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopDateSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the first absent child;
        // if mTvDate exists but mTvDateDetail does not, the message names mTvDateDetail.
        missingId: {
            LinearLayout mLl = (LinearLayout) rootView;

            id = R.id.mTvDate;
            TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
            if (mTvDate == null) {
                break missingId;
            }

            id = R.id.mTvDateDetail;
            TextView mTvDateDetail = ViewBindings.findChildViewById(rootView, id);
            if (mTvDateDetail == null) {
                break missingId;
            }

            return new ItemTopDateSelectBinding((LinearLayout) rootView, mLl, mTvDate,
                    mTvDateDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
