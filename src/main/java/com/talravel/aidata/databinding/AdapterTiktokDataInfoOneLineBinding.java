/*
 * Binds the one-line variant of a data-info row: a ConstraintLayout root with a name, a
 * sale-number data view, a chain label, a chain-ratio price view and a next icon. The inflate
 * overloads create the tree from the one-line layout and hand its root to bind. bind resolves the
 * five children in declaration order and returns a holder whose final fields and getRoot stay tied
 * to that one tree.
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
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class AdapterTiktokDataInfoOneLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconNext;

  @NonNull
  public final PriceTextView ptvChainRatio;

  @NonNull
  public final SaleNumberTextView stvData;

  @NonNull
  public final TextView tvChainLabel;

  @NonNull
  public final TextView tvName;

  private AdapterTiktokDataInfoOneLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconNext, @NonNull PriceTextView ptvChainRatio,
      @NonNull SaleNumberTextView stvData, @NonNull TextView tvChainLabel,
      @NonNull TextView tvName) {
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
  public static AdapterTiktokDataInfoOneLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container, and the caller
    // must attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTiktokDataInfoOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a true attachToParent adds the root to parent afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_tiktok_data_info_one_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTiktokDataInfoOneLineBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // The labeled block gives one exit for every failed lookup: each null breaks out with id still
    // set to that view's id, and only a complete set reaches the return.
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
      // stvData is typed as SaleNumberTextView here, so the layout's view with this id must be
      // that class or a subclass, or the cast in this assignment throws ClassCastException.
      SaleNumberTextView stvData = ViewBindings.findChildViewById(rootView, id);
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

      return new AdapterTiktokDataInfoOneLineBinding((ConstraintLayout) rootView, iconNext,
          ptvChainRatio, stvData, tvChainLabel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
