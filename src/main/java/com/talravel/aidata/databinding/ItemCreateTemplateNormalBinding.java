/*
 * Holds typed references to the views of the item_create_template_normal layout: an
 * IconFontTextView and three TextViews under a ConstraintLayout. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves mIvDown, tv_item, tv_must_be and the common
 * module's tv_title in that order and builds the instance only once all four are found. Otherwise
 * it throws a NullPointerException naming the first absent id.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemCreateTemplateNormalBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the view a caller adds to a container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * mIvDown is typed as IconFontTextView, so the view under that id must be that class; a plain
     * TextView there would fail with ClassCastException when assigned in bind.
     */
    @NonNull
    public final IconFontTextView mIvDown;

    @NonNull
    public final TextView tvItem;

    @NonNull
    public final TextView tvMustBe;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after all four lookups succeed.
     */
    private ItemCreateTemplateNormalBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconFontTextView mIvDown, @NonNull TextView tvItem, @NonNull TextView tvMustBe,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.mIvDown = mIvDown;
        this.tvItem = tvItem;
        this.tvMustBe = tvMustBe;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateTemplateNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateTemplateNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root itself; the optional attach is
        // done below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_create_template_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreateTemplateNormalBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        // Checks run in the order mIvDown, tv_item, tv_must_be, tv_title. If tv_item and tv_title
        // are both missing, the exception names tv_item.
        missingId: {
            id = R.id.mIvDown;
            IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
            if (mIvDown == null) {
                break missingId;
            }

            // The snake-case ids tv_item and tv_must_be map to the camel-case fields tvItem and
            // tvMustBe.
            id = R.id.tv_item;
            TextView tvItem = ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }

            id = R.id.tv_must_be;
            TextView tvMustBe = ViewBindings.findChildViewById(rootView, id);
            if (tvMustBe == null) {
                break missingId;
            }

            // tv_title is resolved through com.talravel.aidata.common.R, while the other ids come
            // from this module's R.
            id = com.talravel.aidata.common.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Assumes a ConstraintLayout root; another root type throws ClassCastException here.
            return new ItemCreateTemplateNormalBinding((ConstraintLayout) rootView, mIvDown, tvItem,
                    tvMustBe, tvTitle);
        }
        // Runs only after a break; id holds the unresolved resource, named here for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
