/*
 * Wraps the views of the fragment_home_mine layout in one object, so callers reach each child
 * through a typed final field instead of repeated id lookups. A caller can inflate the layout with
 * either inflate method, and both end in bind, or it can pass an existing tree straight to bind.
 * bind looks up 30 child ids in a fixed order and builds the object only when every one is found.
 * The first absent id stops the search and raises a NullPointerException naming that id. The root
 * is a ScrollView, and no field changes after construction.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentHomeMineBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to ScrollView; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivTrialFore;

  @NonNull
  public final View lineSp;

  @NonNull
  public final View lineSp2;

  @NonNull
  public final ConstraintLayout mClMineInfo;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final LinearLayout mLlAccountBind;

  @NonNull
  public final LinearLayout mLlAccountSecure;

  @NonNull
  public final LinearLayout mLlContractUs;

  @NonNull
  public final LinearLayout mLlHistory;

  @NonNull
  public final LinearLayout mLlMineTeam;

  @NonNull
  public final LinearLayout mLlMyMonitor;

  @NonNull
  public final LinearLayout mLlMyTeam;

  @NonNull
  public final LinearLayout mLlScan;

  @NonNull
  public final LinearLayout mLlSetting;

  @NonNull
  public final LinearLayout mLlTransmit;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so toggling this one
   * field shows or hides those views together rather than one by one.
   */
  @NonNull
  public final Group mTrialGroup;

  @NonNull
  public final TextView mTvBindPlatform;

  @NonNull
  public final IconFontTextView mTvEditHeader;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvTeamTips;

  @NonNull
  public final TextView mTvTransmitNum;

  @NonNull
  public final TextView mTvTrialLabel;

  @NonNull
  public final TextView mTvTrialRemainTime;

  @NonNull
  public final TextView mTvUpdateFormal;

  @NonNull
  public final TextView mTvUserDepartment;

  @NonNull
  public final TextView mTvUserType;

  @NonNull
  public final View mViewLineHistory;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final View mViewTrialBg;

  @NonNull
  public final Space space;

  /**
   * Only bind calls this, so every instance holds views that were actually found. Many parameters
   * share a type (View, TextView, LinearLayout), so swapping two arguments in the call from bind
   * would still compile but would put the wrong view in a field.
   */
  private FragmentHomeMineBinding(@NonNull ScrollView rootView, @NonNull ImageView ivTrialFore,
      @NonNull View lineSp, @NonNull View lineSp2, @NonNull ConstraintLayout mClMineInfo,
      @NonNull ImageView mIvHeader, @NonNull LinearLayout mLlAccountBind,
      @NonNull LinearLayout mLlAccountSecure, @NonNull LinearLayout mLlContractUs,
      @NonNull LinearLayout mLlHistory, @NonNull LinearLayout mLlMineTeam,
      @NonNull LinearLayout mLlMyMonitor, @NonNull LinearLayout mLlMyTeam,
      @NonNull LinearLayout mLlScan, @NonNull LinearLayout mLlSetting,
      @NonNull LinearLayout mLlTransmit, @NonNull Group mTrialGroup,
      @NonNull TextView mTvBindPlatform, @NonNull IconFontTextView mTvEditHeader,
      @NonNull TextView mTvName, @NonNull TextView mTvTeamTips, @NonNull TextView mTvTransmitNum,
      @NonNull TextView mTvTrialLabel, @NonNull TextView mTvTrialRemainTime,
      @NonNull TextView mTvUpdateFormal, @NonNull TextView mTvUserDepartment,
      @NonNull TextView mTvUserType, @NonNull View mViewLineHistory, @NonNull View mViewPadding,
      @NonNull View mViewTrialBg, @NonNull Space space) {
    this.rootView = rootView;
    this.ivTrialFore = ivTrialFore;
    this.lineSp = lineSp;
    this.lineSp2 = lineSp2;
    this.mClMineInfo = mClMineInfo;
    this.mIvHeader = mIvHeader;
    this.mLlAccountBind = mLlAccountBind;
    this.mLlAccountSecure = mLlAccountSecure;
    this.mLlContractUs = mLlContractUs;
    this.mLlHistory = mLlHistory;
    this.mLlMineTeam = mLlMineTeam;
    this.mLlMyMonitor = mLlMyMonitor;
    this.mLlMyTeam = mLlMyTeam;
    this.mLlScan = mLlScan;
    this.mLlSetting = mLlSetting;
    this.mLlTransmit = mLlTransmit;
    this.mTrialGroup = mTrialGroup;
    this.mTvBindPlatform = mTvBindPlatform;
    this.mTvEditHeader = mTvEditHeader;
    this.mTvName = mTvName;
    this.mTvTeamTips = mTvTeamTips;
    this.mTvTransmitNum = mTvTransmitNum;
    this.mTvTrialLabel = mTvTrialLabel;
    this.mTvTrialRemainTime = mTvTrialRemainTime;
    this.mTvUpdateFormal = mTvUpdateFormal;
    this.mTvUserDepartment = mTvUserDepartment;
    this.mTvUserType = mTvUserType;
    this.mViewLineHistory = mViewLineHistory;
    this.mViewPadding = mViewPadding;
    this.mViewTrialBg = mViewTrialBg;
    this.space = space;
  }

  /**
   * Returns the whole inflated tree, the same object bind was given, not a copy.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root is inflated without parent layout params and is left
   * unattached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching is requested. With false, LayoutInflater
    // returns the layout's own root rather than the parent, which is the view bind needs, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home_mine, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, leaving id set to
    // the id that failed. For example, if mLlHistory is absent, id holds R.id.mLlHistory, the
    // eight lookups before it have succeeded, and the ones after it are never tried. The code
    // after the block then reports that id.
    missingId: {
      id = R.id.ivTrialFore;
      // A null result, meaning no view with this id, is the only lookup result that stops the
      // binding.
      ImageView ivTrialFore = ViewBindings.findChildViewById(rootView, id);
      if (ivTrialFore == null) {
        break missingId;
      }

      id = R.id.line_sp;
      View lineSp = ViewBindings.findChildViewById(rootView, id);
      if (lineSp == null) {
        break missingId;
      }

      id = R.id.line_sp2;
      View lineSp2 = ViewBindings.findChildViewById(rootView, id);
      if (lineSp2 == null) {
        break missingId;
      }

      id = R.id.mClMineInfo;
      ConstraintLayout mClMineInfo = ViewBindings.findChildViewById(rootView, id);
      if (mClMineInfo == null) {
        break missingId;
      }

      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mLlAccountBind;
      LinearLayout mLlAccountBind = ViewBindings.findChildViewById(rootView, id);
      if (mLlAccountBind == null) {
        break missingId;
      }

      id = R.id.mLlAccountSecure;
      LinearLayout mLlAccountSecure = ViewBindings.findChildViewById(rootView, id);
      if (mLlAccountSecure == null) {
        break missingId;
      }

      id = R.id.mLlContractUs;
      LinearLayout mLlContractUs = ViewBindings.findChildViewById(rootView, id);
      if (mLlContractUs == null) {
        break missingId;
      }

      id = R.id.mLlHistory;
      LinearLayout mLlHistory = ViewBindings.findChildViewById(rootView, id);
      if (mLlHistory == null) {
        break missingId;
      }

      id = R.id.mLlMineTeam;
      LinearLayout mLlMineTeam = ViewBindings.findChildViewById(rootView, id);
      if (mLlMineTeam == null) {
        break missingId;
      }

      id = R.id.mLlMyMonitor;
      LinearLayout mLlMyMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mLlMyMonitor == null) {
        break missingId;
      }

      id = R.id.mLlMyTeam;
      LinearLayout mLlMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (mLlMyTeam == null) {
        break missingId;
      }

      id = R.id.mLlScan;
      LinearLayout mLlScan = ViewBindings.findChildViewById(rootView, id);
      if (mLlScan == null) {
        break missingId;
      }

      id = R.id.mLlSetting;
      LinearLayout mLlSetting = ViewBindings.findChildViewById(rootView, id);
      if (mLlSetting == null) {
        break missingId;
      }

      id = R.id.mLlTransmit;
      LinearLayout mLlTransmit = ViewBindings.findChildViewById(rootView, id);
      if (mLlTransmit == null) {
        break missingId;
      }

      // Binding the Group by id requires it to be declared in the layout like any other child; if
      // it is absent, bind throws just as it does for a missing visible view.
      id = R.id.mTrialGroup;
      Group mTrialGroup = ViewBindings.findChildViewById(rootView, id);
      if (mTrialGroup == null) {
        break missingId;
      }

      id = R.id.mTvBindPlatform;
      TextView mTvBindPlatform = ViewBindings.findChildViewById(rootView, id);
      if (mTvBindPlatform == null) {
        break missingId;
      }

      id = R.id.mTvEditHeader;
      // The lookup is generic, so the view is cast to the declared variable type on assignment. If
      // the layout puts a different view class at this id, a ClassCastException is thrown here
      // instead of the NullPointerException used for absent ids.
      IconFontTextView mTvEditHeader = ViewBindings.findChildViewById(rootView, id);
      if (mTvEditHeader == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvTeamTips;
      TextView mTvTeamTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeamTips == null) {
        break missingId;
      }

      id = R.id.mTvTransmitNum;
      TextView mTvTransmitNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvTransmitNum == null) {
        break missingId;
      }

      id = R.id.mTvTrialLabel;
      TextView mTvTrialLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvTrialLabel == null) {
        break missingId;
      }

      id = R.id.mTvTrialRemainTime;
      TextView mTvTrialRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTrialRemainTime == null) {
        break missingId;
      }

      id = R.id.mTvUpdateFormal;
      TextView mTvUpdateFormal = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpdateFormal == null) {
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

      id = R.id.mViewLineHistory;
      View mViewLineHistory = ViewBindings.findChildViewById(rootView, id);
      if (mViewLineHistory == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      id = R.id.mViewTrialBg;
      View mViewTrialBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewTrialBg == null) {
        break missingId;
      }

      // The last of the 30 lookups; only once it succeeds does control reach the constructor.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout whose root is not a
      // ScrollView fails here with a ClassCastException. The argument order must match the
      // constructor's parameter order exactly.
      return new FragmentHomeMineBinding((ScrollView) rootView, ivTrialFore, lineSp, lineSp2,
          mClMineInfo, mIvHeader, mLlAccountBind, mLlAccountSecure, mLlContractUs, mLlHistory,
          mLlMineTeam, mLlMyMonitor, mLlMyTeam, mLlScan, mLlSetting, mLlTransmit, mTrialGroup,
          mTvBindPlatform, mTvEditHeader, mTvName, mTvTeamTips, mTvTransmitNum, mTvTrialLabel,
          mTvTrialRemainTime, mTvUpdateFormal, mTvUserDepartment, mTvUserType, mViewLineHistory,
          mViewPadding, mViewTrialBg, space);
    }
    // Turns the numeric id into its resource name so the message names the view, in the
    // package:type/name form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so a layout missing several views shows them one at a
    // time across successive runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
