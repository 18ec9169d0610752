/*
 * Binds the import-success tab layout to a holder of fifteen typed views. These are the radio
 * group mRgTab, its buttons mRbAll, mRbMonitor and mRbNotMonitor, the matching mTv*Num text views
 * and mLine* views, the batch views, mVLine, and the root as mTabLayout. Inflate expands the
 * resource and passes the root to bind, which finds each child by id in field order and fails on
 * the first one missing. The constructor is private, so bind is the only way to build the holder.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.ConstraintLayoutRadioGroup;

public final class LayoutBindDetailImportSuccessTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvBatch;

  @NonNull
  public final View mLineAll;

  @NonNull
  public final View mLineMonitor;

  @NonNull
  public final View mLineNotMonitor;

  @NonNull
  public final RadioButton mRbAll;

  @NonNull
  public final RadioButton mRbMonitor;

  @NonNull
  public final RadioButton mRbNotMonitor;

  /**
   * Typed as the app's ConstraintLayoutRadioGroup. The buttons are separate fields, and the holder
   * sets no check state or listener on any of them.
   */
  @NonNull
  public final ConstraintLayoutRadioGroup mRgTab;

  /**
   * This is the same object as rootView, set by the cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout mTabLayout;

  @NonNull
  public final TextView mTvAllNum;

  @NonNull
  public final TextView mTvBatch;

  @NonNull
  public final TextView mTvMonitorNum;

  @NonNull
  public final TextView mTvNotMonitorNum;

  @NonNull
  public final View mVLine;

  @NonNull
  public final View mViewBatch;

  private LayoutBindDetailImportSuccessTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvBatch, @NonNull View mLineAll, @NonNull View mLineMonitor,
      @NonNull View mLineNotMonitor, @NonNull RadioButton mRbAll, @NonNull RadioButton mRbMonitor,
      @NonNull RadioButton mRbNotMonitor, @NonNull ConstraintLayoutRadioGroup mRgTab,
      @NonNull ConstraintLayout mTabLayout, @NonNull TextView mTvAllNum,
      @NonNull TextView mTvBatch, @NonNull TextView mTvMonitorNum,
      @NonNull TextView mTvNotMonitorNum, @NonNull View mVLine, @NonNull View mViewBatch) {
    this.rootView = rootView;
    this.mIvBatch = mIvBatch;
    this.mLineAll = mLineAll;
    this.mLineMonitor = mLineMonitor;
    this.mLineNotMonitor = mLineNotMonitor;
    this.mRbAll = mRbAll;
    this.mRbMonitor = mRbMonitor;
    this.mRbNotMonitor = mRbNotMonitor;
    this.mRgTab = mRgTab;
    this.mTabLayout = mTabLayout;
    this.mTvAllNum = mTvAllNum;
    this.mTvBatch = mTvBatch;
    this.mTvMonitorNum = mTvMonitorNum;
    this.mTvNotMonitorNum = mTvNotMonitorNum;
    this.mVLine = mVLine;
    this.mViewBatch = mViewBatch;
  }

  /**
   * Returns the ConstraintLayout root, which is the same view as mTabLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindDetailImportSuccessTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindDetailImportSuccessTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only under the flag, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_bind_detail_import_success_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindDetailImportSuccessTabBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the id last looked up.
    int id;
    missingId: {
      // Lookups follow field order, so when several children are absent the error names the first
      // in this sequence, with mIvBatch ahead of all the others.
      id = R.id.mIvBatch;
      ImageView mIvBatch = ViewBindings.findChildViewById(rootView, id);
      if (mIvBatch == null) {
        break missingId;
      }

      id = R.id.mLineAll;
      View mLineAll = ViewBindings.findChildViewById(rootView, id);
      if (mLineAll == null) {
        break missingId;
      }

      id = R.id.mLineMonitor;
      View mLineMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mLineMonitor == null) {
        break missingId;
      }

      id = R.id.mLineNotMonitor;
      View mLineNotMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mLineNotMonitor == null) {
        break missingId;
      }

      id = R.id.mRbAll;
      RadioButton mRbAll = ViewBindings.findChildViewById(rootView, id);
      if (mRbAll == null) {
        break missingId;
      }

      id = R.id.mRbMonitor;
      RadioButton mRbMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mRbMonitor == null) {
        break missingId;
      }

      id = R.id.mRbNotMonitor;
      RadioButton mRbNotMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mRbNotMonitor == null) {
        break missingId;
      }

      id = R.id.mRgTab;
      // A child with this id that is not a ConstraintLayoutRadioGroup fails the assignment with
      // ClassCastException instead of the missing-view error.
      ConstraintLayoutRadioGroup mRgTab = ViewBindings.findChildViewById(rootView, id);
      if (mRgTab == null) {
        break missingId;
      }

      // Unlike the lookups, this cast leaves id unchanged. It throws ClassCastException for a root
      // of another class, even though mIvBatch through mRgTab were already found.
      ConstraintLayout mTabLayout = (ConstraintLayout) rootView;

      id = R.id.mTvAllNum;
      TextView mTvAllNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvAllNum == null) {
        break missingId;
      }

      id = R.id.mTvBatch;
      TextView mTvBatch = ViewBindings.findChildViewById(rootView, id);
      if (mTvBatch == null) {
        break missingId;
      }

      id = R.id.mTvMonitorNum;
      TextView mTvMonitorNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonitorNum == null) {
        break missingId;
      }

      id = R.id.mTvNotMonitorNum;
      TextView mTvNotMonitorNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNotMonitorNum == null) {
        break missingId;
      }

      id = R.id.mVLine;
      View mVLine = ViewBindings.findChildViewById(rootView, id);
      if (mVLine == null) {
        break missingId;
      }

      id = R.id.mViewBatch;
      View mViewBatch = ViewBindings.findChildViewById(rootView, id);
      if (mViewBatch == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. rootView is passed both as the root and,
      // through mTabLayout, as a field.
      return new LayoutBindDetailImportSuccessTabBinding((ConstraintLayout) rootView, mIvBatch,
          mLineAll, mLineMonitor, mLineNotMonitor, mRbAll, mRbMonitor, mRbNotMonitor, mRgTab,
          mTabLayout, mTvAllNum, mTvBatch, mTvMonitorNum, mTvNotMonitorNum, mVLine, mViewBatch);
    }
    // id holds the last id assigned before the break. For example, it is R.id.mTvBatch when
    // mTvAllNum was found but mTvBatch was not, so the message names mTvBatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
