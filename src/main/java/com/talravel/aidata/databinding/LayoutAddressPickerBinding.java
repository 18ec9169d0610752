/*
 * Binds the address picker layout, whose tab group holds province, city and area radio buttons,
 * each with a matching line view, above an address RecyclerView and a SlideBar. Unlike the other
 * bindings here, inflate adds the layout's views straight into a caller's parent, and that parent
 * becomes the binding root. As a result, getRoot returns the caller's parent and not a view owned
 * by this layout. bind checks all nine children in field order and stops at the first one missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.ConstraintLayoutRadioGroup;
import com.talravel.aidata.widget.address_picker.SlideBar;

public final class LayoutAddressPickerBinding implements ViewBinding {
    /**
     * Typed only as View because it is whatever bind received, which after inflate is the caller's
     * parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayoutRadioGroup mClTab;

    @NonNull
    public final View mLineArea;

    @NonNull
    public final View mLineCity;

    @NonNull
    public final View mLineProvince;

    @NonNull
    public final RadioButton mRbArea;

    @NonNull
    public final RadioButton mRbCity;

    @NonNull
    public final RadioButton mRbProvince;

    @NonNull
    public final RecyclerView mRvAddress;

    @NonNull
    public final SlideBar mSlideBar;

    private LayoutAddressPickerBinding(@NonNull View rootView,
            @NonNull ConstraintLayoutRadioGroup mClTab, @NonNull View mLineArea,
            @NonNull View mLineCity, @NonNull View mLineProvince, @NonNull RadioButton mRbArea,
            @NonNull RadioButton mRbCity, @NonNull RadioButton mRbProvince,
            @NonNull RecyclerView mRvAddress, @NonNull SlideBar mSlideBar) {
        this.rootView = rootView;
        this.mClTab = mClTab;
        this.mLineArea = mLineArea;
        this.mLineCity = mLineCity;
        this.mLineProvince = mLineProvince;
        this.mRbArea = mRbArea;
        this.mRbCity = mRbCity;
        this.mRbProvince = mRbProvince;
        this.mRvAddress = mRvAddress;
        this.mSlideBar = mSlideBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The NonNull annotation does not stop a null at runtime, so this check fails fast with
        // the message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, which is why this class has
        // no attachToParent flag and no parent-less overload.
        inflater.inflate(R.layout.layout_address_picker, parent);
        // Binding the parent means every lookup searches everything under that parent, not only
        // the views just added.
        return bind(parent);
    }

    @NonNull
    public static LayoutAddressPickerBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.mClTab;
            // The target type is applied at assignment, so a view with this id but of another
            // class throws ClassCastException instead of being reported as missing.
            ConstraintLayoutRadioGroup mClTab = ViewBindings.findChildViewById(rootView, id);
            if (mClTab == null) {
                break missingId;
            }

            id = R.id.mLineArea;
            View mLineArea = ViewBindings.findChildViewById(rootView, id);
            if (mLineArea == null) {
                break missingId;
            }

            id = R.id.mLineCity;
            View mLineCity = ViewBindings.findChildViewById(rootView, id);
            if (mLineCity == null) {
                break missingId;
            }

            id = R.id.mLineProvince;
            View mLineProvince = ViewBindings.findChildViewById(rootView, id);
            if (mLineProvince == null) {
                break missingId;
            }

            id = R.id.mRbArea;
            RadioButton mRbArea = ViewBindings.findChildViewById(rootView, id);
            if (mRbArea == null) {
                break missingId;
            }

            id = R.id.mRbCity;
            RadioButton mRbCity = ViewBindings.findChildViewById(rootView, id);
            if (mRbCity == null) {
                break missingId;
            }

            id = R.id.mRbProvince;
            RadioButton mRbProvince = ViewBindings.findChildViewById(rootView, id);
            if (mRbProvince == null) {
                break missingId;
            }

            id = R.id.mRvAddress;
            RecyclerView mRvAddress = ViewBindings.findChildViewById(rootView, id);
            if (mRvAddress == null) {
                break missingId;
            }

            id = R.id.mSlideBar;
            SlideBar mSlideBar = ViewBindings.findChildViewById(rootView, id);
            if (mSlideBar == null) {
                break missingId;
            }

            // rootView is stored uncast, so any View type is accepted as the root.
            return new LayoutAddressPickerBinding(rootView, mClTab, mLineArea, mLineCity,
                    mLineProvince, mRbArea, mRbCity, mRbProvince, mRvAddress, mSlideBar);
        }
        // For example, a layout lacking the slide bar produces "Missing required view with ID: "
        // followed by a name ending in ":id/mSlideBar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
