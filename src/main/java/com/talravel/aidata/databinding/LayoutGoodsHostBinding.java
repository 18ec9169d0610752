/*
 * Gives typed access to the layout_goods_host layout: a ConstraintLayout root with two EditTexts,
 * a RecyclerView and a plain View beneath it. The inflate overloads inflate the layout and call
 * bind. bind is the single place that resolves the children by id and calls the private
 * constructor. Resolution stops at the first missing id, which is reported by resource name in a
 * NullPointerException.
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

public final class LayoutGoodsHostBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot as required by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMaxHost;

  @NonNull
  public final EditText etMinHost;

  @NonNull
  public final RecyclerView rvHost;

  @NonNull
  public final View viewCenterLine;

  private LayoutGoodsHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMaxHost, @NonNull EditText etMinHost, @NonNull RecyclerView rvHost,
      @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.etMaxHost = etMaxHost;
    this.etMinHost = etMinHost;
    this.rvHost = rvHost;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout root; the optional attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_goods_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so the value at a break identifies the view that
      // was missing.
      id = R.id.etMaxHost;
      EditText etMaxHost = ViewBindings.findChildViewById(rootView, id);
      if (etMaxHost == null) {
        break missingId;
      }

      id = R.id.etMinHost;
      EditText etMinHost = ViewBindings.findChildViewById(rootView, id);
      if (etMinHost == null) {
        break missingId;
      }

      // rvHost is checked third; if it is missing, bind throws before viewCenterLine is ever
      // looked up.
      id = R.id.rvHost;
      RecyclerView rvHost = ViewBindings.findChildViewById(rootView, id);
      if (rvHost == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // All four children were found; the ConstraintLayout cast throws ClassCastException for a
      // root of any other type.
      return new LayoutGoodsHostBinding((ConstraintLayout) rootView, etMaxHost, etMinHost, rvHost,
          viewCenterLine);
    }
    // The missing view's name comes from the id left in id, for example the name of R.id.rvHost if
    // only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
