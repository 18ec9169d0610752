/*
 * Binds the area selector layout, made of a search field, two RecyclerViews, cancel, confirm and
 * reset labels, a background view and nested container layouts under a ConstraintLayout root.
 * inflate builds the tree detached, then optionally attaches it. bind resolves ten children by id
 * in field order before building the binding. mCl is not looked up but set to the root itself, so
 * it and getRoot return the same object.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;

public final class LayoutAreaSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found through the snake_case id fl_content, the only id in this binding whose name differs
     * from its field.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ConstraintLayout mCl;

    @NonNull
    public final ConstraintLayout mClContent;

    @NonNull
    public final CloseEditText mEtSearch;

    @NonNull
    public final LinearLayout mLlContent;

    @NonNull
    public final RecyclerView mRvFirst;

    @NonNull
    public final RecyclerView mRvSearchList;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final View viewBg;

    private LayoutAreaSelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flContent, @NonNull ConstraintLayout mCl,
            @NonNull ConstraintLayout mClContent, @NonNull CloseEditText mEtSearch,
            @NonNull LinearLayout mLlContent, @NonNull RecyclerView mRvFirst,
            @NonNull RecyclerView mRvSearchList, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvReset, @NonNull View viewBg) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.mCl = mCl;
        this.mClContent = mClContent;
        this.mEtSearch = mEtSearch;
        this.mLlContent = mLlContent;
        this.mRvFirst = mRvFirst;
        this.mRvSearchList = mRvSearchList;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAreaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // A parent-less shortcut; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAreaSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so the view handed to bind is the selector root, never the parent.
        View root = inflater.inflate(R.layout.layout_area_selector, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAreaSelectorBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then names it in the exception.
        int id;
        missingId: {
            // Checked before the root cast, so a layout without fl_content reports fl_content even
            // if the root type is also wrong.
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            // Set between lookups while id still holds R.id.fl_content; a root of another type
            // throws ClassCastException, not the missing-view message.
            ConstraintLayout mCl = (ConstraintLayout) rootView;

            id = R.id.mClContent;
            ConstraintLayout mClContent = ViewBindings.findChildViewById(rootView, id);
            if (mClContent == null) {
                break missingId;
            }

            id = R.id.mEtSearch;
            CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
            if (mEtSearch == null) {
                break missingId;
            }

            id = R.id.mLlContent;
            LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
            if (mLlContent == null) {
                break missingId;
            }

            id = R.id.mRvFirst;
            RecyclerView mRvFirst = ViewBindings.findChildViewById(rootView, id);
            if (mRvFirst == null) {
                break missingId;
            }

            id = R.id.mRvSearchList;
            RecyclerView mRvSearchList = ViewBindings.findChildViewById(rootView, id);
            if (mRvSearchList == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.viewBg;
            // The last lookup; a layout missing both tvReset and viewBg reports only tvReset,
            // since bind stops at the first gap.
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as mCl.
            return new LayoutAreaSelectorBinding((ConstraintLayout) rootView, flContent, mCl,
                    mClContent, mEtSearch, mLlContent, mRvFirst, mRvSearchList, tvCancel, tvConfirm,
                    tvReset, viewBg);
        }
        // For example, a missing search list gives a message ending in ":id/mRvSearchList".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
