/*
 * Gives typed access to the four TextViews of the dialog_pick_word_type layout, whose root is a
 * FrameLayout. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * every child by id in a fixed order and constructs the binding only once all four are found. The
 * first id that cannot be found stops binding with a NullPointerException naming that resource, so
 * a caller never gets a partly filled binding.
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

public final class DialogPickWordTypeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView mTvCancel;

    @NonNull
    public final TextView mTvHot;

    @NonNull
    public final TextView mTvNew;

    @NonNull
    public final TextView mTvRise;

    private DialogPickWordTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView mTvCancel,
            @NonNull TextView mTvHot, @NonNull TextView mTvNew, @NonNull TextView mTvRise) {
        this.rootView = rootView;
        this.mTvCancel = mTvCancel;
        this.mTvHot = mTvHot;
        this.mTvNew = mTvNew;
        this.mTvRise = mTvRise;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickWordTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickWordTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root, which bind
        // needs, rather than parent; parent still supplies layout params. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_pick_word_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickWordTypeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = com.talravel.filter_ease.R.id.mTvCancel;
            TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (mTvCancel == null) {
                break missingId;
            }

            id = R.id.mTvHot;
            TextView mTvHot = ViewBindings.findChildViewById(rootView, id);
            if (mTvHot == null) {
                break missingId;
            }

            id = R.id.mTvNew;
            TextView mTvNew = ViewBindings.findChildViewById(rootView, id);
            if (mTvNew == null) {
                break missingId;
            }

            id = R.id.mTvRise;
            TextView mTvRise = ViewBindings.findChildViewById(rootView, id);
            if (mTvRise == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException if
            // the layout root is not a FrameLayout.
            return new DialogPickWordTypeBinding((FrameLayout) rootView, mTvCancel, mTvHot, mTvNew,
                    mTvRise);
        }
        // Example: if mTvNew is absent, id still holds R.id.mTvNew, so the message ends with that
        // resource's full package:id/mTvNew name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
