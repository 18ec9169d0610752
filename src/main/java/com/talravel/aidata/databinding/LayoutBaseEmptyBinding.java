/*
 * Binds the base empty-state layout: a LinearLayout root with a background image and two text
 * labels. inflate produces the tree and passes it to bind. bind finds the image and both labels by
 * id and sets mLl to the root itself. It then returns the binding, or throws naming the first id
 * it could not find.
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

public final class LayoutBaseEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mIvBg;

    /**
     * The root LinearLayout under a second name; getRoot() and mLl return the same object.
     */
    @NonNull
    public final LinearLayout mLl;

    @NonNull
    public final TextView mTvNoPicture;

    @NonNull
    public final TextView mTvNoPictureTitle;

    private LayoutBaseEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvBg,
            @NonNull LinearLayout mLl, @NonNull TextView mTvNoPicture,
            @NonNull TextView mTvNoPictureTitle) {
        this.rootView = rootView;
        this.mIvBg = mIvBg;
        this.mLl = mLl;
        this.mTvNoPicture = mTvNoPicture;
        this.mTvNoPictureTitle = mTvNoPictureTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBaseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root stays detached and its layout_ attributes have no parent
        // to turn into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached during inflation, so bind is always handed this layout's own root.
        View root = inflater.inflate(R.layout.layout_base_empty, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBaseEmptyBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.mIvBg;
            ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
            if (mIvBg == null) {
                break missingId;
            }

            // Cast between lookups while id still holds R.id.mIvBg; a root of another type throws
            // ClassCastException instead of the missing-view message.
            LinearLayout mLl = (LinearLayout) rootView;

            id = R.id.mTvNoPicture;
            TextView mTvNoPicture = ViewBindings.findChildViewById(rootView, id);
            if (mTvNoPicture == null) {
                break missingId;
            }

            id = R.id.mTvNoPictureTitle;
            TextView mTvNoPictureTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvNoPictureTitle == null) {
                break missingId;
            }

            // Reached only after mIvBg and both labels were found; each break bypasses it.
            return new LayoutBaseEmptyBinding((LinearLayout) rootView, mIvBg, mLl, mTvNoPicture,
                    mTvNoPictureTitle);
        }
        // For example, a layout missing the title label fails with a name ending in
        // ":id/mTvNoPictureTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
