/*
 * Binds the adapter_zxh_data_info layout: a ConstraintLayout root with a name, a chain label, two
 * PriceTextView values and an IconFontTextView. The two price fields and the icon are custom
 * widgets from the app's common widget package. Callers inflate through either overload, and both
 * end in bind. bind checks the five children in a fixed order and builds the holder only when
 * every one exists.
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
import com.talravel.aidata.common.widget.PriceTextView;

public final class AdapterZxhDataInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconNext;

  @NonNull
  public final PriceTextView ptvChainRatio;

  @NonNull
  public final PriceTextView stvData;

  @NonNull
  public final TextView tvChainLabel;

  @NonNull
  public final TextView tvName;

  private AdapterZxhDataInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconNext, @NonNull PriceTextView ptvChainRatio,
      @NonNull PriceTextView stvData, @NonNull TextView tvChainLabel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iconNext = iconNext;
    this.ptvChainRatio = ptvChainRatio;
    this.stvData = stvData;
    this.tvChainLabel = tvChainLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the add below is the only attach. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_zxh_data_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhDataInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup's result is cast to the field's type when it is assigned. A child with the right
    // id but the wrong class therefore fails with ClassCastException, not with the missing-view
    // message.
    missingId: {
      id = R.id.iconNext;
      IconFontTextView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.ptvChainRatio;
      PriceTextView ptvChainRatio = ViewBindings.findChildViewById(rootView, id);
      if (ptvChainRatio == null) {
        break missingId;
      }

      id = R.id.stvData;
      PriceTextView stvData = ViewBindings.findChildViewById(rootView, id);
      if (stvData == null) {
        break missingId;
      }

      id = R.id.tvChainLabel;
      TextView tvChainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChainLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterZxhDataInfoBinding((ConstraintLayout) rootView, iconNext, ptvChainRatio,
          stvData, tvChainLabel, tvName);
    }
    // For example, if stvData is absent, iconNext and ptvChainRatio have already been found and id
    // still equals R.id.stvData. The exception names that id, and tvChainLabel and tvName are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
