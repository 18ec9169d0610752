/*
 * Binds a data-info row on a ConstraintLayout root with a name, a data value, a chain label, a
 * chain-ratio price view and a next icon. The inflate overloads build the view tree and pass its
 * root to bind. bind resolves all five children in a fixed order and, on success, wraps them with
 * the root in a holder. The holder's final fields give callers direct access without repeated
 * lookups.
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

public final class AdapterTiktokDataInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconNext;

  @NonNull
  public final PriceTextView ptvChainRatio;

  @NonNull
  public final TextView stvData;

  @NonNull
  public final TextView tvChainLabel;

  @NonNull
  public final TextView tvName;

  private AdapterTiktokDataInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconNext, @NonNull PriceTextView ptvChainRatio,
      @NonNull TextView stvData, @NonNull TextView tvChainLabel, @NonNull TextView tvName) {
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
  public static AdapterTiktokDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTiktokDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflation only borrows the parent's
    // layout params; addView then attaches, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.adapter_tiktok_data_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTiktokDataInfoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup so that after a break it still holds the id that failed;
    // with iconNext present but ptvChainRatio absent, the exception names ptvChainRatio and no
    // later view is searched.
    missingId: {
      id = R.id.iconNext;
      IconFontTextView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.ptvChainRatio;
      // findChildViewById returns a generic type, so this assignment casts; a view with this id of
      // another class throws ClassCastException rather than taking the missing-view path.
      PriceTextView ptvChainRatio = ViewBindings.findChildViewById(rootView, id);
      if (ptvChainRatio == null) {
        break missingId;
      }

      id = R.id.stvData;
      TextView stvData = ViewBindings.findChildViewById(rootView, id);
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

      return new AdapterTiktokDataInfoBinding((ConstraintLayout) rootView, iconNext, ptvChainRatio,
          stvData, tvChainLabel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
