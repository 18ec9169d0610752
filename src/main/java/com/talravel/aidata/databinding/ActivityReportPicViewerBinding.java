/*
 * Binds the report picture viewer layout to typed view references. Both inflate methods end in
 * bind, which looks up each required child by id in a fixed order. It then either passes all ten
 * views to the private constructor or throws, naming the first id it cannot find. The resulting
 * object holds only final references set once, so it can be kept for as long as the inflated view
 * tree is in use.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityReportPicViewerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding contract requires; the cast
   * in bind fixes its type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconDownload;

  @NonNull
  public final IconFontTextView mIconShare;

  @NonNull
  public final LinearLayoutCompat mLlBottom;

  @NonNull
  public final LinearLayout mLlChangeOrientation;

  @NonNull
  public final LinearLayout mLlCheckPic;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null; the constructor itself checks nothing.
   */
  private ActivityReportPicViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mIconDownload,
      @NonNull IconFontTextView mIconShare, @NonNull LinearLayoutCompat mLlBottom,
      @NonNull LinearLayout mLlChangeOrientation, @NonNull LinearLayout mLlCheckPic,
      @NonNull LinearLayout mLlContent, @NonNull RecyclerView mRvList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mIconDownload = mIconDownload;
    this.mIconShare = mIconShare;
    this.mLlBottom = mLlBottom;
    this.mLlChangeOrientation = mLlChangeOrientation;
    this.mLlCheckPic = mLlCheckPic;
    this.mLlContent = mLlContent;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportPicViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters derived from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportPicViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so the returned view is the layout root rather than the
    // parent, which bind needs; parent is still passed so the root's layout parameters are
    // generated for it.
    View root = inflater.inflate(R.layout.activity_report_pic_viewer, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, since it is
      // dereferenced here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportPicViewerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Because lookups run in a fixed order, only the earliest absent view is reported; with both
    // mIconShare and mTvTitle absent, id holds R.id.mIconShare when the block exits.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIconDownload;
      IconFontTextView mIconDownload = ViewBindings.findChildViewById(rootView, id);
      if (mIconDownload == null) {
        break missingId;
      }

      id = R.id.mIconShare;
      IconFontTextView mIconShare = ViewBindings.findChildViewById(rootView, id);
      if (mIconShare == null) {
        break missingId;
      }

      id = R.id.mLlBottom;
      LinearLayoutCompat mLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (mLlBottom == null) {
        break missingId;
      }

      id = R.id.mLlChangeOrientation;
      LinearLayout mLlChangeOrientation = ViewBindings.findChildViewById(rootView, id);
      if (mLlChangeOrientation == null) {
        break missingId;
      }

      id = R.id.mLlCheckPic;
      LinearLayout mLlCheckPic = ViewBindings.findChildViewById(rootView, id);
      if (mLlCheckPic == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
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

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even after every lookup has succeeded.
      return new ActivityReportPicViewerBinding((ConstraintLayout) rootView, mClTitle, mIconDownload,
          mIconShare, mLlBottom, mLlChangeOrientation, mLlCheckPic, mLlContent, mRvList, mTvBack,
          mTvTitle);
    }
    // getResourceName turns the int id back into a name of the form package:id/entry for the
    // message; throwing instead of returning null keeps the @NonNull contract of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
