/*
 * Gives typed access to the cancel entry and three choice TextViews of the dialog_picker_sex
 * layout, under a FrameLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind checks each child by id in turn, and all four must exist before the binding is
 * constructed. The first one missing causes a NullPointerException carrying that view's resource
 * name.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogPickerSexBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView mTvCancel;

    @NonNull
    public final TextView tvFemaleMale;

    @NonNull
    public final TextView tvMale;

    @NonNull
    public final TextView tvSecret;

    private DialogPickerSexBinding(@NonNull FrameLayout rootView, @NonNull TextView mTvCancel,
            @NonNull TextView tvFemaleMale, @NonNull TextView tvMale, @NonNull TextView tvSecret) {
        this.rootView = rootView;
        this.mTvCancel = mTvCancel;
        this.tvFemaleMale = tvFemaleMale;
        this.tvMale = tvMale;
        this.tvSecret = tvSecret;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickerSexBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent, so the root is neither given layout
        // params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickerSexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false attachToRoot flag makes inflate return the layout root itself, which bind then
        // searches; attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_picker_sex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickerSexBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null lookup breaks out here with id left at the failed view's id, which the code after
        // the block turns into a resource name.
        missingId: {
            id = com.talravel.filter_ease.R.id.mTvCancel;
            TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (mTvCancel == null) {
                break missingId;
            }

            id = R.id.tvFemaleMale;
            TextView tvFemaleMale = ViewBindings.findChildViewById(rootView, id);
            if (tvFemaleMale == null) {
                break missingId;
            }

            id = R.id.tvMale;
            TextView tvMale = ViewBindings.findChildViewById(rootView, id);
            if (tvMale == null) {
                break missingId;
            }

            id = R.id.tvSecret;
            TextView tvSecret = ViewBindings.findChildViewById(rootView, id);
            if (tvSecret == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only now, after tvSecret, the last lookup, has
            // succeeded.
            return new DialogPickerSexBinding((FrameLayout) rootView, mTvCancel, tvFemaleMale,
                    tvMale, tvSecret);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if tvMale is missing, id equals R.id.tvMale and the message ends with its
        // id/tvMale name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
