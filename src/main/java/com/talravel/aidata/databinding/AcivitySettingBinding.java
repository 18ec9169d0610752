/*
 * Binds the acivity_setting layout to typed fields: a LinearLayout root, nine ConstraintLayout
 * children and twenty text views, seven of them IconFontTextView. inflate builds the tree and
 * hands it to bind, which resolves all 29 children in the same order as the fields. bind either
 * returns a complete binding or throws a NullPointerException naming the first ID it could not
 * find. Callers keep the binding and read its public final fields, and nothing in this class looks
 * a view up again after bind.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * Every public field is final and assigned once in the constructor, so a binding never points at a
 * different view later. getRoot returns the LinearLayout that the children were found under.
 */
public final class AcivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine ConstraintLayout fields from here to mClSetting are each required by bind. Removing
   * any of them from the layout makes every bind of it throw, rather than leaving a null field.
   */
  @NonNull
  public final ConstraintLayout clCache;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clVersion;

  @NonNull
  public final ConstraintLayout mClCloseRecommend;

  @NonNull
  public final ConstraintLayout mClDebugSetting;

  @NonNull
  public final ConstraintLayout mClExitTeam;

  @NonNull
  public final ConstraintLayout mClPrivacyPolicy;

  @NonNull
  public final ConstraintLayout mClSampleManage;

  @NonNull
  public final ConstraintLayout mClSetting;

  /**
   * From here on the fields are TextView or IconFontTextView. The declared type must match the
   * view in the layout, because a mismatched type throws ClassCastException when bind assigns the
   * found view.
   */
  @NonNull
  public final TextView mTvCloseRecommend;

  @NonNull
  public final IconFontTextView mTvCloseRecommendRight;

  @NonNull
  public final TextView mTvCloseRecommendStatus;

  @NonNull
  public final TextView mTvExitTeam;

  @NonNull
  public final IconFontTextView mTvExitTeamRight;

  @NonNull
  public final TextView mTvPrivacyPolicy;

  @NonNull
  public final IconFontTextView mTvPrivacyPolicyRight;

  @NonNull
  public final TextView mTvSetting;

  @NonNull
  public final IconFontTextView mTvSettingIconRight;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCacheLabel;

  @NonNull
  public final IconFontTextView tvCacheRight;

  @NonNull
  public final TextView tvLogoutLabel;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSettingLabel;

  @NonNull
  public final IconFontTextView tvSettingRight;

  /**
   * Unlike every other child, tvTitle is matched by an ID from a different R class; see its lookup
   * in bind.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final IconFontTextView tvVersionIconRight;

  @NonNull
  public final TextView tvVersionLabel;

  /**
   * Takes the root followed by the 29 children in field order. Many neighbouring parameters share
   * a type, so swapping two would still compile yet mislabel views; keep this order, the field
   * order and bind's argument order aligned.
   */
  private AcivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCache,
      @NonNull ConstraintLayout clLogout, @NonNull ConstraintLayout clVersion,
      @NonNull ConstraintLayout mClCloseRecommend, @NonNull ConstraintLayout mClDebugSetting,
      @NonNull ConstraintLayout mClExitTeam, @NonNull ConstraintLayout mClPrivacyPolicy,
      @NonNull ConstraintLayout mClSampleManage, @NonNull ConstraintLayout mClSetting,
      @NonNull TextView mTvCloseRecommend, @NonNull IconFontTextView mTvCloseRecommendRight,
      @NonNull TextView mTvCloseRecommendStatus, @NonNull TextView mTvExitTeam,
      @NonNull IconFontTextView mTvExitTeamRight, @NonNull TextView mTvPrivacyPolicy,
      @NonNull IconFontTextView mTvPrivacyPolicyRight, @NonNull TextView mTvSetting,
      @NonNull IconFontTextView mTvSettingIconRight, @NonNull TextView tvCache,
      @NonNull TextView tvCacheLabel, @NonNull IconFontTextView tvCacheRight,
      @NonNull TextView tvLogoutLabel, @NonNull TextView tvSetting,
      @NonNull TextView tvSettingLabel, @NonNull IconFontTextView tvSettingRight,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion,
      @NonNull IconFontTextView tvVersionIconRight, @NonNull TextView tvVersionLabel) {
    this.rootView = rootView;
    this.clCache = clCache;
    this.clLogout = clLogout;
    this.clVersion = clVersion;
    this.mClCloseRecommend = mClCloseRecommend;
    this.mClDebugSetting = mClDebugSetting;
    this.mClExitTeam = mClExitTeam;
    this.mClPrivacyPolicy = mClPrivacyPolicy;
    this.mClSampleManage = mClSampleManage;
    this.mClSetting = mClSetting;
    this.mTvCloseRecommend = mTvCloseRecommend;
    this.mTvCloseRecommendRight = mTvCloseRecommendRight;
    this.mTvCloseRecommendStatus = mTvCloseRecommendStatus;
    this.mTvExitTeam = mTvExitTeam;
    this.mTvExitTeamRight = mTvExitTeamRight;
    this.mTvPrivacyPolicy = mTvPrivacyPolicy;
    this.mTvPrivacyPolicyRight = mTvPrivacyPolicyRight;
    this.mTvSetting = mTvSetting;
    this.mTvSettingIconRight = mTvSettingIconRight;
    this.tvCache = tvCache;
    this.tvCacheLabel = tvCacheLabel;
    this.tvCacheRight = tvCacheRight;
    this.tvLogoutLabel = tvLogoutLabel;
    this.tvSetting = tvSetting;
    this.tvSettingLabel = tvSettingLabel;
    this.tvSettingRight = tvSettingRight;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.tvVersionIconRight = tvVersionIconRight;
    this.tvVersionLabel = tvVersionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent layout params and is left detached.
   */
  @NonNull
  public static AcivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; addView attaches the root afterwards when asked, and that
    // needs a non-null parent. Since the whole tree is inflated before bind runs, bind sees the
    // full hierarchy either way.
    View root = inflater.inflate(R.layout.acivity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing ID is reported.
    int id;
    missingId: {
      // Each step stores the ID in id, looks it up, then breaks out on null. For example, with
      // cl_cache and cl_logout present but cl_version absent, the break happens with id equal to
      // R.id.cl_version and the remaining 26 lookups never run.
      id = R.id.cl_cache;
      ConstraintLayout clCache = ViewBindings.findChildViewById(rootView, id);
      if (clCache == null) {
        break missingId;
      }

      id = R.id.cl_logout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.cl_version;
      ConstraintLayout clVersion = ViewBindings.findChildViewById(rootView, id);
      if (clVersion == null) {
        break missingId;
      }

      id = R.id.mClCloseRecommend;
      ConstraintLayout mClCloseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (mClCloseRecommend == null) {
        break missingId;
      }

      id = R.id.mClDebugSetting;
      ConstraintLayout mClDebugSetting = ViewBindings.findChildViewById(rootView, id);
      if (mClDebugSetting == null) {
        break missingId;
      }

      id = R.id.mClExitTeam;
      ConstraintLayout mClExitTeam = ViewBindings.findChildViewById(rootView, id);
      if (mClExitTeam == null) {
        break missingId;
      }

      id = R.id.mClPrivacyPolicy;
      ConstraintLayout mClPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mClPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mClSampleManage;
      ConstraintLayout mClSampleManage = ViewBindings.findChildViewById(rootView, id);
      if (mClSampleManage == null) {
        break missingId;
      }

      id = R.id.mClSetting;
      ConstraintLayout mClSetting = ViewBindings.findChildViewById(rootView, id);
      if (mClSetting == null) {
        break missingId;
      }

      id = R.id.mTvCloseRecommend;
      TextView mTvCloseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (mTvCloseRecommend == null) {
        break missingId;
      }

      id = R.id.mTvCloseRecommendRight;
      IconFontTextView mTvCloseRecommendRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvCloseRecommendRight == null) {
        break missingId;
      }

      id = R.id.mTvCloseRecommendStatus;
      TextView mTvCloseRecommendStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvCloseRecommendStatus == null) {
        break missingId;
      }

      id = R.id.mTvExitTeam;
      TextView mTvExitTeam = ViewBindings.findChildViewById(rootView, id);
      if (mTvExitTeam == null) {
        break missingId;
      }

      id = R.id.mTvExitTeamRight;
      IconFontTextView mTvExitTeamRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvExitTeamRight == null) {
        break missingId;
      }

      id = R.id.mTvPrivacyPolicy;
      TextView mTvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mTvPrivacyPolicyRight;
      IconFontTextView mTvPrivacyPolicyRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrivacyPolicyRight == null) {
        break missingId;
      }

      id = R.id.mTvSetting;
      TextView mTvSetting = ViewBindings.findChildViewById(rootView, id);
      if (mTvSetting == null) {
        break missingId;
      }

      id = R.id.mTvSettingIconRight;
      IconFontTextView mTvSettingIconRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvSettingIconRight == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tvCacheLabel;
      TextView tvCacheLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheLabel == null) {
        break missingId;
      }

      id = R.id.tvCacheRight;
      IconFontTextView tvCacheRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheRight == null) {
        break missingId;
      }

      id = R.id.tvLogoutLabel;
      TextView tvLogoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutLabel == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvSettingLabel;
      TextView tvSettingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLabel == null) {
        break missingId;
      }

      id = R.id.tvSettingRight;
      IconFontTextView tvSettingRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingRight == null) {
        break missingId;
      }

      // This lookup uses the tvTitle ID from a different R class than the rest, so the layout's
      // title view must carry that ID.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionIconRight;
      IconFontTextView tvVersionIconRight = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionIconRight == null) {
        break missingId;
      }

      id = R.id.tvVersionLabel;
      TextView tvVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionLabel == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new AcivitySettingBinding((LinearLayout) rootView, clCache, clLogout, clVersion,
          mClCloseRecommend, mClDebugSetting, mClExitTeam, mClPrivacyPolicy, mClSampleManage,
          mClSetting, mTvCloseRecommend, mTvCloseRecommendRight, mTvCloseRecommendStatus, mTvExitTeam,
          mTvExitTeamRight, mTvPrivacyPolicy, mTvPrivacyPolicyRight, mTvSetting,
          mTvSettingIconRight, tvCache, tvCacheLabel, tvCacheRight, tvLogoutLabel, tvSetting,
          tvSettingLabel, tvSettingRight, tvTitle, tvVersion, tvVersionIconRight, tvVersionLabel);
    }
    // Reached only through a break. getResourceName converts the failed numeric id into its full
    // resource name, so the exception message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
