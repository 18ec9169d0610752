/*
 * Binds the item_zxh_host_detail_data_info layout to typed fields: a divider View, two
 * PriceTextViews and three TextViews under a ConstraintLayout root. inflate creates the view tree
 * and hands the root to bind, which can also bind a root inflated elsewhere. bind resolves the six
 * children one by one in the order the fields are declared and throws a NullPointerException
 * naming the first id it cannot find, so no partly built binding is returned.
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
import com.talravel.aidata.common.widget.PriceTextView;

public final class ItemZxhHostDetailDataInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View with no typed API beyond View itself, as with a divider-style element.
   */
  @NonNull
  public final View mViewLine;

  /**
   * This and stvData share the PriceTextView type; the two are told apart only by their layout ids
   * ptv_ratio and stv_data.
   */
  @NonNull
  public final PriceTextView ptvRatio;

  @NonNull
  public final PriceTextView stvData;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSubLabel;

  private ItemZxhHostDetailDataInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mViewLine, @NonNull PriceTextView ptvRatio, @NonNull PriceTextView stvData,
      @NonNull TextView tvName, @NonNull TextView tvSign, @NonNull TextView tvSubLabel) {
    this.rootView = rootView;
    this.mViewLine = mViewLine;
    this.ptvRatio = ptvRatio;
    this.stvData = stvData;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvSubLabel = tvSubLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxhHostDetailDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's layout_ attributes unused and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxhHostDetailDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return this item's root; attaching,
    // when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_zxh_host_detail_data_info, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxhHostDetailDataInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id is visible after the block, so whichever lookup breaks out leaves its own id there for
    // the message.
    missingId: {
      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.ptv_ratio;
      PriceTextView ptvRatio = ViewBindings.findChildViewById(rootView, id);
      if (ptvRatio == null) {
        break missingId;
      }

      id = R.id.stv_data;
      PriceTextView stvData = ViewBindings.findChildViewById(rootView, id);
      if (stvData == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing, the error names only the
      // first of them in this sequence.
      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sub_label;
      TextView tvSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here
      // after every child was found.
      return new ItemZxhHostDetailDataInfoBinding((ConstraintLayout) rootView, mViewLine, ptvRatio,
          stvData, tvName, tvSign, tvSubLabel);
    }
    // The int id is mapped to its resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
