/*
 * Gives typed access to the views of the activity_bind_detail_batch_monitor layout, which include
 * a RecyclerView and several image, text and container views. The two inflate methods create the
 * layout and delegate to bind; bind can also be called on an existing root. bind checks sixteen
 * child ids in declaration order and either builds the object or throws. The object stores only
 * the references found at that moment.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * Holds one final reference per looked-up view. The only non-static method returns the root.
 */
public final class ActivityBindDetailBatchMonitorBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Because bind casts the root to ConstraintLayout, the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared and looked up as a LinearLayout. The view with this id in the layout must have that
   * type for the lookup result to be usable here.
   */
  @NonNull
  public final LinearLayout mClBottom;

  @NonNull
  public final ImageView mIvMonitor;

  @NonNull
  public final ImageView mIvMonitorAndGroup;

  @NonNull
  public final ImageView mIvMonitorAndGroupDis;

  @NonNull
  public final ImageView mIvMonitorDis;

  @NonNull
  public final LinearLayout mLlMonitor;

  @NonNull
  public final LinearLayout mLlMonitorAndGroup;

  @NonNull
  public final LinearLayout mLlSelectAll;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvMonitor;

  @NonNull
  public final TextView mTvMonitorAndGroup;

  @NonNull
  public final TextView mTvSelectAll;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Here the toolbar is a plain ConstraintLayout found by id. It is not wrapped in a binding of
   * its own.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Callers cannot build this directly. Only bind calls it, and only after confirming that no
   * argument is null.
   */
  private ActivityBindDetailBatchMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mClBottom, @NonNull ImageView mIvMonitor,
      @NonNull ImageView mIvMonitorAndGroup, @NonNull ImageView mIvMonitorAndGroupDis,
      @NonNull ImageView mIvMonitorDis, @NonNull LinearLayout mLlMonitor,
      @NonNull LinearLayout mLlMonitorAndGroup, @NonNull LinearLayout mLlSelectAll,
      @NonNull RecyclerView mRvList, @NonNull ImageView mSwitch, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvMonitor, @NonNull TextView mTvMonitorAndGroup,
      @NonNull TextView mTvSelectAll, @NonNull TextView mTvTitle,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.mClBottom = mClBottom;
    this.mIvMonitor = mIvMonitor;
    this.mIvMonitorAndGroup = mIvMonitorAndGroup;
    this.mIvMonitorAndGroupDis = mIvMonitorAndGroupDis;
    this.mIvMonitorDis = mIvMonitorDis;
    this.mLlMonitor = mLlMonitor;
    this.mLlMonitorAndGroup = mLlMonitorAndGroup;
    this.mLlSelectAll = mLlSelectAll;
    this.mRvList = mRvList;
    this.mSwitch = mSwitch;
    this.mTvBack = mTvBack;
    this.mTvMonitor = mTvMonitor;
    this.mTvMonitorAndGroup = mTvMonitorAndGroup;
    this.mTvSelectAll = mTvSelectAll;
    this.mTvTitle = mTvTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindDetailBatchMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML have no container to apply
    // to and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindDetailBatchMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, is used only to produce layout params. Attachment is left to the
    // explicit addView below, so root is always the layout's own top view.
    View root = inflater.inflate(R.layout.activity_bind_detail_batch_monitor, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent when attachToParent is true. Passing null with true throws a
      // NullPointerException here, after the inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindDetailBatchMonitorBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below jumps past the return to the exception code after this block.
    missingId: {
      // id is updated before each lookup. That way, the failure path can name exactly the id whose
      // lookup returned null.
      id = R.id.mClBottom;
      LinearLayout mClBottom = ViewBindings.findChildViewById(rootView, id);
      if (mClBottom == null) {
        break missingId;
      }

      id = R.id.mIvMonitor;
      ImageView mIvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mIvMonitor == null) {
        break missingId;
      }

      id = R.id.mIvMonitorAndGroup;
      ImageView mIvMonitorAndGroup = ViewBindings.findChildViewById(rootView, id);
      if (mIvMonitorAndGroup == null) {
        break missingId;
      }

      id = R.id.mIvMonitorAndGroupDis;
      ImageView mIvMonitorAndGroupDis = ViewBindings.findChildViewById(rootView, id);
      if (mIvMonitorAndGroupDis == null) {
        break missingId;
      }

      id = R.id.mIvMonitorDis;
      ImageView mIvMonitorDis = ViewBindings.findChildViewById(rootView, id);
      if (mIvMonitorDis == null) {
        break missingId;
      }

      id = R.id.mLlMonitor;
      LinearLayout mLlMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mLlMonitor == null) {
        break missingId;
      }

      id = R.id.mLlMonitorAndGroup;
      LinearLayout mLlMonitorAndGroup = ViewBindings.findChildViewById(rootView, id);
      if (mLlMonitorAndGroup == null) {
        break missingId;
      }

      id = R.id.mLlSelectAll;
      LinearLayout mLlSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (mLlSelectAll == null) {
        break missingId;
      }

      id = R.id.mRvList;
      // If the RecyclerView is missing, lookup stops here and the later ids are never checked.
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      ImageView mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvMonitor;
      TextView mTvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonitor == null) {
        break missingId;
      }

      id = R.id.mTvMonitorAndGroup;
      TextView mTvMonitorAndGroup = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonitorAndGroup == null) {
        break missingId;
      }

      id = R.id.mTvSelectAll;
      TextView mTvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectAll == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // This id is resolved from com.talravel.filter_ease.R, not this module's R. It is still
      // looked up under rootView like the others.
      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast of rootView here throws if the
      // root is not a ConstraintLayout.
      return new ActivityBindDetailBatchMonitorBinding((ConstraintLayout) rootView, mClBottom,
          mIvMonitor, mIvMonitorAndGroup, mIvMonitorAndGroupDis, mIvMonitorDis, mLlMonitor,
          mLlMonitorAndGroup, mLlSelectAll, mRvList, mSwitch, mTvBack, mTvMonitor,
          mTvMonitorAndGroup, mTvSelectAll, mTvTitle, toolbar);
    }
    // Turns the last assigned id into its full resource name. For example, a missing mSwitch gives
    // a message ending in id/mSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
