/*
 * Binds the today-like-count layout, which holds two EditTexts, a RecyclerView and a plain View
 * with id viewCenterLine under a ConstraintLayout root. Each of these is kept in a final public
 * field. Both inflate overloads end in bind, which looks the four views up in declaration order.
 * bind either returns the full object or throws naming the first missing id. The class reads no
 * text and checks no input; it only hands out the views.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutTodayLikeCountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etMaxLikeTodayCount;

    @NonNull
    public final EditText etMinLikeTodayCount;

    @NonNull
    public final RecyclerView rvLikeCount;

    @NonNull
    public final View viewCenterLine;

    /**
     * The constructor is private, so the only way to obtain an instance is bind, which has already
     * checked every argument.
     */
    private LayoutTodayLikeCountBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull EditText etMaxLikeTodayCount, @NonNull EditText etMinLikeTodayCount,
                                        @NonNull RecyclerView rvLikeCount, @NonNull View viewCenterLine) {
        this.rootView = rootView;
        this.etMaxLikeTodayCount = etMaxLikeTodayCount;
        this.etMinLikeTodayCount = etMinLikeTodayCount;
        this.rvLikeCount = rvLikeCount;
        this.viewCenterLine = viewCenterLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTodayLikeCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTodayLikeCountBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. With attachToParent true it is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_today_like_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTodayLikeCountBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Each step sets id before its lookup. For example, with only rvLikeCount absent, the two
        // EditTexts are found, then the break leaves id as R.id.rvLikeCount and the exception
        // names it.
        missingId:
        {
            id = R.id.etMaxLikeTodayCount;
            EditText etMaxLikeTodayCount = ViewBindings.findChildViewById(rootView, id);
            if (etMaxLikeTodayCount == null) {
                break missingId;
            }

            id = R.id.etMinLikeTodayCount;
            EditText etMinLikeTodayCount = ViewBindings.findChildViewById(rootView, id);
            if (etMinLikeTodayCount == null) {
                break missingId;
            }

            id = R.id.rvLikeCount;
            RecyclerView rvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (rvLikeCount == null) {
                break missingId;
            }

            id = R.id.viewCenterLine;
            View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
            if (viewCenterLine == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new LayoutTodayLikeCountBinding((ConstraintLayout) rootView, etMaxLikeTodayCount,
                    etMinLikeTodayCount, rvLikeCount, viewCenterLine);
        }
        // getResourceName gives the id in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
