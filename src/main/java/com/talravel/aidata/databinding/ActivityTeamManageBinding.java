/*
 * Binds layout activity_team_manage to an immutable holder of twenty-one required child views plus
 * the ConstraintLayout root. inflate turns the layout resource into views and bind resolves every
 * listed id beneath the root before the private constructor runs. Calls flow one way: inflate,
 * then bind, then the constructor. Binding an existing tree directly through bind skips inflation
 * but applies the same checks. Failure is all or nothing: the first id that cannot be found aborts
 * with an exception carrying that id's resource name.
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

public final class ActivityTeamManageBinding implements ViewBinding {
  /**
   * The ConstraintLayout that getRoot exposes. It comes from casting the view passed to bind, so
   * the layout's root element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final ConstraintLayout mClTop;

  /**
   * Typed as the app's CloseEditText rather than a plain EditText, so callers can use that
   * widget's own methods without casting.
   */
  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final IconFontTextView mIconCheckMember;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final IconFontTextView mIvDepartmentDown;

  @NonNull
  public final IconFontTextView mIvRoleDown;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final IconFontTextView mIvStatusDown;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvDepartmentType;

  @NonNull
  public final TextView mTvReviewNum;

  @NonNull
  public final TextView mTvRoleType;

  @NonNull
  public final TextView mTvStatusType;

  @NonNull
  public final TextView mTvTeamDetail;

  @NonNull
  public final TextView mTvTitle;

  /**
   * This field and the three after it are plain View. Their lookups only require that a view with
   * the id exists, whatever its class.
   */
  @NonNull
  public final View mViewDepartment;

  @NonNull
  public final View mViewRole;

  @NonNull
  public final View mViewStatus;

  @NonNull
  public final View viewEditBg;

  /**
   * Only bind constructs instances, after confirming each of the twenty-one references is
   * non-null. Argument order must match the call at the end of bind, since several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private ActivityTeamManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull ConstraintLayout mClTop,
      @NonNull CloseEditText mEtSearch, @NonNull IconFontTextView mIconCheckMember,
      @NonNull IconFontTextView mIconMenu, @NonNull IconFontTextView mIvDepartmentDown,
      @NonNull IconFontTextView mIvRoleDown, @NonNull ImageView mIvSearch,
      @NonNull IconFontTextView mIvStatusDown, @NonNull RecyclerView mRvList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvDepartmentType,
      @NonNull TextView mTvReviewNum, @NonNull TextView mTvRoleType, @NonNull TextView mTvStatusType,
      @NonNull TextView mTvTeamDetail, @NonNull TextView mTvTitle, @NonNull View mViewDepartment,
      @NonNull View mViewRole, @NonNull View mViewStatus, @NonNull View viewEditBg) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mClTop = mClTop;
    this.mEtSearch = mEtSearch;
    this.mIconCheckMember = mIconCheckMember;
    this.mIconMenu = mIconMenu;
    this.mIvDepartmentDown = mIvDepartmentDown;
    this.mIvRoleDown = mIvRoleDown;
    this.mIvSearch = mIvSearch;
    this.mIvStatusDown = mIvStatusDown;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvDepartmentType = mTvDepartmentType;
    this.mTvReviewNum = mTvReviewNum;
    this.mTvRoleType = mTvRoleType;
    this.mTvStatusType = mTvStatusType;
    this.mTvTeamDetail = mTvTeamDetail;
    this.mTvTitle = mTvTitle;
    this.mViewDepartment = mViewDepartment;
    this.mViewRole = mViewRole;
    this.mViewStatus = mViewStatus;
    this.viewEditBg = viewEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The returned root is not in any hierarchy until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the root itself. Otherwise it would return
    // the parent, and the casts in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_team_manage, parent, false);
    // Attaching happens only after inflation, and needs a non-null parent. Passing true with a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamManageBinding bind(@NonNull View rootView) {
    // Tracks the id being searched for. If no lookup fails, it simply ends holding the last id
    // checked.
    int id;
    // The labeled block gives each failed lookup a single exit to the shared error code after the
    // block.
    missingId: {
      id = R.id.mClTitle;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view that has this id but a different class throws ClassCastException here instead of
      // being reported as missing.
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mClTop;
      ConstraintLayout mClTop = ViewBindings.findChildViewById(rootView, id);
      if (mClTop == null) {
        break missingId;
      }

      // Lookups follow field order, and only the first miss is reported. If mEtSearch and mRvList
      // were both absent, the exception would name mEtSearch, and mRvList would be reported only
      // after that one was restored.
      id = R.id.mEtSearch;
      CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mIconCheckMember;
      IconFontTextView mIconCheckMember = ViewBindings.findChildViewById(rootView, id);
      if (mIconCheckMember == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mIvDepartmentDown;
      IconFontTextView mIvDepartmentDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDepartmentDown == null) {
        break missingId;
      }

      id = R.id.mIvRoleDown;
      IconFontTextView mIvRoleDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvRoleDown == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mIvStatusDown;
      IconFontTextView mIvStatusDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvStatusDown == null) {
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

      id = R.id.mTvDepartmentType;
      TextView mTvDepartmentType = ViewBindings.findChildViewById(rootView, id);
      if (mTvDepartmentType == null) {
        break missingId;
      }

      id = R.id.mTvReviewNum;
      TextView mTvReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvReviewNum == null) {
        break missingId;
      }

      id = R.id.mTvRoleType;
      TextView mTvRoleType = ViewBindings.findChildViewById(rootView, id);
      if (mTvRoleType == null) {
        break missingId;
      }

      id = R.id.mTvStatusType;
      TextView mTvStatusType = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatusType == null) {
        break missingId;
      }

      id = R.id.mTvTeamDetail;
      TextView mTvTeamDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeamDetail == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewDepartment;
      View mViewDepartment = ViewBindings.findChildViewById(rootView, id);
      if (mViewDepartment == null) {
        break missingId;
      }

      id = R.id.mViewRole;
      View mViewRole = ViewBindings.findChildViewById(rootView, id);
      if (mViewRole == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      id = R.id.viewEditBg;
      View viewEditBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBg == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView to
      // ConstraintLayout is the last check before the instance exists.
      return new ActivityTeamManageBinding((ConstraintLayout) rootView, mClTitle, mClTop, mEtSearch,
          mIconCheckMember, mIconMenu, mIvDepartmentDown, mIvRoleDown, mIvSearch, mIvStatusDown,
          mRvList, mTvBack, mTvDepartmentType, mTvReviewNum, mTvRoleType, mTvStatusType,
          mTvTeamDetail, mTvTitle, mViewDepartment, mViewRole, mViewStatus, viewEditBg);
    }
    // Converts the failing numeric id to its resource name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces at binding time, so a layout that is missing one of these views
    // cannot produce a partly usable object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
