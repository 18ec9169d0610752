/*
 * Holds typed references to the views of the item_compilation_album layout: a ConstraintLayout
 * root holding four ImageViews and two TextViews. The inflate overloads inflate that layout and
 * pass its root to bind. bind finds each child by id in a fixed order and builds the instance
 * through the private constructor. If any one id is absent, bind throws a NullPointerException
 * naming it, so no instance ever holds a null view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemCompilationAlbumBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which is what a caller adds to a parent or hands to a list
     * holder.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three blogger image fields are separate views looked up by distinct ids, not a list, so
     * each is set up on its own.
     */
    @NonNull
    public final ImageView ivBloggerOne;

    @NonNull
    public final ImageView ivBloggerThree;

    @NonNull
    public final ImageView ivBloggerTwo;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private ItemCompilationAlbumBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBloggerOne, @NonNull ImageView ivBloggerThree,
            @NonNull ImageView ivBloggerTwo, @NonNull ImageView ivCover, @NonNull TextView tvCount,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBloggerOne = ivBloggerOne;
        this.ivBloggerThree = ivBloggerThree;
        this.ivBloggerTwo = ivBloggerTwo;
        this.ivCover = ivCover;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompilationAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root is returned unattached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompilationAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root itself; when attachToParent is
        // true, the explicit addView below attaches it and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_compilation_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompilationAlbumBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        // The checks run in field order, so ivBloggerThree is checked before ivBloggerTwo. If both
        // are missing, the exception names ivBloggerThree.
        missingId: {
            id = R.id.ivBloggerOne;
            ImageView ivBloggerOne = ViewBindings.findChildViewById(rootView, id);
            if (ivBloggerOne == null) {
                break missingId;
            }

            id = R.id.ivBloggerThree;
            ImageView ivBloggerThree = ViewBindings.findChildViewById(rootView, id);
            if (ivBloggerThree == null) {
                break missingId;
            }

            id = R.id.ivBloggerTwo;
            ImageView ivBloggerTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivBloggerTwo == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // This id comes from com.talravel.aidata.common.R, not this module's R, so the
            // layout's title view must carry the common module's tvTitle id.
            id = com.talravel.aidata.common.R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so a layout whose root has another type fails
            // here with ClassCastException, after all child lookups have passed.
            return new ItemCompilationAlbumBinding((ConstraintLayout) rootView, ivBloggerOne,
                    ivBloggerThree, ivBloggerTwo, ivCover, tvCount, tvTitle);
        }
        // Reached only by a break; id then holds the resource id whose lookup returned null, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
