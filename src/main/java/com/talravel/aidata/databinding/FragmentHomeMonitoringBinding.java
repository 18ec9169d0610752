/*
 * Holds the views of the fragment_home_monitoring layout behind typed final fields, with a
 * ConstraintLayout root. The inflate methods build the tree and pass it to bind, which can also
 * take a tree inflated elsewhere. bind looks up eight child ids in order and constructs the object
 * only when all are present. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentHomeMonitoringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  /**
   * This ConstraintLayout is looked up by id, unlike rootView, which is the view handed to bind
   * cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mClMonitoring;

  @NonNull
  public final FrameLayout mFlBaseMonitor;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final IconFontTextView mIvFind;

  @NonNull
  public final RecyclerView mRvTitleList;

  @NonNull
  public final TextView mTvMonitor;

  @NonNull
  public final View mViewStatus;

  /**
   * Only bind calls this, after every lookup has succeeded. The two IconFontTextView parameters
   * are adjacent, so swapping them would still compile but bind the wrong icons.
   */
  private FragmentHomeMonitoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mAbl, @NonNull ConstraintLayout mClMonitoring,
      @NonNull FrameLayout mFlBaseMonitor, @NonNull IconFontTextView mIconMenu,
      @NonNull IconFontTextView mIvFind, @NonNull RecyclerView mRvTitleList,
      @NonNull TextView mTvMonitor, @NonNull View mViewStatus) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mClMonitoring = mClMonitoring;
    this.mFlBaseMonitor = mFlBaseMonitor;
    this.mIconMenu = mIconMenu;
    this.mIvFind = mIvFind;
    this.mRvTitleList = mRvTitleList;
    this.mTvMonitor = mTvMonitor;
    this.mViewStatus = mViewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that LayoutInflater returns the layout root, while a non-null parent still
    // supplies layout params. Attaching, if requested, happens on the next line, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMonitoringBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view. If
    // mRvTitleList is absent, for example, the first five lookups have succeeded and the last two
    // are skipped.
    missingId: {
      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClMonitoring;
      ConstraintLayout mClMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (mClMonitoring == null) {
        break missingId;
      }

      id = R.id.mFlBaseMonitor;
      FrameLayout mFlBaseMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mFlBaseMonitor == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mIvFind;
      // Each lookup is cast to its variable's type, so a different view class at this id throws a
      // ClassCastException rather than being reported as missing.
      IconFontTextView mIvFind = ViewBindings.findChildViewById(rootView, id);
      if (mIvFind == null) {
        break missingId;
      }

      id = R.id.mRvTitleList;
      RecyclerView mRvTitleList = ViewBindings.findChildViewById(rootView, id);
      if (mRvTitleList == null) {
        break missingId;
      }

      id = R.id.mTvMonitor;
      TextView mTvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonitor == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups pass, so a non-ConstraintLayout root fails
      // here with a ClassCastException.
      return new FragmentHomeMonitoringBinding((ConstraintLayout) rootView, mAbl, mClMonitoring,
          mFlBaseMonitor, mIconMenu, mIvFind, mRvTitleList, mTvMonitor, mViewStatus);
    }
    // Converts the remembered id into its resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
