/*
 * Binds the bottom tips-guide layout, resolving a LinearLayout, a SquareView and a TextView below
 * a ConstraintLayout root into final public fields. inflate always produces the tree unattached
 * and passes it to bind. bind either returns a fully populated object or throws a
 * NullPointerException naming the first absent id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SquareView;

public final class LayoutTipsGuideBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout mLlCollectContent;

    @NonNull
    public final SquareView mSvCollect;

    @NonNull
    public final TextView mTvCollectTips;

    private LayoutTipsGuideBottomBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull LinearLayout mLlCollectContent, @NonNull SquareView mSvCollect,
                                         @NonNull TextView mTvCollectTips) {
        this.rootView = rootView;
        this.mLlCollectContent = mLlCollectContent;
        this.mSvCollect = mSvCollect;
        this.mTvCollectTips = mTvCollectTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTipsGuideBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTipsGuideBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving a parent without attaching still lets the root's layout params match the parent
        // type. attachToParent true with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.layout_tips_guide_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTipsGuideBottomBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // The labelled block lets any failed lookup jump straight to the shared error path. For
        // example, a layout lacking mSvCollect breaks with id set to R.id.mSvCollect after
        // mLlCollectContent was found.
        missingId:
        {
            id = R.id.mLlCollectContent;
            LinearLayout mLlCollectContent = ViewBindings.findChildViewById(rootView, id);
            if (mLlCollectContent == null) {
                break missingId;
            }

            id = R.id.mSvCollect;
            SquareView mSvCollect = ViewBindings.findChildViewById(rootView, id);
            if (mSvCollect == null) {
                break missingId;
            }

            id = R.id.mTvCollectTips;
            TextView mTvCollectTips = ViewBindings.findChildViewById(rootView, id);
            if (mTvCollectTips == null) {
                break missingId;
            }

            return new LayoutTipsGuideBottomBinding((ConstraintLayout) rootView, mLlCollectContent,
                    mSvCollect, mTvCollectTips);
        }
        // Resolves the failed id to its resource name, such as one ending in id/mTvCollectTips, to
        // build the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
