/*
 * Gives typed access to six TextViews of the dialog_picker_profession layout, a cancel entry and
 * five option entries, under a FrameLayout root. inflate creates the tree from the layout resource
 * and passes its root to bind. bind resolves the children by id in a fixed order and constructs
 * the binding only when every lookup succeeds. A missing child ends binding with a
 * NullPointerException naming it, and the fields never change after construction.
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

public final class DialogPickerProfessionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView mTvCancel;

    @NonNull
    public final TextView tvAdmin;

    @NonNull
    public final TextView tvDesigner;

    @NonNull
    public final TextView tvMarketer;

    @NonNull
    public final TextView tvOperators;

    @NonNull
    public final TextView tvPlanner;

    /**
     * Private, so instances come only from bind, which makes sure every argument was found in the
     * same tree.
     */
    private DialogPickerProfessionBinding(@NonNull FrameLayout rootView,
            @NonNull TextView mTvCancel, @NonNull TextView tvAdmin, @NonNull TextView tvDesigner,
            @NonNull TextView tvMarketer, @NonNull TextView tvOperators,
            @NonNull TextView tvPlanner) {
        this.rootView = rootView;
        this.mTvCancel = mTvCancel;
        this.tvAdmin = tvAdmin;
        this.tvDesigner = tvDesigner;
        this.tvMarketer = tvMarketer;
        this.tvOperators = tvOperators;
        this.tvPlanner = tvPlanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickerProfessionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is unattached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickerProfessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the layout root instead of parent.
        // Attaching, when asked, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_picker_profession, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickerProfessionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in the order listed and stop at the first null, so when several views are
        // missing only the earliest is reported. Example: with tvDesigner and tvPlanner both
        // absent, the break happens at tvDesigner and the message names that id.
        missingId: {
            id = com.talravel.filter_ease.R.id.mTvCancel;
            TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (mTvCancel == null) {
                break missingId;
            }

            id = R.id.tvAdmin;
            TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
            if (tvAdmin == null) {
                break missingId;
            }

            id = R.id.tvDesigner;
            TextView tvDesigner = ViewBindings.findChildViewById(rootView, id);
            if (tvDesigner == null) {
                break missingId;
            }

            id = R.id.tvMarketer;
            TextView tvMarketer = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketer == null) {
                break missingId;
            }

            id = R.id.tvOperators;
            TextView tvOperators = ViewBindings.findChildViewById(rootView, id);
            if (tvOperators == null) {
                break missingId;
            }

            id = R.id.tvPlanner;
            TextView tvPlanner = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanner == null) {
                break missingId;
            }

            // Only reached when all six views were found; the cast fails with ClassCastException
            // if the root is not a FrameLayout.
            return new DialogPickerProfessionBinding((FrameLayout) rootView, mTvCancel, tvAdmin,
                    tvDesigner, tvMarketer, tvOperators, tvPlanner);
        }
        // getResourceName converts the numeric id left by the failed lookup into its readable
        // package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
