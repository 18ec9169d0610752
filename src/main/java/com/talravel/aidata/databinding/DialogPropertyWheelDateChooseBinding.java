/*
 * Gives typed access to the date and time picker dialog built from the
 * dialog_property_wheel_date_choose layout. It holds six WheelView columns, their LinearLayout
 * container, title, close and commit TextViews, and two plain Views named for top and bottom blur.
 * bind resolves twelve children by id in a fixed order and builds the binding only after all of
 * them are found; it stops at the first one missing with a NullPointerException naming it. The
 * thirteenth field, mCl, is the root ConstraintLayout itself, so it needs no lookup and getRoot
 * returns the same object.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.talravel.aidata.R;

public final class DialogPropertyWheelDateChooseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WheelView day;

    @NonNull
    public final WheelView hour;

    /**
     * Refers to the same ConstraintLayout as rootView; bind assigns it by casting the root, not by
     * searching the children.
     */
    @NonNull
    public final ConstraintLayout mCl;

    @NonNull
    public final TextView mTvClose;

    @NonNull
    public final TextView mTvCommit;

    @NonNull
    public final TextView mTvTitle;

    /**
     * Held as a plain View, so bind accepts any view type under this id.
     */
    @NonNull
    public final View mViewBlurBottom;

    @NonNull
    public final View mViewBlurTop;

    @NonNull
    public final WheelView min;

    @NonNull
    public final WheelView month;

    @NonNull
    public final WheelView second;

    @NonNull
    public final LinearLayout timepicker;

    @NonNull
    public final WheelView year;

    /**
     * Private; only bind calls it, after every lookup has succeeded, so no argument is null.
     */
    private DialogPropertyWheelDateChooseBinding(@NonNull ConstraintLayout rootView,
            @NonNull WheelView day, @NonNull WheelView hour, @NonNull ConstraintLayout mCl,
            @NonNull TextView mTvClose, @NonNull TextView mTvCommit, @NonNull TextView mTvTitle,
            @NonNull View mViewBlurBottom, @NonNull View mViewBlurTop, @NonNull WheelView min,
            @NonNull WheelView month, @NonNull WheelView second,
            @NonNull LinearLayout timepicker, @NonNull WheelView year) {
        this.rootView = rootView;
        this.day = day;
        this.hour = hour;
        this.mCl = mCl;
        this.mTvClose = mTvClose;
        this.mTvCommit = mTvCommit;
        this.mTvTitle = mTvTitle;
        this.mViewBlurBottom = mViewBlurBottom;
        this.mViewBlurTop = mViewBlurTop;
        this.min = min;
        this.month = month;
        this.second = second;
        this.timepicker = timepicker;
        this.year = year;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPropertyWheelDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPropertyWheelDateChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the returned view the layout root; attaching
        // afterwards via addView needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_property_wheel_date_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPropertyWheelDateChooseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every null lookup breaks here with id still set to that view's id. Example: if both day
        // and year are absent, day is checked first, so the message names R.id.day only.
        missingId: {
            id = R.id.day;
            // findChildViewById has a generic return type, so if the view with this id is not a
            // WheelView, the assignment throws ClassCastException instead of reaching the
            // missing-id message.
            WheelView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hour = ViewBindings.findChildViewById(rootView, id);
            if (hour == null) {
                break missingId;
            }

            // findChildViewById looks among the root's children, so the root itself is taken by
            // cast. No id is recorded, and this step can never break out.
            ConstraintLayout mCl = (ConstraintLayout) rootView;

            id = R.id.mTvClose;
            TextView mTvClose = ViewBindings.findChildViewById(rootView, id);
            if (mTvClose == null) {
                break missingId;
            }

            id = R.id.mTvCommit;
            TextView mTvCommit = ViewBindings.findChildViewById(rootView, id);
            if (mTvCommit == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.mViewBlurBottom;
            View mViewBlurBottom = ViewBindings.findChildViewById(rootView, id);
            if (mViewBlurBottom == null) {
                break missingId;
            }

            id = R.id.mViewBlurTop;
            View mViewBlurTop = ViewBindings.findChildViewById(rootView, id);
            if (mViewBlurTop == null) {
                break missingId;
            }

            id = R.id.min;
            WheelView min = ViewBindings.findChildViewById(rootView, id);
            if (min == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = R.id.second;
            WheelView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = R.id.timepicker;
            // Same lookup as the wheels but typed as LinearLayout; a view of another type under
            // this id causes a ClassCastException.
            LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
            if (timepicker == null) {
                break missingId;
            }

            id = R.id.year;
            WheelView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            // rootView is passed both as the root and, through mCl, as a field, so the two fields
            // refer to one object.
            return new DialogPropertyWheelDateChooseBinding((ConstraintLayout) rootView, day, hour,
                    mCl, mTvClose, mTvCommit, mTvTitle, mViewBlurBottom, mViewBlurTop, min, month,
                    second, timepicker, year);
        }
        // getResourceName turns the stored numeric id into its package:id/name form for the
        // message, for example ending in id/timepicker when the container is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
