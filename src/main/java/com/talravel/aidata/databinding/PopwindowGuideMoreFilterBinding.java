/*
 * Binds the popwindow_guide_more_filter layout, whose root ConstraintLayout also serves as the
 * public mClMoreFilter, to a LinearLayout, a SquareView and a TextView. inflate creates the tree
 * unattached, attaches it to parent only when asked, and hands the root to bind. bind casts the
 * root first, then resolves the three children by ID in order, failing with a NullPointerException
 * that names the first absent one. The TextView's ID is read from the com.talravel.filter_ease R
 * class, unlike the others.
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

public final class PopwindowGuideMoreFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mClMoreFilter;

    @NonNull
    public final LinearLayout mLlContent;

    @NonNull
    public final SquareView mSvUp;

    @NonNull
    public final TextView mTvDetail;

    /**
     * Private so every instance comes from bind with all views already verified.
     */
    private PopwindowGuideMoreFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mClMoreFilter, @NonNull LinearLayout mLlContent,
            @NonNull SquareView mSvUp, @NonNull TextView mTvDetail) {
        this.rootView = rootView;
        this.mClMoreFilter = mClMoreFilter;
        this.mLlContent = mLlContent;
        this.mSvUp = mSvUp;
        this.mTvDetail = mTvDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwindowGuideMoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwindowGuideMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using false here means the inflater returns the layout root itself; when attachToParent
        // is true the caller must supply a non-null parent for addView.
        View root = inflater.inflate(R.layout.popwindow_guide_more_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwindowGuideMoreFilterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // The root has to be taken by cast, since findChildViewById does not match the view it
            // is called on; a non-ConstraintLayout root throws ClassCastException at this point.
            ConstraintLayout mClMoreFilter = (ConstraintLayout) rootView;

            id = R.id.mLlContent;
            LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
            if (mLlContent == null) {
                break missingId;
            }

            id = R.id.mSvUp;
            SquareView mSvUp = ViewBindings.findChildViewById(rootView, id);
            if (mSvUp == null) {
                break missingId;
            }

            // Because this ID is from a different R class, the error path reports it under that
            // package's name.
            id = com.talravel.filter_ease.R.id.mTvDetail;
            TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
            if (mTvDetail == null) {
                break missingId;
            }

            return new PopwindowGuideMoreFilterBinding((ConstraintLayout) rootView, mClMoreFilter,
                    mLlContent, mSvUp, mTvDetail);
        }
        // id is whichever lookup broke out, e.g. R.id.mSvUp when mLlContent was found but the
        // SquareView was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
