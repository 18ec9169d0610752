/*
 * Binds the popup_window_double_list_rank layout to typed fields: a dropdown panel, two
 * RecyclerViews and a background view, plus the root itself. inflate builds the tree without
 * attaching it, optionally adds it to the given parent, and passes the root to bind; bind can also
 * be called on an existing tree. The root is cast to ConstraintLayout and stored twice, as the
 * private rootView returned by getRoot and as the public mCl, so both refer to the same object.
 * The four children are looked up in order, and the first missing one ends binding with a
 * NullPointerException naming its ID.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.DropdownPanelLayout;

public final class PopupWindowDoubleListRankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mCl;

    @NonNull
    public final DropdownPanelLayout mDropdownPanel;

    @NonNull
    public final RecyclerView mRvListFirst;

    @NonNull
    public final RecyclerView mRvListSecond;

    @NonNull
    public final View viewBg;

    /**
     * Private so that only bind, after its null checks, can build an instance.
     */
    private PopupWindowDoubleListRankBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mCl, @NonNull DropdownPanelLayout mDropdownPanel,
            @NonNull RecyclerView mRvListFirst, @NonNull RecyclerView mRvListSecond,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.mCl = mCl;
        this.mDropdownPanel = mDropdownPanel;
        this.mRvListFirst = mRvListFirst;
        this.mRvListSecond = mRvListSecond;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowDoubleListRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowDoubleListRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root instead of parent; attaching is
        // done separately below, and needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_window_double_list_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowDoubleListRankBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // The root is cast rather than looked up because findChildViewById searches only below
            // the view it is given; a root that is not a ConstraintLayout fails here with
            // ClassCastException before any child is checked.
            ConstraintLayout mCl = (ConstraintLayout) rootView;

            id = R.id.mDropdownPanel;
            DropdownPanelLayout mDropdownPanel = ViewBindings.findChildViewById(rootView, id);
            if (mDropdownPanel == null) {
                break missingId;
            }

            id = R.id.mRvListFirst;
            RecyclerView mRvListFirst = ViewBindings.findChildViewById(rootView, id);
            if (mRvListFirst == null) {
                break missingId;
            }

            id = R.id.mRvListSecond;
            RecyclerView mRvListSecond = ViewBindings.findChildViewById(rootView, id);
            if (mRvListSecond == null) {
                break missingId;
            }

            id = R.id.viewBg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            return new PopupWindowDoubleListRankBinding((ConstraintLayout) rootView, mCl,
                    mDropdownPanel, mRvListFirst, mRvListSecond, viewBg);
        }
        // id still holds the lookup that broke out, e.g. R.id.mRvListSecond when the panel and
        // first list were found but the second list was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
