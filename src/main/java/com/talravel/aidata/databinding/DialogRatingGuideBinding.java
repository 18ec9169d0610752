/*
 * Gives typed access to the views of the dialog_rating_guide layout, whose root is a FrameLayout.
 * Callers either inflate the layout through an inflate overload or pass an existing root to bind;
 * both paths end in bind. bind looks up the eight child views by id and throws if any one is
 * absent. The result keeps the root and its children in final fields, so one binding stays tied to
 * the single view tree it was built from.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogRatingGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mIvMascot;

  @NonNull
  public final ImageView mIvStars;

  @NonNull
  public final IconFontTextView mTvClose;

  @NonNull
  public final TextView mTvDesc;

  @NonNull
  public final TextView mTvLater;

  @NonNull
  public final TextView mTvRateNow;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewTopBg;

  private DialogRatingGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView mIvMascot,
      @NonNull ImageView mIvStars, @NonNull IconFontTextView mTvClose, @NonNull TextView mTvDesc,
      @NonNull TextView mTvLater, @NonNull TextView mTvRateNow, @NonNull TextView mTvTitle,
      @NonNull View mViewTopBg) {
    this.rootView = rootView;
    this.mIvMascot = mIvMascot;
    this.mIvStars = mIvStars;
    this.mTvClose = mTvClose;
    this.mTvDesc = mTvDesc;
    this.mTvLater = mTvLater;
    this.mTvRateNow = mTvRateNow;
    this.mTvTitle = mTvTitle;
    this.mViewTopBg = mViewTopBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done separately below. A null
    // parent together with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_rating_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // holding the first view that was not found. For example, if mIvMascot is found but mIvStars
    // is not, id is R.id.mIvStars and the later lookups never run.
    missingId: {
      id = R.id.mIvMascot;
      ImageView mIvMascot = ViewBindings.findChildViewById(rootView, id);
      if (mIvMascot == null) {
        break missingId;
      }

      id = R.id.mIvStars;
      ImageView mIvStars = ViewBindings.findChildViewById(rootView, id);
      if (mIvStars == null) {
        break missingId;
      }

      id = R.id.mTvClose;
      IconFontTextView mTvClose = ViewBindings.findChildViewById(rootView, id);
      if (mTvClose == null) {
        break missingId;
      }

      id = R.id.mTvDesc;
      TextView mTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTvDesc == null) {
        break missingId;
      }

      id = R.id.mTvLater;
      TextView mTvLater = ViewBindings.findChildViewById(rootView, id);
      if (mTvLater == null) {
        break missingId;
      }

      id = R.id.mTvRateNow;
      TextView mTvRateNow = ViewBindings.findChildViewById(rootView, id);
      if (mTvRateNow == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewTopBg;
      View mViewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewTopBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogRatingGuideBinding((FrameLayout) rootView, mIvMascot, mIvStars, mTvClose,
          mTvDesc, mTvLater, mTvRateNow, mTvTitle, mViewTopBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
