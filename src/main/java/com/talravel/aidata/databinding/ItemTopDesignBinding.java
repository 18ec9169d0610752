/*
 * Binds the item_top_design layout, whose ConstraintLayout root must contain eight id-tagged
 * children: a CircleView, a nested ConstraintLayout, four RoundImageViews and two TextViews. Both
 * inflate overloads build the layout and hand it to bind. bind resolves the children one by one
 * and stops at the first one that is absent. Only when all eight resolve does it call the private
 * constructor, so each public field of a returned binding is non-null. The binding only keeps
 * references and changes no view state itself.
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
import com.talravel.aidata.common.widget.CircleView;
import com.talravel.aidata.common.widget.RoundImageView;

public final class ItemTopDesignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleView mCVColor;

    @NonNull
    public final ConstraintLayout mClImg;

    /**
     * The four image fields are resolved in the order Four, One, Three, Two, not by number. That
     * order decides which id is reported when several are absent.
     */
    @NonNull
    public final RoundImageView mIvFour;

    @NonNull
    public final RoundImageView mIvOne;

    @NonNull
    public final RoundImageView mIvThree;

    @NonNull
    public final RoundImageView mIvTwo;

    @NonNull
    public final TextView mTvDesignTitle;

    @NonNull
    public final TextView mTvUpdateMessage;

    private ItemTopDesignBinding(@NonNull ConstraintLayout rootView, @NonNull CircleView mCVColor,
            @NonNull ConstraintLayout mClImg, @NonNull RoundImageView mIvFour,
            @NonNull RoundImageView mIvOne, @NonNull RoundImageView mIvThree,
            @NonNull RoundImageView mIvTwo, @NonNull TextView mTvDesignTitle,
            @NonNull TextView mTvUpdateMessage) {
        this.rootView = rootView;
        this.mCVColor = mCVColor;
        this.mClImg = mClImg;
        this.mIvFour = mIvFour;
        this.mIvOne = mIvOne;
        this.mIvThree = mIvThree;
        this.mIvTwo = mIvTwo;
        this.mTvDesignTitle = mTvDesignTitle;
        this.mTvUpdateMessage = mTvUpdateMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout attributes are not applied until a caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params only, with attachToRoot false. addView
        // then attaches the view when asked, which requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.item_top_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopDesignBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Before each search, id is set to the id being searched for. A break out of this block
        // therefore leaves id holding the first missing child, and the throw after the block
        // reports it. For example, if mIvFour is found but mIvOne is not, the checks stop at
        // mIvOne and never reach mIvThree.
        missingId: {
            id = R.id.mCVColor;
            CircleView mCVColor = ViewBindings.findChildViewById(rootView, id);
            if (mCVColor == null) {
                break missingId;
            }

            id = R.id.mClImg;
            ConstraintLayout mClImg = ViewBindings.findChildViewById(rootView, id);
            if (mClImg == null) {
                break missingId;
            }

            id = R.id.mIvFour;
            RoundImageView mIvFour = ViewBindings.findChildViewById(rootView, id);
            if (mIvFour == null) {
                break missingId;
            }

            id = R.id.mIvOne;
            RoundImageView mIvOne = ViewBindings.findChildViewById(rootView, id);
            if (mIvOne == null) {
                break missingId;
            }

            id = R.id.mIvThree;
            RoundImageView mIvThree = ViewBindings.findChildViewById(rootView, id);
            if (mIvThree == null) {
                break missingId;
            }

            id = R.id.mIvTwo;
            RoundImageView mIvTwo = ViewBindings.findChildViewById(rootView, id);
            if (mIvTwo == null) {
                break missingId;
            }

            id = R.id.mTvDesignTitle;
            TextView mTvDesignTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvDesignTitle == null) {
                break missingId;
            }

            id = R.id.mTvUpdateMessage;
            TextView mTvUpdateMessage = ViewBindings.findChildViewById(rootView, id);
            if (mTvUpdateMessage == null) {
                break missingId;
            }

            // The root is cast only after all eight children were found. A root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view error.
            return new ItemTopDesignBinding((ConstraintLayout) rootView, mCVColor, mClImg, mIvFour,
                    mIvOne, mIvThree, mIvTwo, mTvDesignTitle, mTvUpdateMessage);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception names
        // the absent child rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
