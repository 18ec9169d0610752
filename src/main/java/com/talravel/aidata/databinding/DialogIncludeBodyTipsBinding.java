/*
 * Binds the views of the dialog_include_body_tips layout: a ConstraintLayout root holding a cover
 * image, a content LinearLayout, six text views and a Space. Both inflate methods end in bind,
 * which looks up every required child by id and hands them to the private constructor. bind can
 * also be called directly on a root inflated elsewhere. The object only stores references, so
 * reading a field never repeats the lookup.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogIncludeBodyTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final TextView mTvBodyFans;

  @NonNull
  public final TextView mTvBodyNumber;

  @NonNull
  public final TextView mTvBodyTitle;

  @NonNull
  public final TextView mTvBodyType;

  @NonNull
  public final TextView mTvLeft;

  @NonNull
  public final TextView mTvRight;

  @NonNull
  public final Space space;

  private DialogIncludeBodyTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvCover,
      @NonNull LinearLayout mLlContent, @NonNull TextView mTvBodyFans,
      @NonNull TextView mTvBodyNumber, @NonNull TextView mTvBodyTitle,
      @NonNull TextView mTvBodyType, @NonNull TextView mTvLeft, @NonNull TextView mTvRight,
      @NonNull Space space) {
    this.rootView = rootView;
    this.mIvCover = mIvCover;
    this.mLlContent = mLlContent;
    this.mTvBodyFans = mTvBodyFans;
    this.mTvBodyNumber = mTvBodyNumber;
    this.mTvBodyTitle = mTvBodyTitle;
    this.mTvBodyType = mTvBodyType;
    this.mTvLeft = mTvLeft;
    this.mTvRight = mTvRight;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncludeBodyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes from the XML take no effect until a parent is assigned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncludeBodyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams and attaching is done
    // below by addView. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_include_body_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncludeBodyTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and a null result breaks out of this labelled
    // block with id still naming the first missing view in listed order. For example, if
    // mTvBodyNumber is absent, the three earlier views are found, the search stops there and the
    // rest are never looked up.
    missingId: {
      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mTvBodyFans;
      TextView mTvBodyFans = ViewBindings.findChildViewById(rootView, id);
      if (mTvBodyFans == null) {
        break missingId;
      }

      id = R.id.mTvBodyNumber;
      TextView mTvBodyNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTvBodyNumber == null) {
        break missingId;
      }

      id = R.id.mTvBodyTitle;
      TextView mTvBodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvBodyTitle == null) {
        break missingId;
      }

      id = R.id.mTvBodyType;
      TextView mTvBodyType = ViewBindings.findChildViewById(rootView, id);
      if (mTvBodyType == null) {
        break missingId;
      }

      id = R.id.mTvLeft;
      TextView mTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (mTvLeft == null) {
        break missingId;
      }

      id = R.id.mTvRight;
      TextView mTvRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvRight == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new DialogIncludeBodyTipsBinding((ConstraintLayout) rootView, mIvCover, mLlContent,
          mTvBodyFans, mTvBodyNumber, mTvBodyTitle, mTvBodyType, mTvLeft, mTvRight, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
