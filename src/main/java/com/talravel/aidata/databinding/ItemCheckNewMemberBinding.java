/*
 * Binds the views of the item_check_new_member layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind can also be called directly on a root inflated elsewhere. It looks up eleven
 * descendant views by id in a fixed order and builds the binding only when all of them are found;
 * the first absent id ends the call with an exception that names it. Each view is stored once in a
 * final field by the private constructor, which only bind calls.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemCheckNewMemberBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. Every public view field below is a
   * descendant found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final LinearLayout mLlInviterInfo;

  @NonNull
  public final TextView mTvAccept;

  @NonNull
  public final TextView mTvInvite;

  @NonNull
  public final TextView mTvInviterName;

  @NonNull
  public final TextView mTvMemberName;

  @NonNull
  public final TextView mTvPhone;

  @NonNull
  public final TextView mTvRefuse;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mTvStatusType;

  @NonNull
  public final TextView mTvUserType;

  private ItemCheckNewMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvHeader,
      @NonNull LinearLayout mLlInviterInfo, @NonNull TextView mTvAccept,
      @NonNull TextView mTvInvite, @NonNull TextView mTvInviterName,
      @NonNull TextView mTvMemberName, @NonNull TextView mTvPhone, @NonNull TextView mTvRefuse,
      @NonNull TextView mTvStatus, @NonNull TextView mTvStatusType,
      @NonNull TextView mTvUserType) {
    this.rootView = rootView;
    this.mIvHeader = mIvHeader;
    this.mLlInviterInfo = mLlInviterInfo;
    this.mTvAccept = mTvAccept;
    this.mTvInvite = mTvInvite;
    this.mTvInviterName = mTvInviterName;
    this.mTvMemberName = mTvMemberName;
    this.mTvPhone = mTvPhone;
    this.mTvRefuse = mTvRefuse;
    this.mTvStatus = mTvStatus;
    this.mTvStatusType = mTvStatusType;
    this.mTvUserType = mTvUserType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, and nothing is
    // attached, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs; the parent only supplies LayoutParams. Attaching is done by hand below, so passing
    // true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_check_new_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckNewMemberBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path below, so reaching the return
    // at its end means all eleven views were found.
    missingId: {
      // Lookups run in declaration order, so only the first absent view is reported: if mTvPhone
      // and mTvStatus were both absent, id would hold R.id.mTvPhone when the block is left.
      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mLlInviterInfo;
      LinearLayout mLlInviterInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlInviterInfo == null) {
        break missingId;
      }

      id = R.id.mTvAccept;
      TextView mTvAccept = ViewBindings.findChildViewById(rootView, id);
      if (mTvAccept == null) {
        break missingId;
      }

      id = R.id.mTvInvite;
      TextView mTvInvite = ViewBindings.findChildViewById(rootView, id);
      if (mTvInvite == null) {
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

      id = R.id.mTvRefuse;
      TextView mTvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (mTvRefuse == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      id = R.id.mTvStatusType;
      TextView mTvStatusType = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatusType == null) {
        break missingId;
      }

      id = R.id.mTvUserType;
      TextView mTvUserType = ViewBindings.findChildViewById(rootView, id);
      if (mTvUserType == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCheckNewMemberBinding((ConstraintLayout) rootView, mIvHeader, mLlInviterInfo,
          mTvAccept, mTvInvite, mTvInviterName, mTvMemberName, mTvPhone, mTvRefuse, mTvStatus,
          mTvStatusType, mTvUserType);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/mTvRefuse, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
