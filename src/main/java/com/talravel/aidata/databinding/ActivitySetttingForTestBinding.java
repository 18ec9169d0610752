/*
 * Gives typed access to the views of the activity_settting_for_test layout, so callers do not have
 * to look each one up by id. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up every required child by id in a fixed order, then either builds the binding or
 * throws an exception naming the first id it could not find. All fields are final and set only by
 * the private constructor, so a binding exists only when every view was found and the root is a
 * LinearLayout.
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
 * Instances do not change after bind returns. Each public field points at a view inside rootView's
 * hierarchy, so the fields are valid only as long as that hierarchy is in use.
 */
public final class ActivitySetttingForTestBinding implements ViewBinding {
  /**
   * This is the object cast from the View passed to bind, and it is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The mCl, mTv, mTv...IconRight and mTv...Label fields come in four groups that share the
   * suffixes BuriedPoint, HttpSetting, RatingChannel and Setting.
   */
  @NonNull
  public final ConstraintLayout mClBuriedPoint;

  @NonNull
  public final ConstraintLayout mClHttpSetting;

  @NonNull
  public final ConstraintLayout mClRatingChannel;

  @NonNull
  public final ConstraintLayout mClSetting;

  @NonNull
  public final TextView mTvBuriedPoint;

  @NonNull
  public final IconFontTextView mTvBuriedPointIconRight;

  @NonNull
  public final TextView mTvBuriedPointLabel;

  @NonNull
  public final TextView mTvHttpSetting;

  @NonNull
  public final IconFontTextView mTvHttpSettingIconRight;

  @NonNull
  public final TextView mTvHttpSettingLabel;

  @NonNull
  public final TextView mTvRatingChannel;

  @NonNull
  public final IconFontTextView mTvRatingChannelIconRight;

  @NonNull
  public final TextView mTvRatingChannelLabel;

  @NonNull
  public final TextView mTvSetting;

  @NonNull
  public final IconFontTextView mTvSettingIconRight;

  @NonNull
  public final TextView mTvSettingLabel;

  @NonNull
  public final View mView;

