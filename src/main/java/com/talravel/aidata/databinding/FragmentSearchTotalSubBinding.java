/*
 * Binds the fragment_search_total_sub layout, which has a ConstraintLayout root, to one
 * RecyclerView and one TextView. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds both views by ID and builds the binding, or throws with the first ID it could
 * not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentSearchTotalSubBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView mRvList;

    @NonNull
    public final TextView mTvCheckMore;

    private FragmentSearchTotalSubBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull RecyclerView mRvList,
                                          @NonNull TextView mTvCheckMore) {
        this.rootView = rootView;
        this.mRvList = mRvList;
        this.mTvCheckMore = mTvCheckMore;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchTotalSubBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes stay unapplied until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchTotalSubBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching by hand afterwards keeps the
        // returned view the layout's own ConstraintLayout, which bind casts.
        View root = inflater.inflate(R.layout.fragment_search_total_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchTotalSubBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // mRvList is checked before mTvCheckMore, so when both are missing the error names
        // mRvList.
        missingId: {
            id = R.id.mRvList;
            RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
            if (mRvList == null) {
                break missingId;
            }

            id = R.id.mTvCheckMore;
            TextView mTvCheckMore = ViewBindings.findChildViewById(rootView, id);
            if (mTvCheckMore == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a ConstraintLayout; this
            // happens only after both lookups have succeeded.
            return new FragmentSearchTotalSubBinding((ConstraintLayout) rootView, mRvList,
                    mTvCheckMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
