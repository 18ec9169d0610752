/*
 * Holds typed references to the views of the pop_window_tip layout so callers reach them without
 * repeated lookups. An instance comes from one of the two inflate overloads, which build the view
 * tree and pass its root to bind, or from bind called on a tree that is already inflated. bind
 * resolves five child views by ID and only then calls the private constructor, so every public
 * field of a returned instance is non-null. The root must be a ConstraintLayout, and the text
 * view's ID comes from the com.talravel.filter_ease R class rather than this package's.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SquareView;

public final class PopWindowTipBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which is how the ViewBinding interface hands
     * the whole tree to whatever hosts it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout cvContent;

    @NonNull
    public final ConstraintLayout mClQuestion;

    @NonNull
    public final RelativeLayout mRlContent;

    @NonNull
    public final TextView mTvDetail;

    @NonNull
    public final SquareView svUp;

    /**
     * Private so bind is the only caller, and bind passes only views it has already checked for
     * null.
     */
    private PopWindowTipBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cvContent,
            @NonNull ConstraintLayout mClQuestion, @NonNull RelativeLayout mRlContent,
            @NonNull TextView mTvDetail, @NonNull SquareView svUp) {
        this.rootView = rootView;
        this.cvContent = cvContent;
        this.mClQuestion = mClQuestion;
        this.mRlContent = mRlContent;
        this.mTvDetail = mTvDetail;
        this.svUp = svUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopWindowTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopWindowTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return this layout's root rather than
        // parent, which bind needs; parent still supplies layout params. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.pop_window_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopWindowTipBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.cvContent;
            LinearLayout cvContent = ViewBindings.findChildViewById(rootView, id);
            if (cvContent == null) {
                break missingId;
            }

            id = R.id.mClQuestion;
            ConstraintLayout mClQuestion = ViewBindings.findChildViewById(rootView, id);
            if (mClQuestion == null) {
                break missingId;
            }

            id = R.id.mRlContent;
            RelativeLayout mRlContent = ViewBindings.findChildViewById(rootView, id);
            if (mRlContent == null) {
                break missingId;
            }

            // This ID belongs to another R class, so a missing view here is reported under that
            // package's resource name.
            id = com.talravel.filter_ease.R.id.mTvDetail;
            TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
            if (mTvDetail == null) {
                break missingId;
            }

            id = R.id.svUp;
            SquareView svUp = ViewBindings.findChildViewById(rootView, id);
            if (svUp == null) {
                break missingId;
            }

            return new PopWindowTipBinding((ConstraintLayout) rootView, cvContent, mClQuestion,
                    mRlContent, mTvDetail, svUp);
        }
        // Reached only through a break, with id holding the first lookup that failed; for example,
        // if cvContent is found but mClQuestion is not, getResourceName turns R.id.mClQuestion
        // into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
