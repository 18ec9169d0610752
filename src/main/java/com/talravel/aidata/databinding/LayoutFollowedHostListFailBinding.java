/*
 * Binds layout_followed_host_list_fail, a ConstraintLayout root with a single required ImageView,
 * mIvBg. inflate builds the view and delegates to bind, which returns a binding only if that image
 * is found. Otherwise bind throws a NullPointerException naming the id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutFollowedHostListFailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mIvBg;

    /**
     * Only bind constructs this, after the image lookup succeeds.
     */
    private LayoutFollowedHostListFailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mIvBg) {
        this.rootView = rootView;
        this.mIvBg = mIvBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFollowedHostListFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFollowedHostListFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and, if requested, added to parent afterwards; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_followed_host_list_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFollowedHostListFailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // With only one lookup, the failure path can only ever report R.id.mIvBg.
        missingId: {
            id = R.id.mIvBg;
            ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
            if (mIvBg == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout.
            return new LayoutFollowedHostListFailBinding((ConstraintLayout) rootView, mIvBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
