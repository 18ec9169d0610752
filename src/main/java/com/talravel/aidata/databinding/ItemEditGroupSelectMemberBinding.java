/*
 * Binds the item_edit_group_select_member layout, whose root is a ConstraintLayout, to eight
 * required children. One is an ImageView and seven are TextViews, including mIconCheck. Callers
 * inflate through either overload or bind an existing view. bind looks the eight children up in
 * declaration order and constructs the binding only if every one is found, otherwise throwing with
 * the missing id's name.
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

public final class ItemEditGroupSelectMemberBinding implements ViewBinding {
/**
 * Private root exposed only through getRoot.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Declared as TextView, not as an image or checkbox class, and bind looks it up with that type.
 */
@NonNull
public final TextView mIconCheck;

/**
 * The only image-typed child; the other seven fields are TextViews.
 */
@NonNull
public final ImageView mIvHeader;

@NonNull
public final TextView mTvInviterName;

@NonNull
public final TextView mTvMemberName;

@NonNull
public final TextView mTvPhone;

@NonNull
public final TextView mTvStatusType;

@NonNull
public final TextView mTvUserDepartment;

@NonNull
public final TextView mTvUserType;

private ItemEditGroupSelectMemberBinding(@NonNull ConstraintLayout rootView,
    @NonNull TextView mIconCheck, @NonNull ImageView mIvHeader, @NonNull TextView mTvInviterName,
    @NonNull TextView mTvMemberName, @NonNull TextView mTvPhone, @NonNull TextView mTvStatusType,
    @NonNull TextView mTvUserDepartment, @NonNull TextView mTvUserType) {
  this.rootView = rootView;
  this.mIconCheck = mIconCheck;
  this.mIvHeader = mIvHeader;
  this.mTvInviterName = mTvInviterName;
  this.mTvMemberName = mTvMemberName;
  this.mTvPhone = mTvPhone;
  this.mTvStatusType = mTvStatusType;
  this.mTvUserDepartment = mTvUserDepartment;
  this.mTvUserType = mTvUserType;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemEditGroupSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
  // Detached inflation: the caller attaches the view later and supplies layout params then.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemEditGroupSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // false keeps the returned value as the item view, so bind receives the layout's root rather
  // than the parent.
  View root = inflater.inflate(R.layout.item_edit_group_select_member, parent, false);
  if (attachToParent) {
    // When attachToParent is true the parent must be non-null, or this throws
    // NullPointerException.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemEditGroupSelectMemberBinding bind(@NonNull View rootView) {
  int id;
  // Eight checks in sequence. For example, if only mTvPhone is absent, the first four succeed, the
  // fifth breaks with id equal to R.id.mTvPhone, and the last three are never run.
  missingId: {
    id = R.id.mIconCheck;
    TextView mIconCheck = ViewBindings.findChildViewById(rootView, id);
    if (mIconCheck == null) {
      break missingId;
    }

    id = R.id.mIvHeader;
    ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
    if (mIvHeader == null) {
      break missingId;
    }

    id = R.id.mTvInviterName;
    TextView mTvInviterName = ViewBindings.findChildViewById(rootView, id);
    if (mTvInviterName == null) {
      break missingId;
    }

    id = R.id.mTvMemberName;
    TextView mTvMemberName = ViewBindings.findChildViewById(rootView, id);
    if (mTvMemberName == null) {
      break missingId;
    }

    id = R.id.mTvPhone;
    TextView mTvPhone = ViewBindings.findChildViewById(rootView, id);
    if (mTvPhone == null) {
      break missingId;
    }

    id = R.id.mTvStatusType;
    TextView mTvStatusType = ViewBindings.findChildViewById(rootView, id);
    if (mTvStatusType == null) {
      break missingId;
    }

    id = R.id.mTvUserDepartment;
    TextView mTvUserDepartment = ViewBindings.findChildViewById(rootView, id);
    if (mTvUserDepartment == null) {
      break missingId;
    }

    id = R.id.mTvUserType;
    // A view with this id that is not a TextView causes ClassCastException on assignment rather
    // than a null result.
    TextView mTvUserType = ViewBindings.findChildViewById(rootView, id);
    if (mTvUserType == null) {
      break missingId;
    }

    // All eight children are non-null here; the root cast requires the layout root to be a
    // ConstraintLayout.
    return new ItemEditGroupSelectMemberBinding((ConstraintLayout) rootView, mIconCheck, mIvHeader,
        mTvInviterName, mTvMemberName, mTvPhone, mTvStatusType, mTvUserDepartment, mTvUserType);
  }
  // Turns the integer id into its package:type/entry name for the error text.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
