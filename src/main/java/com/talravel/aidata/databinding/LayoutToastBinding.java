/*
 * Binds the toast layout, whose root ConstraintLayout is itself the mClToast field and which
 * contains one required TextView, mTvTips. bind takes the root by cast and looks up only the text
 * view, throwing if it is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutToastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mClToast;

    @NonNull
    public final TextView mTvTips;

    private LayoutToastBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout mClToast, @NonNull TextView mTvTips) {
        this.rootView = rootView;
        this.mClToast = mClToast;
        this.mTvTips = mTvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root. addView attaches it only when attachToParent is true,
        // and then parent must not be null.
        View root = inflater.inflate(R.layout.layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches only below the root, so the root's own view is taken by cast
     * instead. getRoot and mClToast therefore return the same ConstraintLayout.
     */
    @NonNull
    public static LayoutToastBinding bind(@NonNull View rootView) {
        // The root view itself is mClToast.
        ConstraintLayout mClToast = (ConstraintLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.mTvTips;
            TextView mTvTips = ViewBindings.findChildViewById(rootView, id);
            if (mTvTips == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as mClToast.
            return new LayoutToastBinding((ConstraintLayout) rootView, mClToast, mTvTips);
        }
        // Only one lookup can fail here, so the message always names mTvTips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
