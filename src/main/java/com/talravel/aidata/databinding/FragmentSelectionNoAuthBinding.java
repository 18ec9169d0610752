/*
 * Binds the fragment_selection_no_auth layout, which has a NestedScrollView root, to one ImageView
 * and two plain Views. Both inflate overloads end in bind. bind finds the three views by ID in the
 * order mIvNoAuth, mViewBg, mViewWhite, then returns the binding or throws with the first ID that
 * was not found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentSelectionNoAuthBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView mIvNoAuth;

    /**
     * Both plain View fields accept any view class under their IDs, since bind only checks for
     * presence.
     */
    @NonNull
    public final View mViewBg;

    @NonNull
    public final View mViewWhite;

    /**
     * Private, so a binding can only be made through bind after all three lookups have succeeded.
     */
    private FragmentSelectionNoAuthBinding(@NonNull NestedScrollView rootView,
                                           @NonNull ImageView mIvNoAuth, @NonNull View mViewBg,
                                           @NonNull View mViewWhite) {
        this.rootView = rootView;
        this.mIvNoAuth = mIvNoAuth;
        this.mViewBg = mViewBg;
        this.mViewWhite = mViewWhite;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectionNoAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // A binding created this way is detached, and its root's layout_ attributes are not
        // resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectionNoAuthBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_selection_no_auth, parent, false);
        // attachToParent set to true with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectionNoAuthBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // A break from any check lands on the error path with id set to the ID of that check; if
        // mIvNoAuth is missing, the later two are never looked up.
        missingId: {
            id = R.id.mIvNoAuth;
            ImageView mIvNoAuth = ViewBindings.findChildViewById(rootView, id);
            if (mIvNoAuth == null) {
                break missingId;
            }

            id = R.id.mViewBg;
            View mViewBg = ViewBindings.findChildViewById(rootView, id);
            if (mViewBg == null) {
                break missingId;
            }

            id = R.id.mViewWhite;
            View mViewWhite = ViewBindings.findChildViewById(rootView, id);
            if (mViewWhite == null) {
                break missingId;
            }

            // The root must be a NestedScrollView, or this cast throws ClassCastException after
            // all three views were found.
            return new FragmentSelectionNoAuthBinding((NestedScrollView) rootView, mIvNoAuth, mViewBg,
                    mViewWhite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
