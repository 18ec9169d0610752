/*
 * Binds the tips-toast layout: bind finds an ImageView and a TextView under the ConstraintLayout
 * root and stores them, and both inflate overloads lead to bind. Nothing is shown or styled here;
 * the object only holds references.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutTipsToastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mIvIcon;

    @NonNull
    public final TextView mTvTips;

    private LayoutTipsToastBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvIcon,
                                   @NonNull TextView mTvTips) {
        this.rootView = rootView;
        this.mIvIcon = mIvIcon;
        this.mTvTips = mTvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTipsToastBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root's layout params are not set from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTipsToastBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. addView attaches the root only when requested, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_tips_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTipsToastBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            // mIvIcon is checked first, so when both views are missing the error names mIvIcon.
            id = R.id.mIvIcon;
            ImageView mIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (mIvIcon == null) {
                break missingId;
            }

            id = R.id.mTvTips;
            TextView mTvTips = ViewBindings.findChildViewById(rootView, id);
            if (mTvTips == null) {
                break missingId;
            }

            // Succeeds only if the root element is a ConstraintLayout; otherwise the cast throws a
            // ClassCastException.
            return new LayoutTipsToastBinding((ConstraintLayout) rootView, mIvIcon, mTvTips);
        }
        // id holds whichever lookup failed before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
