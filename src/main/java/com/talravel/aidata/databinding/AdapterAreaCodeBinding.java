/*
 * Binds the adapter_area_code layout, whose ConstraintLayout root holds two TextViews, tvAreaCode
 * and tvName. The inflate overloads hand the inflated root to bind. bind finds both children by id
 * and throws a NullPointerException naming the first one that is absent.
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

public final class AdapterAreaCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvName;

  private AdapterAreaCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAreaCode,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvAreaCode = tvAreaCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached view: with no parent, the inflated root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so bind sees the view before addView
    // places it in parent.
    View root = inflater.inflate(R.layout.adapter_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAreaCodeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      // The layout entry is tv_area_code while the field is tvAreaCode. The lookup relies only on
      // the resource id, not on the field name.
      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type fails
      // here with ClassCastException.
      return new AdapterAreaCodeBinding((ConstraintLayout) rootView, tvAreaCode, tvName);
    }
    // Reached only through a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
