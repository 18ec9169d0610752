/*
 * Binds the adapter_quick_access layout: a ConstraintLayout root with an IconFontTextView and two
 * TextViews. Both inflate overloads hand the new tree to bind. bind searches itvRight, tvRoute and
 * tvTip in that order, and either builds the instance or throws NullPointerException with the
 * resource name of the first view absent.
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

public final class AdapterQuickAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView itvRight;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvTip;

  /**
   * tvRoute and tvTip share the TextView type, so passing them in swapped order still compiles but
   * binds each field to the other view.
   */
  private AdapterQuickAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView itvRight, @NonNull TextView tvRoute, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.itvRight = itvRight;
    this.tvRoute = tvRoute;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuickAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuickAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is added below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_quick_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuickAccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its search. For example, with itvRight present and tvRoute
      // absent, the message names tvRoute and tvTip is never searched.
      id = R.id.itvRight;
      IconFontTextView itvRight = ViewBindings.findChildViewById(rootView, id);
      if (itvRight == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all three lookups succeed.
      return new AdapterQuickAccessBinding((ConstraintLayout) rootView, itvRight, tvRoute, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
