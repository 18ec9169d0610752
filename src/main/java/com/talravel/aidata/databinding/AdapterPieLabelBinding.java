/*
 * Binds the adapter_pie_label layout: a ConstraintLayout root holding a CircleView and a TextView.
 * The inflate overloads hand the new tree to bind. bind searches mCvSign and then mTvSign, and
 * builds the instance only when both exist.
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
import com.talravel.aidata.common.widget.CircleView;

public final class AdapterPieLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleView mCvSign;

  @NonNull
  public final TextView mTvSign;

  private AdapterPieLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleView mCvSign, @NonNull TextView mTvSign) {
    this.rootView = rootView;
    this.mCvSign = mCvSign;
    this.mTvSign = mTvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPieLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPieLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view joins the parent below only when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_pie_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPieLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // mCvSign is checked first, so a layout missing both children reports mCvSign. mTvSign is
      // searched only after mCvSign is found.
      id = R.id.mCvSign;
      CircleView mCvSign = ViewBindings.findChildViewById(rootView, id);
      if (mCvSign == null) {
        break missingId;
      }

      id = R.id.mTvSign;
      TextView mTvSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvSign == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after both lookups succeed. A root of another
      // type then throws ClassCastException instead of the missing-view message.
      return new AdapterPieLabelBinding((ConstraintLayout) rootView, mCvSign, mTvSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
