/*
 * Gives typed access to the cancel, confirm, detail and title TextViews of the
 * dialog_privacy_policy layout, under a ConstraintLayout root. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind resolves the four children by id in a set
 * order and constructs the binding only when all of them exist. The first id not found ends
 * binding with a NullPointerException that carries its resource name.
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

public final class DialogPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView mTvCancel;

    @NonNull
    public final TextView mTvConfirm;

    @NonNull
    public final TextView mTvDetail;

    @NonNull
    public final TextView mTvTitle;

    /**
     * Private; bind is the only caller, so every field refers to a view inside rootView.
     */
    private DialogPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView mTvCancel, @NonNull TextView mTvConfirm, @NonNull TextView mTvDetail,
            @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.mTvCancel = mTvCancel;
        this.mTvConfirm = mTvConfirm;
        this.mTvDetail = mTvDetail;
        this.mTvTitle = mTvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root bind needs, even when a
        // parent is given for layout params. If attachToParent is true, parent cannot be null
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every lookup that returns null breaks here, and id then identifies that view; the block
        // completes normally only in that case.
        missingId: {
            id = com.talravel.filter_ease.R.id.mTvCancel;
            TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (mTvCancel == null) {
                break missingId;
            }

            id = R.id.mTvConfirm;
            TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (mTvConfirm == null) {
                break missingId;
            }

            id = com.talravel.filter_ease.R.id.mTvDetail;
            TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
            if (mTvDetail == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, mTvCancel,
                    mTvConfirm, mTvDetail, mTvTitle);
        }
        // Example: with mTvTitle absent, the three earlier checks pass, id equals R.id.mTvTitle,
        // and that resource's full name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
