/*
 * Binds the item_dialog_pic_info layout to a root ConstraintLayout and eight required children.
 * Among them are a nested ConstraintLayout, three text views, a CircleView and three plain Views.
 * Callers reach bind either through an inflate overload or directly with a view they inflated
 * themselves. bind checks the children one after another. A binding is built only when all eight
 * are present, so no public field of a returned instance is null.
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

public final class ItemDialogPicInfoBinding implements ViewBinding {
/**
 * Returned by getRoot; this is the outermost view, separate from the nested mClSign layout.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * A second ConstraintLayout inside the root; it is a distinct view object from rootView.
 */
@NonNull
public final ConstraintLayout mClSign;

@NonNull
public final TextView mTvMarkedDate;

@NonNull
public final TextView mTvMarkedName;

@NonNull
public final TextView mTvMarkedUserName;

@NonNull
public final CircleView mViewCircle;

@NonNull
public final View mViewLineBottom;

@NonNull
public final View mViewLineTop;

@NonNull
public final View mViewSign;

private ItemDialogPicInfoBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout mClSign, @NonNull TextView mTvMarkedDate,
    @NonNull TextView mTvMarkedName, @NonNull TextView mTvMarkedUserName,
    @NonNull CircleView mViewCircle, @NonNull View mViewLineBottom, @NonNull View mViewLineTop,
    @NonNull View mViewSign) {
  this.rootView = rootView;
  this.mClSign = mClSign;
  this.mTvMarkedDate = mTvMarkedDate;
  this.mTvMarkedName = mTvMarkedName;
  this.mTvMarkedUserName = mTvMarkedUserName;
  this.mViewCircle = mViewCircle;
  this.mViewLineBottom = mViewLineBottom;
  this.mViewLineTop = mViewLineTop;
  this.mViewSign = mViewSign;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemDialogPicInfoBinding inflate(@NonNull LayoutInflater inflater) {
  // Delegates with a null parent and false, so the result is unattached and sized only by whatever
  // params the caller later supplies.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemDialogPicInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false even when attachToParent is true, so the returned value is the item view
  // and not the parent group.
  View root = inflater.inflate(R.layout.item_dialog_pic_info, parent, false);
  // The manual addView keeps the same result as passing true, but with a non-null parent required.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemDialogPicInfoBinding bind(@NonNull View rootView) {
  int id;
  // Eight lookups run in field order. The first null one breaks out with id still set to that
  // child's id, so the error names exactly one missing view.
  missingId: {
    id = R.id.mClSign;
    // The generic lookup casts to ConstraintLayout on assignment, so a view of another class with
    // this id throws ClassCastException here.
    ConstraintLayout mClSign = ViewBindings.findChildViewById(rootView, id);
    if (mClSign == null) {
      break missingId;
    }

    id = R.id.mTvMarkedDate;
    TextView mTvMarkedDate = ViewBindings.findChildViewById(rootView, id);
    if (mTvMarkedDate == null) {
      break missingId;
    }

    id = R.id.mTvMarkedName;
    TextView mTvMarkedName = ViewBindings.findChildViewById(rootView, id);
    if (mTvMarkedName == null) {
      break missingId;
    }

    id = R.id.mTvMarkedUserName;
    TextView mTvMarkedUserName = ViewBindings.findChildViewById(rootView, id);
    if (mTvMarkedUserName == null) {
      break missingId;
    }

    id = R.id.mViewCircle;
    CircleView mViewCircle = ViewBindings.findChildViewById(rootView, id);
    if (mViewCircle == null) {
      break missingId;
    }

    id = R.id.mViewLineBottom;
    View mViewLineBottom = ViewBindings.findChildViewById(rootView, id);
    if (mViewLineBottom == null) {
      break missingId;
    }

    id = R.id.mViewLineTop;
    View mViewLineTop = ViewBindings.findChildViewById(rootView, id);
    if (mViewLineTop == null) {
      break missingId;
    }

    id = R.id.mViewSign;
    View mViewSign = ViewBindings.findChildViewById(rootView, id);
    if (mViewSign == null) {
      break missingId;
    }

    // The cast assumes the layout's root element is a ConstraintLayout; any other root class
    // throws ClassCastException at this point.
    return new ItemDialogPicInfoBinding((ConstraintLayout) rootView, mClSign, mTvMarkedDate,
        mTvMarkedName, mTvMarkedUserName, mViewCircle, mViewLineBottom, mViewLineTop, mViewSign);
  }
  // Runs only after a break, since a successful search returns above.
  String missingId = rootView.getResources().getResourceName(id);
  // A missing required child surfaces as NullPointerException carrying the resolved resource name,
  // not the raw integer id.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
