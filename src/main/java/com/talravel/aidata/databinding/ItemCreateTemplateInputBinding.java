/*
 * Holds typed references to the views of the item_create_template_input layout: an EditText and
 * three TextViews under a ConstraintLayout root. inflate creates the layout and hands its root to
 * bind. bind resolves each child by id and constructs the instance, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemCreateTemplateInputBinding implements ViewBinding {
    /**
     * The layout root, returned from getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * mEtInput is the only editable view here and is exposed as an EditText.
     */
    @NonNull
    public final EditText mEtInput;

    @NonNull
    public final TextView tvMustBe;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWordCount;

    /**
     * Private; instances come only from bind, so every field refers to a view that was found.
     */
    private ItemCreateTemplateInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText mEtInput, @NonNull TextView tvMustBe, @NonNull TextView tvTitle,
            @NonNull TextView tvWordCount) {
        this.rootView = rootView;
        this.mEtInput = mEtInput;
        this.tvMustBe = tvMustBe;
        this.tvTitle = tvTitle;
        this.tvWordCount = tvWordCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateTemplateInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateTemplateInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the root view itself; attaching then happens below, which
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_create_template_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreateTemplateInputBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.mEtInput;
            EditText mEtInput = ViewBindings.findChildViewById(rootView, id);
            if (mEtInput == null) {
                break missingId;
            }

            // The resource id tv_must_be is snake case while the field is tvMustBe; renaming the
            // id in the layout means changing this lookup.
            id = R.id.tv_must_be;
            TextView tvMustBe = ViewBindings.findChildViewById(rootView, id);
            if (tvMustBe == null) {
                break missingId;
            }

            // Unlike the other three ids, tv_title is taken from com.talravel.aidata.common.R, so
            // the layout's title view must carry that module's id.
            id = com.talravel.aidata.common.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWordCount;
            TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWordCount == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new ItemCreateTemplateInputBinding((ConstraintLayout) rootView, mEtInput,
                    tvMustBe, tvTitle, tvWordCount);
        }
        // getResourceName converts the int id to its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
