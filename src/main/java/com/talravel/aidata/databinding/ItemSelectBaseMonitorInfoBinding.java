/*
 * Binds the views of the item_select_base_monitor_info layout, whose root is a LinearLayout, to
 * twelve typed public fields so callers need no findViewById calls of their own. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every child by id, stops
 * at the first one not found and throws an error naming it. If every child is found, bind builds
 * the binding through the private constructor. The twelve views form six pairs, each a plain view
 * and one with a Single suffix, and bind requires all of them.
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
import com.talravel.aidata.common.widget.PriceTextView;

public final class ItemSelectBaseMonitorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClSingle;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final IconFontTextView mIconNextSingle;

  /**
   * A PriceTextView, while its Single counterpart is a plain TextView; if the layout declares
   * another class under this id, the cast in bind fails.
   */
  @NonNull
  public final PriceTextView mTvMonitorNum;

  @NonNull
  public final TextView mTvMonitorNumSingle;

  @NonNull
  public final TextView mTvMonitorSign;

  @NonNull
  public final TextView mTvMonitorSignSingle;

  @NonNull
  public final TextView mTvPlatformName;

  @NonNull
  public final TextView mTvPlatformNameSingle;

  @NonNull
  public final TextView mTvToMonitorCenter;

  @NonNull
  public final TextView mTvToMonitorCenterSingle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemSelectBaseMonitorInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClSingle,
      @NonNull IconFontTextView mIconNext, @NonNull IconFontTextView mIconNextSingle,
      @NonNull PriceTextView mTvMonitorNum, @NonNull TextView mTvMonitorNumSingle,
      @NonNull TextView mTvMonitorSign, @NonNull TextView mTvMonitorSignSingle,
      @NonNull TextView mTvPlatformName, @NonNull TextView mTvPlatformNameSingle,
      @NonNull TextView mTvToMonitorCenter, @NonNull TextView mTvToMonitorCenterSingle) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClSingle = mClSingle;
    this.mIconNext = mIconNext;
    this.mIconNextSingle = mIconNextSingle;
    this.mTvMonitorNum = mTvMonitorNum;
    this.mTvMonitorNumSingle = mTvMonitorNumSingle;
    this.mTvMonitorSign = mTvMonitorSign;
    this.mTvMonitorSignSingle = mTvMonitorSignSingle;
    this.mTvPlatformName = mTvPlatformName;
    this.mTvPlatformNameSingle = mTvPlatformNameSingle;
    this.mTvToMonitorCenter = mTvToMonitorCenter;
    this.mTvToMonitorCenterSingle = mTvToMonitorCenterSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBaseMonitorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBaseMonitorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_base_monitor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBaseMonitorInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, R.id.mCl);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClSingle;
      ConstraintLayout mClSingle = ViewBindings.findChildViewById(rootView, R.id.mClSingle);
      if (mClSingle == null) {
        break missingId;
      }

      // This id is read from the com.talravel.filter_ease R class rather than this module's R, for
      // both the tracked id and the lookup.
      id = com.talravel.filter_ease.R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView,
          com.talravel.filter_ease.R.id.mIconNext);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mIconNextSingle;
      IconFontTextView mIconNextSingle = ViewBindings.findChildViewById(rootView, R.id.mIconNextSingle);
      if (mIconNextSingle == null) {
        break missingId;
      }

      id = R.id.mTvMonitorNum;
      PriceTextView mTvMonitorNum = ViewBindings.findChildViewById(rootView, R.id.mTvMonitorNum);
      if (mTvMonitorNum == null) {
        break missingId;
      }

      id = R.id.mTvMonitorNumSingle;
      TextView mTvMonitorNumSingle = ViewBindings.findChildViewById(rootView, R.id.mTvMonitorNumSingle);
      if (mTvMonitorNumSingle == null) {
        break missingId;
      }

      id = R.id.mTvMonitorSign;
      TextView mTvMonitorSign = ViewBindings.findChildViewById(rootView, R.id.mTvMonitorSign);
      if (mTvMonitorSign == null) {
        break missingId;
      }

      id = R.id.mTvMonitorSignSingle;
      TextView mTvMonitorSignSingle = ViewBindings.findChildViewById(rootView, R.id.mTvMonitorSignSingle);
      if (mTvMonitorSignSingle == null) {
        break missingId;
      }

      id = R.id.mTvPlatformName;
      TextView mTvPlatformName = ViewBindings.findChildViewById(rootView, R.id.mTvPlatformName);
      if (mTvPlatformName == null) {
        break missingId;
      }

      id = R.id.mTvPlatformNameSingle;
      TextView mTvPlatformNameSingle = ViewBindings.findChildViewById(rootView, R.id.mTvPlatformNameSingle);
      if (mTvPlatformNameSingle == null) {
        break missingId;
      }

      id = R.id.mTvToMonitorCenter;
      TextView mTvToMonitorCenter = ViewBindings.findChildViewById(rootView, R.id.mTvToMonitorCenter);
      if (mTvToMonitorCenter == null) {
        break missingId;
      }

      id = R.id.mTvToMonitorCenterSingle;
      TextView mTvToMonitorCenterSingle = ViewBindings.findChildViewById(rootView,
          R.id.mTvToMonitorCenterSingle);
      if (mTvToMonitorCenterSingle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ItemSelectBaseMonitorInfoBinding((LinearLayout) rootView, mCl, mClSingle,
          mIconNext, mIconNextSingle, mTvMonitorNum, mTvMonitorNumSingle, mTvMonitorSign,
          mTvMonitorSignSingle, mTvPlatformName, mTvPlatformNameSingle, mTvToMonitorCenter,
          mTvToMonitorCenterSingle);
    }
    // Reached only through a break, so id still holds the id of the view that was not found;
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
