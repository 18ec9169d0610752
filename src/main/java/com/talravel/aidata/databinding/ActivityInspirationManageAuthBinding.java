/*
 * Holds typed references to the ten child views of the activity_inspiration_manage_auth layout,
 * under a ConstraintLayout root. It builds them either by inflating that layout or from a view
 * that already holds it. Both inflate overloads end in bind. bind finds each child by id in
 * declared order and returns a binding only when all ten exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * The private constructor is reached only from bind, so instances never carry a null view.
 */
public final class ActivityInspirationManageAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTop;

  /**
   * Typed as the app's CloseEditText; a view with this id of another class throws
   * ClassCastException in bind.
   */
  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final IconFontTextView mIvAdd;

  /**
   * The RecyclerView is passed on as found, with no adapter or layout manager set by the binding.
   */
  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvAuthType;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvDepartmentType;

  @NonNull
  public final TextView mTvMemberNumber;

  /**
   * mViewAuth and mViewDepartment are typed as plain View, so callers cast them if they need more.
   */
  @NonNull
  public final View mViewAuth;

  @NonNull
  public final View mViewDepartment;

  /**
   * Stores each argument in its field and checks nothing itself.
   */
  private ActivityInspirationManageAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTop, @NonNull CloseEditText mEtSearch,
      @NonNull IconFontTextView mIvAdd, @NonNull RecyclerView mRvList,
      @NonNull TextView mTvAuthType, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvDepartmentType, @NonNull TextView mTvMemberNumber,
      @NonNull View mViewAuth, @NonNull View mViewDepartment) {
    this.rootView = rootView;
    this.mClTop = mClTop;
    this.mEtSearch = mEtSearch;
    this.mIvAdd = mIvAdd;
    this.mRvList = mRvList;
    this.mTvAuthType = mTvAuthType;
    this.mTvBack = mTvBack;
    this.mTvDepartmentType = mTvDepartmentType;
    this.mTvMemberNumber = mTvMemberNumber;
    this.mViewAuth = mViewAuth;
    this.mViewDepartment = mViewDepartment;
  }

  /**
   * Returns the root as the ConstraintLayout it was cast to in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspirationManageAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspirationManageAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root suitable layout params;
    // attaching is left to the next line.
    View root = inflater.inflate(R.layout.activity_inspiration_manage_auth, parent, false);
    // A true flag with a null parent fails at addView; on success the root is added before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView and do not match rootView itself, so the root's own id is never
   * one of these.
   */
  @NonNull
  public static ActivityInspirationManageAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a miss the block is left with id holding that lookup's id, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.mClTop;
      ConstraintLayout mClTop = ViewBindings.findChildViewById(rootView, id);
      if (mClTop == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mIvAdd;
      IconFontTextView mIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (mIvAdd == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvAuthType;
      TextView mTvAuthType = ViewBindings.findChildViewById(rootView, id);
      if (mTvAuthType == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvDepartmentType;
      TextView mTvDepartmentType = ViewBindings.findChildViewById(rootView, id);
      if (mTvDepartmentType == null) {
        break missingId;
      }

      id = R.id.mTvMemberNumber;
      TextView mTvMemberNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTvMemberNumber == null) {
        break missingId;
      }

      id = R.id.mViewAuth;
      View mViewAuth = ViewBindings.findChildViewById(rootView, id);
      if (mViewAuth == null) {
        break missingId;
      }

      id = R.id.mViewDepartment;
      View mViewDepartment = ViewBindings.findChildViewById(rootView, id);
      if (mViewDepartment == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all ten lookups, so a wrong root type shows up as
      // ClassCastException, not a missing id.
      return new ActivityInspirationManageAuthBinding((ConstraintLayout) rootView, mClTop,
          mEtSearch, mIvAdd, mRvList, mTvAuthType, mTvBack, mTvDepartmentType, mTvMemberNumber,
          mViewAuth, mViewDepartment);
    }
    // A missing mRvList, for example, gives a name in the form package:id/mRvList, which the
    // message below carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
