/*
 * Wraps the header_find_picture_brand layout and keeps typed references to its ConstraintLayout
 * root and eight children. inflate builds the tree, optionally adds it to a parent, and passes it
 * to bind. bind checks the children one by one in a fixed order and builds the binding only if all
 * are present. Otherwise it throws, naming the first missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class HeaderFindPictureBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as IconFontTextView, while tvChoose below is a plain TextView. The names are close but
   * the views and ids differ.
   */
  @NonNull
  public final IconFontTextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final IconFontTextView mTvDown;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewTitle;

  @NonNull
  public final TextView tvChoose;

  private HeaderFindPictureBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mTvChoose, @NonNull TextView mTvChooseNum,
      @NonNull IconFontTextView mTvDown, @NonNull TextView mTvTitle, @NonNull View mViewChoose,
      @NonNull View mViewLibRight, @NonNull View mViewTitle, @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvDown = mTvDown;
    this.mTvTitle = mTvTitle;
    this.mViewChoose = mViewChoose;
    this.mViewLibRight = mViewLibRight;
    this.mViewTitle = mViewTitle;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFindPictureBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFindPictureBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from that container without being
    // attached. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.header_find_picture_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFindPictureBrandBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be named in the exception.
    int id;
    // Each null result breaks to the throw below. id is assigned before every lookup, so it always
    // names the view that failed.
    missingId: {
      // The first two ids come from the com.talravel.filter_ease R class, while the rest come from
      // this module's R.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      IconFontTextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvDown;
      IconFontTextView mTvDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvDown == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewLibRight;
      View mViewLibRight = ViewBindings.findChildViewById(rootView, id);
      if (mViewLibRight == null) {
        break missingId;
      }

      id = R.id.mViewTitle;
      View mViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mViewTitle == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // The root cast comes last, after all eight children were found. A root of another type
      // throws ClassCastException here.
      return new HeaderFindPictureBrandBinding((ConstraintLayout) rootView, mTvChoose, mTvChooseNum,
          mTvDown, mTvTitle, mViewChoose, mViewLibRight, mViewTitle, tvChoose);
    }
    // For example, if mViewLibRight were absent, id would hold R.id.mViewLibRight and the message
    // would end with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
