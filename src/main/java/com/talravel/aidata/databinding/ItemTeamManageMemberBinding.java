/*
 * Binds the views of the team-management member row layout into typed fields, so callers avoid
 * repeated view lookups. Callers get an instance from inflate, which builds the view tree and then
 * delegates to bind, or by calling bind directly on a row that is already inflated. bind resolves
 * all nine children in a fixed order and fails fast on the first one that is absent, so a
 * constructed binding holds only non-null references. Every field is final and is set once in the
 * private constructor.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemTeamManageMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconManage;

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

  @NonNull
  public final View mViewPadding;

  /**
   * Private so that bind is the only way to get an instance, which means every argument has
   * already passed its null check before it arrives here.
   */
  private ItemTeamManageMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconManage, @NonNull ImageView mIvHeader,
      @NonNull TextView mTvInviterName, @NonNull TextView mTvMemberName,
      @NonNull TextView mTvPhone, @NonNull TextView mTvStatusType,
      @NonNull TextView mTvUserDepartment, @NonNull TextView mTvUserType,
      @NonNull View mViewPadding) {
    this.rootView = rootView;
    this.mIconManage = mIconManage;
    this.mIvHeader = mIvHeader;
    this.mTvInviterName = mTvInviterName;
    this.mTvMemberName = mTvMemberName;
    this.mTvPhone = mTvPhone;
    this.mTvStatusType = mTvStatusType;
    this.mTvUserDepartment = mTvUserDepartment;
    this.mTvUserType = mTvUserType;
    this.mViewPadding = mViewPadding;
  }

  /**
   * The return type is narrowed from the View declared by ViewBinding to ConstraintLayout, so
   * callers can use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamManageMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // until a container later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamManageMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params for the root. attachToParent
    // is fixed to false so that the returned view is the inflated row itself rather than the
    // parent. Attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.item_team_manage_member, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamManageMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup stores its resource id in id before searching. When a lookup returns null, the
    // break leaves id naming that view. For example, if mTvPhone is absent, the first four lookups
    // succeed, id holds R.id.mTvPhone, and the message reports its resource name.
    missingId: {
      id = R.id.mIconManage;
      IconFontTextView mIconManage = ViewBindings.findChildViewById(rootView, id);
      if (mIconManage == null) {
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
      TextView mTvUserType = ViewBindings.findChildViewById(rootView, id);
      if (mTvUserType == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type raises
      // ClassCastException here, even after every child was found.
      return new ItemTeamManageMemberBinding((ConstraintLayout) rootView, mIconManage, mIvHeader,
          mTvInviterName, mTvMemberName, mTvPhone, mTvStatusType, mTvUserDepartment, mTvUserType,
          mViewPadding);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
