/*
 * Holds typed references to the 11 child views of the activity_mine_team layout. The toolbar is
 * kept as a nested CommonToolbarBinding rather than a plain view. inflate builds the layout and
 * passes the root to bind, which checks ids in field order. bind wraps the toolbar view with
 * CommonToolbarBinding.bind and hands everything to the private constructor. The first id it
 * cannot find ends in a NullPointerException naming that id instead.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityMineTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonBg;

  @NonNull
  public final ConstraintLayout clTeam;

  @NonNull
  public final RadioButton rbAuditing;

  @NonNull
  public final RadioButton rbMember;

  @NonNull
  public final RecyclerView rvTeamList;

  /**
   * A nested binding built from the view carrying the toolbar id, so callers reach the toolbar
   * through it rather than holding that view directly.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final IconFontTextView tvIconAdd;

  @NonNull
  public final TextView tvInviteCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewClick;

  /**
   * Called only from bind after every lookup succeeded and the toolbar binding was built, so every
   * field is non-null.
   */
  private ActivityMineTeamBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonBg,
      @NonNull ConstraintLayout clTeam, @NonNull RadioButton rbAuditing,
      @NonNull RadioButton rbMember, @NonNull RecyclerView rvTeamList,
      @NonNull CommonToolbarBinding toolbar, @NonNull TextView tvAddMember,
      @NonNull IconFontTextView tvIconAdd, @NonNull TextView tvInviteCount,
      @NonNull TextView tvTitle, @NonNull View viewClick) {
    this.rootView = rootView;
    this.buttonBg = buttonBg;
    this.clTeam = clTeam;
    this.rbAuditing = rbAuditing;
    this.rbMember = rbMember;
    this.rvTeamList = rvTeamList;
    this.toolbar = toolbar;
    this.tvAddMember = tvAddMember;
    this.tvIconAdd = tvIconAdd;
    this.tvInviteCount = tvInviteCount;
    this.tvTitle = tvTitle;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_mine_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.buttonBg;
      TextView buttonBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonBg == null) {
        break missingId;
      }

      id = R.id.clTeam;
      ConstraintLayout clTeam = ViewBindings.findChildViewById(rootView, id);
      if (clTeam == null) {
        break missingId;
      }

      id = R.id.rbAuditing;
      RadioButton rbAuditing = ViewBindings.findChildViewById(rootView, id);
      if (rbAuditing == null) {
        break missingId;
      }

      id = R.id.rbMember;
      RadioButton rbMember = ViewBindings.findChildViewById(rootView, id);
      if (rbMember == null) {
        break missingId;
      }

      id = R.id.rvTeamList;
      RecyclerView rvTeamList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamList == null) {
        break missingId;
      }

      // This id comes from com.talravel.filter_ease.R, and tvTitle's comes from
      // com.talravel.aidata.common.R. The layout must use those exact ids.
      id = com.talravel.filter_ease.R.id.toolbar;
      // Looked up as a plain View because here it is only checked for presence before being handed
      // to CommonToolbarBinding.bind as that binding's root.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested binding is built even when a later
      // view is missing. In that case id is reassigned by the failing check, and the message names
      // that later view.
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      id = R.id.tvAddMember;
      TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.tvIconAdd;
      IconFontTextView tvIconAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvIconAdd == null) {
        break missingId;
      }

      id = R.id.tvInviteCount;
      TextView tvInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCount == null) {
        break missingId;
      }

      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here, after all views and the toolbar binding were obtained.
      return new ActivityMineTeamBinding((ConstraintLayout) rootView, buttonBg, clTeam, rbAuditing,
          rbMember, rvTeamList, binding_toolbar, tvAddMember, tvIconAdd, tvInviteCount, tvTitle,
          viewClick);
    }
    // Resolves the last id assigned before the break into its package:type/name form, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
