/*
 * Binds the empty_choose_end layout: a Guideline, an image and two text views under a
 * ConstraintLayout root. A Guideline is a View, so it is looked up and required like the others,
 * and a layout without it makes bind throw.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class EmptyChooseEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline mGLine;

  @NonNull
  public final ImageView mIvEmpty;

  @NonNull
  public final TextView mTvEmpty;

  @NonNull
  public final TextView mTvEmptyTips;

  private EmptyChooseEndBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline mGLine,
      @NonNull ImageView mIvEmpty, @NonNull TextView mTvEmpty, @NonNull TextView mTvEmptyTips) {
    this.rootView = rootView;
    this.mGLine = mGLine;
    this.mIvEmpty = mIvEmpty;
    this.mTvEmpty = mTvEmpty;
    this.mTvEmptyTips = mTvEmptyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyChooseEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChooseEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_choose_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChooseEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order of checks is mGLine, mIvEmpty, mTvEmpty, mTvEmptyTips; the first one missing is the
      // one named in the exception.
      id = R.id.mGLine;
      Guideline mGLine = ViewBindings.findChildViewById(rootView, id);
      if (mGLine == null) {
        break missingId;
      }

      id = R.id.mIvEmpty;
      ImageView mIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mIvEmpty == null) {
        break missingId;
      }

      id = R.id.mTvEmpty;
      TextView mTvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mTvEmpty == null) {
        break missingId;
      }

      id = R.id.mTvEmptyTips;
      TextView mTvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvEmptyTips == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups have succeeded.
      return new EmptyChooseEndBinding((ConstraintLayout) rootView, mGLine, mIvEmpty, mTvEmpty,
          mTvEmptyTips);
    }
    // id still holds the failed lookup, because each break happens right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
