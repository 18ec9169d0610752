/*
 * Holds typed references to the item_data_service layout: six TextViews and two untyped Views
 * under a ConstraintLayout root. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up all eight children in field order, breaking out at the first one that is
 * missing. It either builds the full instance through the private constructor or throws a
 * NullPointerException naming that id.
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

public final class ItemDataServiceBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and set once from a lookup that bind has checked for null.
     */
    @NonNull
    public final TextView tvExpiration;

    @NonNull
    public final TextView tvNonActivated;

    @NonNull
    public final TextView tvOpenIndustry;

    @NonNull
    public final TextView tvOpenTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnauthorizedTip;

    /**
     * viewBottomState and viewMask are typed only as View, so any view class under those ids
     * satisfies bind; only visibility, background and similar View members are available without a
     * cast.
     */
    @NonNull
    public final View viewBottomState;

    @NonNull
    public final View viewMask;

    /**
     * Private; bind is the only caller and passes all eight found views in declaration order.
     */
    private ItemDataServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvExpiration, @NonNull TextView tvNonActivated,
            @NonNull TextView tvOpenIndustry, @NonNull TextView tvOpenTime,
            @NonNull TextView tvTitle, @NonNull TextView tvUnauthorizedTip,
            @NonNull View viewBottomState, @NonNull View viewMask) {
        this.rootView = rootView;
        this.tvExpiration = tvExpiration;
        this.tvNonActivated = tvNonActivated;
        this.tvOpenIndustry = tvOpenIndustry;
        this.tvOpenTime = tvOpenTime;
        this.tvTitle = tvTitle;
        this.tvUnauthorizedTip = tvUnauthorizedTip;
        this.viewBottomState = viewBottomState;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDataServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDataServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns this layout's root instead of the parent;
        // attaching is done below by hand, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_data_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDataServiceBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        // Eight lookups run in field order, from tv_expiration through view_mask. If tv_open_time
        // and view_mask are both absent, id holds R.id.tv_open_time at the break, and only that id
        // is reported.
        missingId: {
            id = R.id.tv_expiration;
            TextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiration == null) {
                break missingId;
            }

            id = R.id.tv_non_activated;
            TextView tvNonActivated = ViewBindings.findChildViewById(rootView, id);
            if (tvNonActivated == null) {
                break missingId;
            }

            id = R.id.tv_open_industry;
            TextView tvOpenIndustry = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenIndustry == null) {
                break missingId;
            }

            id = R.id.tv_open_time;
            TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTime == null) {
                break missingId;
            }

            // The title id comes from com.talravel.aidata.common.R, while the other seven come
            // from this module's R.
            id = com.talravel.aidata.common.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The id tv_unauthorizedTip mixes snake and camel case; the field tvUnauthorizedTip
            // follows from it, so renaming the id means changing this lookup.
            id = R.id.tv_unauthorizedTip;
            TextView tvUnauthorizedTip = ViewBindings.findChildViewById(rootView, id);
            if (tvUnauthorizedTip == null) {
                break missingId;
            }

            id = R.id.view_bottom_state;
            View viewBottomState = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomState == null) {
                break missingId;
            }

            id = R.id.view_mask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            // Casting to ConstraintLayout fails with ClassCastException if the layout root has
            // another type.
            return new ItemDataServiceBinding((ConstraintLayout) rootView, tvExpiration,
                    tvNonActivated, tvOpenIndustry, tvOpenTime, tvTitle, tvUnauthorizedTip,
                    viewBottomState, viewMask);
        }
        // getResourceName turns the unresolved int id into a package:type/name string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
