/*
 * Holds typed references to the children of the dialog_add_member_auth layout. Its root is a
 * ConstraintLayout holding an edit field, a RecyclerView, icon-font and plain text views, an
 * ImageView and plain Views. An instance comes either from inflate, which builds the view tree and
 * hands its root to bind, or from bind called directly on a root the caller already inflated. bind
 * resolves all eleven children by id before constructing anything, so an instance exists only when
 * every field can be set, and each field then keeps that view for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogAddMemberAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final IconFontTextView mIvDepartmentDown;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCommit;

  @NonNull
  public final TextView mTvDepartment;

  @NonNull
  public final View mViewDepartment;

  /**
   * The ids for toolbar and tvTitle come from two other packages' R classes, not this one, so the
   * layout must use those shared ids for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewEditBg;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private DialogAddMemberAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloseEditText mEtSearch, @NonNull IconFontTextView mIvDepartmentDown,
      @NonNull ImageView mIvSearch, @NonNull RecyclerView mRvList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvCommit,
      @NonNull TextView mTvDepartment, @NonNull View mViewDepartment,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle, @NonNull View viewEditBg) {
    this.rootView = rootView;
    this.mEtSearch = mEtSearch;
    this.mIvDepartmentDown = mIvDepartmentDown;
    this.mIvSearch = mIvSearch;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvCommit = mTvCommit;
    this.mTvDepartment = mTvDepartment;
    this.mViewDepartment = mViewDepartment;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewEditBg = viewEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMemberAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no parent and no
    // container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMemberAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root instead of
    // the parent; a non-null parent still lends its layout params to that root.
    View root = inflater.inflate(R.layout.dialog_add_member_auth, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since this call goes straight to it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMemberAuthBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.mEtSearch;
      // findChildViewById is generic over its result type, so the declared local type acts as a
      // cast: a view of another class under this id throws ClassCastException at this assignment
      // instead of returning null.
      CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mIvDepartmentDown;
      IconFontTextView mIvDepartmentDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDepartmentDown == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvCommit;
      TextView mTvCommit = ViewBindings.findChildViewById(rootView, id);
      if (mTvCommit == null) {
        break missingId;
      }

      id = R.id.mTvDepartment;
      TextView mTvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (mTvDepartment == null) {
        break missingId;
      }

      id = R.id.mViewDepartment;
      View mViewDepartment = ViewBindings.findChildViewById(rootView, id);
      if (mViewDepartment == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEditBg;
      View viewEditBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBg == null) {
        break missingId;
      }

      // rootView is cast only after all eleven lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogAddMemberAuthBinding((ConstraintLayout) rootView, mEtSearch,
          mIvDepartmentDown, mIvSearch, mRvList, mTvBack, mTvCommit, mTvDepartment,
          mViewDepartment, toolbar, tvTitle, viewEditBg);
    }
    // Each break leaves id holding the id whose lookup failed, so a missing mTvBack, for example,
    // puts that view's full resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
