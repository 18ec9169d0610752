/*
 * Wraps layout fragment_zk_second, whose root FrameLayout is its only bound view. bind does no
 * child lookups: it only checks the view for null and casts it, so the root and mFlSecondContainer
 * are one object.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class FragmentZkSecondBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same instance as rootView, so anything added to this container is added to the root
     * itself.
     */
    @NonNull
    public final FrameLayout mFlSecondContainer;

    private FragmentZkSecondBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout mFlSecondContainer) {
        this.rootView = rootView;
        this.mFlSecondContainer = mFlSecondContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZkSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZkSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root, then adds it only on
        // request; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_zk_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZkSecondBinding bind(@NonNull View rootView) {
        // Casting null does not fail, so without this check a null argument would yield a binding
        // whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout mFlSecondContainer = (FrameLayout) rootView;

        return new FragmentZkSecondBinding((FrameLayout) rootView, mFlSecondContainer);
    }
}
