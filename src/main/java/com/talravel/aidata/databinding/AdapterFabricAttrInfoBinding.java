/*
 * Binds the fabric attribute info layout, whose ConstraintLayout root is exposed both through
 * getRoot and as mClRoot, alongside a Guideline, a plain View and two TextViews. bind resolves the
 * children in order, stopping at the first missing id, and passes the root in twice so both fields
 * point to one object.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class AdapterFabricAttrInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline halfGuideLine;

  /**
   * Same object as rootView; changes made through either reference affect the same layout.
   */
  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final View mLeftBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private AdapterFabricAttrInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline halfGuideLine, @NonNull ConstraintLayout mClRoot, @NonNull View mLeftBg,
      @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.halfGuideLine = halfGuideLine;
    this.mClRoot = mClRoot;
    this.mLeftBg = mLeftBg;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFabricAttrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any parent during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFabricAttrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_fabric_attr_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFabricAttrInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the first required child view that is not found.
    int id;
    missingId: {
      id = R.id.halfGuideLine;
      Guideline halfGuideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      // A root that is not a ViewGroup yields null here, so such a view is reported as missing
      // halfGuideLine rather than failing the cast below.
      if (halfGuideLine == null) {
        break missingId;
      }
      // The root layout doubles as mClRoot.
      ConstraintLayout mClRoot = (ConstraintLayout) rootView;

      id = R.id.mLeftBg;
      // Fetched as a plain View, so any view type with this id satisfies the check.
      View mLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (mLeftBg == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvValue;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }
      return new AdapterFabricAttrInfoBinding(mClRoot, halfGuideLine, mClRoot,
          mLeftBg, tvName, tvValue);
    }
    // For example, when tvName is absent, id is R.id.tvName here, and getResourceName supplies its
    // full resource name for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
