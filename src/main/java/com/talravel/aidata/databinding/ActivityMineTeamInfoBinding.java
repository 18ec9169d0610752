/*
 * Binds the views of the activity_mine_team_info layout to typed final fields so callers reach
 * them without their own lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind finds sixteen descendant views by id in a fixed order, then passes them with the
 * root, cast to ConstraintLayout, to the private constructor. The first id not found stops binding
 * with a NullPointerException that names it, so a binding that is returned has every field set. An
 * instance holds only these view references and no other state.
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
import com.talravel.aidata.common.widget.AutoFitTextView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.titlebar.ZhiYiTitleBar;

public final class ActivityMineTeamInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed only through getRoot; every public field below is a
   * descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cdView;

  @NonNull
  public final IconFontTextView ivEditTeamName;

  @NonNull
  public final ImageView ivTopCardRight;

  @NonNull
  public final ImageView ivTopInfoCardBg;

  @NonNull
  public final ZhiYiTitleBar mClTitle;

  @NonNull
  public final RecyclerView mRvDataService;

  @NonNull
  public final RecyclerView mRvTeamQuota;

  @NonNull
  public final TextView mTvCreateTime;

  @NonNull
  public final TextView mTvDataServiceExpireDate;

  @NonNull
  public final TextView mTvRole;

  @NonNull
  public final AutoFitTextView mTvTeamName;

  @NonNull
  public final TextView tvDataServiceTitle;

  @NonNull
  public final TextView tvTeamQuota;

  @NonNull
  public final View viewCenterBg;

  @NonNull
  public final View viewCenterTopBg;

  @NonNull
  public final View viewTopBg;

  private ActivityMineTeamInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cdView,
      @NonNull IconFontTextView ivEditTeamName, @NonNull ImageView ivTopCardRight,
      @NonNull ImageView ivTopInfoCardBg, @NonNull ZhiYiTitleBar mClTitle,
      @NonNull RecyclerView mRvDataService, @NonNull RecyclerView mRvTeamQuota,
      @NonNull TextView mTvCreateTime, @NonNull TextView mTvDataServiceExpireDate,
      @NonNull TextView mTvRole, @NonNull AutoFitTextView mTvTeamName,
      @NonNull TextView tvDataServiceTitle, @NonNull TextView tvTeamQuota,
      @NonNull View viewCenterBg, @NonNull View viewCenterTopBg, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.cdView = cdView;
    this.ivEditTeamName = ivEditTeamName;
    this.ivTopCardRight = ivTopCardRight;
    this.ivTopInfoCardBg = ivTopInfoCardBg;
    this.mClTitle = mClTitle;
    this.mRvDataService = mRvDataService;
    this.mRvTeamQuota = mRvTeamQuota;
    this.mTvCreateTime = mTvCreateTime;
    this.mTvDataServiceExpireDate = mTvDataServiceExpireDate;
    this.mTvRole = mTvRole;
    this.mTvTeamName = mTvTeamName;
    this.tvDataServiceTitle = tvDataServiceTitle;
    this.tvTeamQuota = tvTeamQuota;
    this.viewCenterBg = viewCenterBg;
    this.viewCenterTopBg = viewCenterTopBg;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use
   * constraint-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no parent to be
   * resolved against; the caller decides where the root goes.
   */
  @NonNull
  public static ActivityMineTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to inflate only so the root's layout attributes become LayoutParams for
    // that parent; attaching is always false here and done separately below.
    View root = inflater.inflate(R.layout.activity_mine_team_info, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMineTeamInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code after it; only the
    // fully successful path returns from inside. Example: if cdView is found but iv_edit_team_name
    // is not, id holds R.id.iv_edit_team_name at the break and the fourteen later lookups never
    // run.
    missingId: {
      id = R.id.cdView;
      // The generic result is assigned to the declared type, so a view with this id but of another
      // class fails here with ClassCastException rather than returning null.
      ImageView cdView = ViewBindings.findChildViewById(rootView, id);
      if (cdView == null) {
        break missingId;
      }

      id = R.id.iv_edit_team_name;
      IconFontTextView ivEditTeamName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTeamName == null) {
        break missingId;
      }

      id = R.id.iv_top_card_right;
      ImageView ivTopCardRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCardRight == null) {
        break missingId;
      }

      id = R.id.ivTopInfoCardBg;
      ImageView ivTopInfoCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopInfoCardBg == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ZhiYiTitleBar mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mRvDataService;
      RecyclerView mRvDataService = ViewBindings.findChildViewById(rootView, id);
      if (mRvDataService == null) {
        break missingId;
      }

      id = R.id.mRvTeamQuota;
      RecyclerView mRvTeamQuota = ViewBindings.findChildViewById(rootView, id);
      if (mRvTeamQuota == null) {
        break missingId;
      }

      id = R.id.mTvCreateTime;
      TextView mTvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvCreateTime == null) {
        break missingId;
      }

      id = R.id.mTvDataServiceExpireDate;
      TextView mTvDataServiceExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDataServiceExpireDate == null) {
        break missingId;
      }

      id = R.id.mTvRole;
      TextView mTvRole = ViewBindings.findChildViewById(rootView, id);
      if (mTvRole == null) {
        break missingId;
      }

      id = R.id.mTvTeamName;
      AutoFitTextView mTvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeamName == null) {
        break missingId;
      }

      id = R.id.tvDataServiceTitle;
      TextView tvDataServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamQuota;
      TextView tvTeamQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamQuota == null) {
        break missingId;
      }

      id = R.id.view_center_bg;
      View viewCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterBg == null) {
        break missingId;
      }

      id = R.id.view_center_top_bg;
      View viewCenterTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterTopBg == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityMineTeamInfoBinding((ConstraintLayout) rootView, cdView, ivEditTeamName,
          ivTopCardRight, ivTopInfoCardBg, mClTitle, mRvDataService, mRvTeamQuota, mTvCreateTime,
          mTvDataServiceExpireDate, mTvRole, mTvTeamName, tvDataServiceTitle, tvTeamQuota,
          viewCenterBg, viewCenterTopBg, viewTopBg);
    }
    // id still holds the lookup that failed; getResourceName turns that number into its
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
