/*
 * Binds the dialog_manage_member layout, a LinearLayout root, to fifteen typed fields: three
 * LinearLayouts, seven TextViews and five plain Views. The inflate overloads load the layout and
 * pass the root to bind. bind fetches each child by id in a fixed order and calls the private
 * constructor only when all fifteen are found. On the first absent child it stops and throws
 * NullPointerException naming that id. The root is not looked up; it is cast and stored
 * separately, reachable through getRoot.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogManageMemberBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; a root of another type fails in bind with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout; a view with this id but another type makes bind throw ClassCastException
   * at its lookup.
   */
  @NonNull
  public final LinearLayout mLlActive;

  @NonNull
  public final LinearLayout mLlActiveMember;

  @NonNull
  public final LinearLayout mLlRemoveMember;

  @NonNull
  public final TextView mTvActiveMember;

  @NonNull
  public final TextView mTvBan;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvChangeDepartment;

  @NonNull
  public final TextView mTvGiveAuth;

  @NonNull
  public final TextView mTvRemoveMember;

  @NonNull
  public final TextView mTvSetRole;

  /**
   * Declared as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View mViewActive;

  @NonNull
  public final View mViewBan;

  @NonNull
  public final View mViewChangeDepartment;

  @NonNull
  public final View mViewGiveAuth;

  @NonNull
  public final View mViewSetRole;

  /**
   * Parameters follow the lookup order in bind; many share a type, so swapping two of the same
   * type would still compile but fill the wrong fields.
   */
  private DialogManageMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLlActive, @NonNull LinearLayout mLlActiveMember,
      @NonNull LinearLayout mLlRemoveMember, @NonNull TextView mTvActiveMember,
      @NonNull TextView mTvBan, @NonNull TextView mTvCancel,
      @NonNull TextView mTvChangeDepartment, @NonNull TextView mTvGiveAuth,
      @NonNull TextView mTvRemoveMember, @NonNull TextView mTvSetRole, @NonNull View mViewActive,
      @NonNull View mViewBan, @NonNull View mViewChangeDepartment, @NonNull View mViewGiveAuth,
      @NonNull View mViewSetRole) {
    this.rootView = rootView;
    this.mLlActive = mLlActive;
    this.mLlActiveMember = mLlActiveMember;
    this.mLlRemoveMember = mLlRemoveMember;
    this.mTvActiveMember = mTvActiveMember;
    this.mTvBan = mTvBan;
    this.mTvCancel = mTvCancel;
    this.mTvChangeDepartment = mTvChangeDepartment;
    this.mTvGiveAuth = mTvGiveAuth;
    this.mTvRemoveMember = mTvRemoveMember;
    this.mTvSetRole = mTvSetRole;
    this.mViewActive = mViewActive;
    this.mViewBan = mViewBan;
    this.mViewChangeDepartment = mViewChangeDepartment;
    this.mViewGiveAuth = mViewGiveAuth;
    this.mViewSetRole = mViewSetRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManageMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManageMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the inflater never attaches, and the manual
    // addView below handles that.
    View root = inflater.inflate(R.layout.dialog_manage_member, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManageMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // With fifteen lookups in sequence, a layout lacking both mTvBan and mViewSetRole reports only
    // mTvBan, the earlier check; mViewSetRole surfaces on the next bind once mTvBan exists.
    missingId: {
      id = R.id.mLlActive;
      LinearLayout mLlActive = ViewBindings.findChildViewById(rootView, id);
      if (mLlActive == null) {
        break missingId;
      }

      id = R.id.mLlActiveMember;
      LinearLayout mLlActiveMember = ViewBindings.findChildViewById(rootView, id);
      if (mLlActiveMember == null) {
        break missingId;
      }

      id = R.id.mLlRemoveMember;
      LinearLayout mLlRemoveMember = ViewBindings.findChildViewById(rootView, id);
      if (mLlRemoveMember == null) {
        break missingId;
      }

      id = R.id.mTvActiveMember;
      TextView mTvActiveMember = ViewBindings.findChildViewById(rootView, id);
      if (mTvActiveMember == null) {
        break missingId;
      }

      id = R.id.mTvBan;
      TextView mTvBan = ViewBindings.findChildViewById(rootView, id);
      if (mTvBan == null) {
        break missingId;
      }

      // This one id comes from com.talravel.filter_ease.R. The layout's cancel view must carry
      // that exact value, or bind throws.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      // From here on the ids come from this module's R again.
      id = R.id.mTvChangeDepartment;
      TextView mTvChangeDepartment = ViewBindings.findChildViewById(rootView, id);
      if (mTvChangeDepartment == null) {
        break missingId;
      }

      id = R.id.mTvGiveAuth;
      TextView mTvGiveAuth = ViewBindings.findChildViewById(rootView, id);
      if (mTvGiveAuth == null) {
        break missingId;
      }

      id = R.id.mTvRemoveMember;
      TextView mTvRemoveMember = ViewBindings.findChildViewById(rootView, id);
      if (mTvRemoveMember == null) {
        break missingId;
      }

      id = R.id.mTvSetRole;
      TextView mTvSetRole = ViewBindings.findChildViewById(rootView, id);
      if (mTvSetRole == null) {
        break missingId;
      }

      id = R.id.mViewActive;
      View mViewActive = ViewBindings.findChildViewById(rootView, id);
      if (mViewActive == null) {
        break missingId;
      }

      id = R.id.mViewBan;
      View mViewBan = ViewBindings.findChildViewById(rootView, id);
      if (mViewBan == null) {
        break missingId;
      }

      id = R.id.mViewChangeDepartment;
      View mViewChangeDepartment = ViewBindings.findChildViewById(rootView, id);
      if (mViewChangeDepartment == null) {
        break missingId;
      }

      id = R.id.mViewGiveAuth;
      View mViewGiveAuth = ViewBindings.findChildViewById(rootView, id);
      if (mViewGiveAuth == null) {
        break missingId;
      }

      id = R.id.mViewSetRole;
      View mViewSetRole = ViewBindings.findChildViewById(rootView, id);
      if (mViewSetRole == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogManageMemberBinding((LinearLayout) rootView, mLlActive, mLlActiveMember,
          mLlRemoveMember, mTvActiveMember, mTvBan, mTvCancel, mTvChangeDepartment, mTvGiveAuth,
          mTvRemoveMember, mTvSetRole, mViewActive, mViewBan, mViewChangeDepartment, mViewGiveAuth,
          mViewSetRole);
    }
    // Runs only after a break; getResourceName gives the full package:type/entry name of the
    // stored id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
