/*
 * Wraps the item_style_transmit_header layout, holding a function label, a state icon, a state
 * label, a state number and a state view as final fields. The inflate overloads inflate that
 * layout and forward its root to bind. bind resolves each child by id, and either returns a
 * complete binding or throws with the first id it could not find. getRoot returns the
 * ConstraintLayout root.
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

public final class ItemStyleTransmitHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFunction;

  /**
   * The lookup result is assigned to this project widget type, so a view of another class under
   * tv_state_icon throws ClassCastException at the assignment rather than reaching the null check.
   */
  @NonNull
  public final IconFontTextView tvStateIcon;

  @NonNull
  public final TextView tvStateLabel;

  @NonNull
  public final TextView tvStateNum;

  /**
   * A plain View, so only the presence of view_state is required, not any particular widget class.
   */
  @NonNull
  public final View viewState;

  private ItemStyleTransmitHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFunction, @NonNull IconFontTextView tvStateIcon,
      @NonNull TextView tvStateLabel, @NonNull TextView tvStateNum, @NonNull View viewState) {
    this.rootView = rootView;
    this.tvFunction = tvFunction;
    this.tvStateIcon = tvStateIcon;
    this.tvStateLabel = tvStateLabel;
    this.tvStateNum = tvStateNum;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleTransmitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleTransmitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done below, so bind always receives the
    // header root and not the parent.
    View root = inflater.inflate(R.layout.item_style_transmit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleTransmitHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a failed check leaves the exact missing id for the
      // message below.
      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_state_icon;
      IconFontTextView tvStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvStateIcon == null) {
        break missingId;
      }

      id = R.id.tv_state_label;
      TextView tvStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStateLabel == null) {
        break missingId;
      }

      id = R.id.tv_state_num;
      TextView tvStateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStateNum == null) {
        break missingId;
      }

      id = R.id.view_state;
      View viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }

      return new ItemStyleTransmitHeaderBinding((ConstraintLayout) rootView, tvFunction,
          tvStateIcon, tvStateLabel, tvStateNum, viewState);
    }
    // Turns the numeric id into its resource name so the exception names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
