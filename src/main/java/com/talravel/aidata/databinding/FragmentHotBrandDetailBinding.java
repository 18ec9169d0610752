/*
 * Holds typed references to the views of the fragment_hot_brand_detail layout, so callers can
 * reach them without their own id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds each of the fourteen child views by id in a fixed order and calls
 * the private constructor only when all of them exist. A binding is therefore never built with a
 * null field, and every field is final once set.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

public final class FragmentHotBrandDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as NestedScrolledLinearLayout
   * rather than plain View.
   */
  @NonNull
  private final NestedScrolledLinearLayout rootView;

  @NonNull
  public final ConstraintLayout mClFilter;

  @NonNull
  public final ConstraintLayout mClStyle;

  @NonNull
  public final DropDownView mDvArea;

  @NonNull
  public final DropDownView mDvIndustry;

  @NonNull
  public final DropDownView mDvType;

  @NonNull
  public final Group mGroupSwitch;

  @NonNull
  public final IconFontTextView mItvStyleDown;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvStyle;

  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final View mViewBgExpand;

  @NonNull
  public final View mViewStyleDown;

  @NonNull
  public final View mViewSwitch;

  @NonNull
  public final TextView tvSwitchLabel;

  /**
   * Private so that bind is the only caller, which means every argument has already been found and
   * checked for null.
   */
  private FragmentHotBrandDetailBinding(@NonNull NestedScrolledLinearLayout rootView,
      @NonNull ConstraintLayout mClFilter, @NonNull ConstraintLayout mClStyle,
      @NonNull DropDownView mDvArea, @NonNull DropDownView mDvIndustry,
      @NonNull DropDownView mDvType, @NonNull Group mGroupSwitch,
      @NonNull IconFontTextView mItvStyleDown, @NonNull RecyclerView mRvList,
      @NonNull RecyclerView mRvStyle, @NonNull ImageView mSwitch, @NonNull View mViewBgExpand,
      @NonNull View mViewStyleDown, @NonNull View mViewSwitch, @NonNull TextView tvSwitchLabel) {
    this.rootView = rootView;
    this.mClFilter = mClFilter;
    this.mClStyle = mClStyle;
    this.mDvArea = mDvArea;
    this.mDvIndustry = mDvIndustry;
    this.mDvType = mDvType;
    this.mGroupSwitch = mGroupSwitch;
    this.mItvStyleDown = mItvStyleDown;
    this.mRvList = mRvList;
    this.mRvStyle = mRvStyle;
    this.mSwitch = mSwitch;
    this.mViewBgExpand = mViewBgExpand;
    this.mViewStyleDown = mViewStyleDown;
    this.mViewSwitch = mViewSwitch;
    this.tvSwitchLabel = tvSwitchLabel;
  }

  @Override
  @NonNull
  public NestedScrolledLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is attached nowhere and gets no layout params from a container, so
   * the caller must place it in a hierarchy.
   */
  @NonNull
  public static FragmentHotBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because attaching through the inflater would make it return the
    // parent instead of the layout root, and bind would then search and cast the wrong view. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_hot_brand_detail, parent, false);
    // The root is added by hand only after inflation, so the caller must pass a non-null parent
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, since it is cast to NestedScrolledLinearLayout and any
   * other type throws ClassCastException even when every id is found.
   */
  @NonNull
  public static FragmentHotBrandDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if mClFilter and mClStyle are found but mDvArea is not, id already holds
    // R.id.mDvArea when the break runs, and the eleven later views are never searched.
    missingId: {
      id = R.id.mClFilter;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when none has the id or rootView is not a ViewGroup.
      ConstraintLayout mClFilter = ViewBindings.findChildViewById(rootView, id);
      if (mClFilter == null) {
        break missingId;
      }

      id = R.id.mClStyle;
      ConstraintLayout mClStyle = ViewBindings.findChildViewById(rootView, id);
      if (mClStyle == null) {
        break missingId;
      }

      id = R.id.mDvArea;
      DropDownView mDvArea = ViewBindings.findChildViewById(rootView, id);
      if (mDvArea == null) {
        break missingId;
      }

      id = R.id.mDvIndustry;
      DropDownView mDvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (mDvIndustry == null) {
        break missingId;
      }

      id = R.id.mDvType;
      DropDownView mDvType = ViewBindings.findChildViewById(rootView, id);
      if (mDvType == null) {
        break missingId;
      }

      id = R.id.mGroupSwitch;
      Group mGroupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mGroupSwitch == null) {
        break missingId;
      }

      id = R.id.mItvStyleDown;
      IconFontTextView mItvStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mItvStyleDown == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvStyle;
      RecyclerView mRvStyle = ViewBindings.findChildViewById(rootView, id);
      if (mRvStyle == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      ImageView mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mViewBgExpand;
      View mViewBgExpand = ViewBindings.findChildViewById(rootView, id);
      if (mViewBgExpand == null) {
        break missingId;
      }

      id = R.id.mViewStyleDown;
      View mViewStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mViewStyleDown == null) {
        break missingId;
      }

      id = R.id.mViewSwitch;
      View mViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSwitch == null) {
        break missingId;
      }

      id = R.id.tvSwitchLabel;
      TextView tvSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLabel == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned a view.
      return new FragmentHotBrandDetailBinding((NestedScrolledLinearLayout) rootView, mClFilter,
          mClStyle, mDvArea, mDvIndustry, mDvType, mGroupSwitch, mItvStyleDown, mRvList, mRvStyle,
          mSwitch, mViewBgExpand, mViewStyleDown, mViewSwitch, tvSwitchLabel);
    }
    // getResourceName gives the id in package:id/entry form, so in the case above the message ends
    // with id/mDvArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
