/*
 * Binds the fan count filter section: minimum and maximum entry fields, a list and a centre
 * divider inside a ConstraintLayout. Inflation produces the tree and bind resolves the four
 * children in order. Bind returns a binding only when all four are present and otherwise throws,
 * naming the first missing id.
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

public final class LayoutHostFansCountBinding implements ViewBinding {
  /**
   * Bind requires the layout's top element to be a ConstraintLayout because of its cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMaxFansNum;

  @NonNull
  public final EditText etMinFansNum;

  /**
   * The binding only exposes this list. Its adapter and layout manager must be set elsewhere
   * before it shows items.
   */
  @NonNull
  public final RecyclerView rvFansNum;

  @NonNull
  public final View viewCenterLine;

  private LayoutHostFansCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMaxFansNum, @NonNull EditText etMinFansNum,
      @NonNull RecyclerView rvFansNum, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.etMaxFansNum = etMaxFansNum;
    this.etMinFansNum = etMinFansNum;
    this.rvFansNum = rvFansNum;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHostFansCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHostFansCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only. The explicit addView below attaches
    // it, and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_host_fans_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHostFansCountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run max field, min field, list, divider. For example, if only rvFansNum is missing,
    // the first two succeed, id becomes R.id.rvFansNum and the break skips the divider check.
    missingId: {
      id = R.id.etMaxFansNum;
      EditText etMaxFansNum = ViewBindings.findChildViewById(rootView, id);
      if (etMaxFansNum == null) {
        break missingId;
      }

      id = R.id.etMinFansNum;
      EditText etMinFansNum = ViewBindings.findChildViewById(rootView, id);
      if (etMinFansNum == null) {
        break missingId;
      }

      id = R.id.rvFansNum;
      RecyclerView rvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (rvFansNum == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // The constructor receives every child already checked non-null. Its argument order must
      // match its parameter list, max before min.
      return new LayoutHostFansCountBinding((ConstraintLayout) rootView, etMaxFansNum, etMinFansNum,
          rvFansNum, viewCenterLine);
    }
    // The message carries the resource name, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
