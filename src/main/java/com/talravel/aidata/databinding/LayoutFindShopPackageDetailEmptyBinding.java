/*
 * Binds the layout_find_shop_package_detail_empty layout, whose root is a FrameLayout holding a
 * background ImageView and two TextViews, mTvNoPicture and mTvNoPictureTitle. The inflate
 * overloads produce a root view and pass it to bind. bind resolves the three children in order and
 * returns a binding only when all are present; otherwise it throws, naming the first missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutFindShopPackageDetailEmptyBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so getRoot returns that type, and bind requires the inflated root to
     * be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView mIvBg;

    @NonNull
    public final TextView mTvNoPicture;

    @NonNull
    public final TextView mTvNoPictureTitle;

    /**
     * Private; every argument has already been checked for null by bind.
     */
    private LayoutFindShopPackageDetailEmptyBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView mIvBg, @NonNull TextView mTvNoPicture,
            @NonNull TextView mTvNoPictureTitle) {
        this.rootView = rootView;
        this.mIvBg = mIvBg;
        this.mTvNoPicture = mTvNoPicture;
        this.mTvNoPictureTitle = mTvNoPictureTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFindShopPackageDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFindShopPackageDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without being attached, so that one code path handles both attach
        // choices.
        View root = inflater.inflate(R.layout.layout_find_shop_package_detail_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFindShopPackageDetailEmptyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // The three lookups run as mIvBg, mTvNoPicture, mTvNoPictureTitle. If only the title is
        // missing, id is R.id.mTvNoPictureTitle when the block is left.
        missingId: {
            id = R.id.mIvBg;
            ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
            if (mIvBg == null) {
                break missingId;
            }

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

            // The cast requires a FrameLayout root. Any other root type throws ClassCastException
            // here, even after all children were found.
            return new LayoutFindShopPackageDetailEmptyBinding((FrameLayout) rootView, mIvBg, mTvNoPicture,
                    mTvNoPictureTitle);
        }
        // getResourceName resolves the id recorded before the break into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