  /**
   * The toolbar, tvBack and tvTitle ids are resolved from other packages' R classes rather than
   * this module's own R, so the layout must contain views carrying those ids.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final IconFontTextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and is only reached from bind, after every argument has passed its
   * null check.
   */
  private ActivitySetttingForTestBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mClBuriedPoint, @NonNull ConstraintLayout mClHttpSetting,
      @NonNull ConstraintLayout mClRatingChannel, @NonNull ConstraintLayout mClSetting,
      @NonNull TextView mTvBuriedPoint, @NonNull IconFontTextView mTvBuriedPointIconRight,
      @NonNull TextView mTvBuriedPointLabel, @NonNull TextView mTvHttpSetting,
      @NonNull IconFontTextView mTvHttpSettingIconRight, @NonNull TextView mTvHttpSettingLabel,
      @NonNull TextView mTvRatingChannel, @NonNull IconFontTextView mTvRatingChannelIconRight,
      @NonNull TextView mTvRatingChannelLabel, @NonNull TextView mTvSetting,
      @NonNull IconFontTextView mTvSettingIconRight, @NonNull TextView mTvSettingLabel,
      @NonNull View mView, @NonNull ConstraintLayout toolbar, @NonNull IconFontTextView tvBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mClBuriedPoint = mClBuriedPoint;
    this.mClHttpSetting = mClHttpSetting;
    this.mClRatingChannel = mClRatingChannel;
    this.mClSetting = mClSetting;
    this.mTvBuriedPoint = mTvBuriedPoint;
    this.mTvBuriedPointIconRight = mTvBuriedPointIconRight;
    this.mTvBuriedPointLabel = mTvBuriedPointLabel;
    this.mTvHttpSetting = mTvHttpSetting;
    this.mTvHttpSettingIconRight = mTvHttpSettingIconRight;
    this.mTvHttpSettingLabel = mTvHttpSettingLabel;
    this.mTvRatingChannel = mTvRatingChannel;
    this.mTvRatingChannelIconRight = mTvRatingChannelIconRight;
    this.mTvRatingChannelLabel = mTvRatingChannelLabel;
    this.mTvSetting = mTvSetting;
    this.mTvSettingIconRight = mTvSettingIconRight;
    this.mTvSettingLabel = mTvSettingLabel;
    this.mView = mView;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Callers usually hand this root to setContentView or to a parent view.
    return rootView;
  }

  @NonNull
  public static ActivitySetttingForTestBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attaching, so the root is inflated without layout
    // parameters built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetttingForTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, even when the caller wants the view
    // attached. With true it would return the parent instead of the layout root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.activity_settting_for_test, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetttingForTestBinding bind(@NonNull View rootView) {
    // id always holds the id that was looked up last. After a break, the error message can
    // therefore name exactly the view that failed.
    int id;
    // Any missing view breaks out of this labeled block to the throw below. The only way to return
    // is to get through every lookup.
    missingId: {
      id = R.id.mClBuriedPoint;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. For example, if the layout had no mClRatingChannel, the first two lookups succeed, id
      // becomes R.id.mClRatingChannel, and the break happens here.
      ConstraintLayout mClBuriedPoint = ViewBindings.findChildViewById(rootView, id);
      if (mClBuriedPoint == null) {
        break missingId;
      }

      id = R.id.mClHttpSetting;
      ConstraintLayout mClHttpSetting = ViewBindings.findChildViewById(rootView, id);
      if (mClHttpSetting == null) {
        break missingId;
      }

      id = R.id.mClRatingChannel;
      ConstraintLayout mClRatingChannel = ViewBindings.findChildViewById(rootView, id);
      if (mClRatingChannel == null) {
        break missingId;
      }

      id = R.id.mClSetting;
      ConstraintLayout mClSetting = ViewBindings.findChildViewById(rootView, id);
      if (mClSetting == null) {
        break missingId;
      }

      id = R.id.mTvBuriedPoint;
      TextView mTvBuriedPoint = ViewBindings.findChildViewById(rootView, id);
      if (mTvBuriedPoint == null) {
        break missingId;
      }

      id = R.id.mTvBuriedPointIconRight;
      IconFontTextView mTvBuriedPointIconRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvBuriedPointIconRight == null) {
        break missingId;
      }

      id = R.id.mTvBuriedPointLabel;
      TextView mTvBuriedPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvBuriedPointLabel == null) {
        break missingId;
      }

      id = R.id.mTvHttpSetting;
      TextView mTvHttpSetting = ViewBindings.findChildViewById(rootView, id);
      if (mTvHttpSetting == null) {
        break missingId;
      }

      id = R.id.mTvHttpSettingIconRight;
      IconFontTextView mTvHttpSettingIconRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvHttpSettingIconRight == null) {
        break missingId;
      }

      id = R.id.mTvHttpSettingLabel;
      TextView mTvHttpSettingLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvHttpSettingLabel == null) {
        break missingId;
      }

      id = R.id.mTvRatingChannel;
      TextView mTvRatingChannel = ViewBindings.findChildViewById(rootView, id);
      if (mTvRatingChannel == null) {
        break missingId;
      }

      id = R.id.mTvRatingChannelIconRight;
      IconFontTextView mTvRatingChannelIconRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvRatingChannelIconRight == null) {
        break missingId;
      }

      id = R.id.mTvRatingChannelLabel;
      TextView mTvRatingChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvRatingChannelLabel == null) {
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

      id = R.id.mTvSettingLabel;
      TextView mTvSettingLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvSettingLabel == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      // Views whose ids come from other packages' R classes are still searched inside this same
      // rootView.
      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.tv_back;
      IconFontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after all children were found.
      return new ActivitySetttingForTestBinding((LinearLayout) rootView, mClBuriedPoint,
          mClHttpSetting, mClRatingChannel, mClSetting, mTvBuriedPoint, mTvBuriedPointIconRight,
          mTvBuriedPointLabel, mTvHttpSetting, mTvHttpSettingIconRight, mTvHttpSettingLabel,
          mTvRatingChannel, mTvRatingChannelIconRight, mTvRatingChannelLabel, mTvSetting,
          mTvSettingIconRight, mTvSettingLabel, mView, toolbar, tvBack, tvTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, which lets callers rely on its @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
