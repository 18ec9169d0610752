/*
 * Gives typed access to the layout_like_fans_ratio layout: the EditText fields etMaxLikeFansNum
 * and etMinLikeFansNum, the RecyclerView rvFansNum and the View viewCenterLine under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind searches the four ids in field
 * order and returns a binding only if every view is found, otherwise it throws a
 * NullPointerException naming the first gap.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutLikeFansRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMaxLikeFansNum;

  @NonNull
  public final EditText etMinLikeFansNum;

  @NonNull
  public final RecyclerView rvFansNum;

  @NonNull
  public final View viewCenterLine;

  private LayoutLikeFansRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMaxLikeFansNum, @NonNull EditText etMinLikeFansNum,
      @NonNull RecyclerView rvFansNum, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.etMaxLikeFansNum = etMaxLikeFansNum;
    this.etMinLikeFansNum = etMinLikeFansNum;
    this.rvFansNum = rvFansNum;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeFansRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given LayoutParams from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeFansRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; the addView below does any attaching.
    View root = inflater.inflate(R.layout.layout_like_fans_ratio, parent, false);
    // Calling this with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeFansRatioBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and leaving id at the
    // failed view's id.
    missingId: {
      id = R.id.etMaxLikeFansNum;
      EditText etMaxLikeFansNum = ViewBindings.findChildViewById(rootView, id);
      if (etMaxLikeFansNum == null) {
        break missingId;
      }

      id = R.id.etMinLikeFansNum;
      EditText etMinLikeFansNum = ViewBindings.findChildViewById(rootView, id);
      if (etMinLikeFansNum == null) {
        break missingId;
      }

      id = R.id.rvFansNum;
      // findChildViewById returns null both when no descendant has this id and when rootView is
      // not a ViewGroup.
      RecyclerView rvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (rvFansNum == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // Both EditText parameters have the same type, so their order here is what ties each field
      // to the right view.
      return new LayoutLikeFansRatioBinding((ConstraintLayout) rootView, etMaxLikeFansNum,
          etMinLikeFansNum, rvFansNum, viewCenterLine);
    }
    // If etMinLikeFansNum is the first absent view, id equals R.id.etMinLikeFansNum and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
