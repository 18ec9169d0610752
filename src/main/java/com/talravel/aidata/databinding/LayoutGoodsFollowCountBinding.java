/*
 * Wraps the layout_goods_follow_count layout in an object with direct fields for its two
 * EditTexts, RecyclerView and plain View, plus its ConstraintLayout root. Callers inflate through
 * either inflate overload or pass an existing root to bind. bind resolves the four children by id
 * one after another and builds the binding only if none is missing. Otherwise, it throws a
 * NullPointerException that names the first missing id.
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

public final class LayoutGoodsFollowCountBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; the four public fields are looked up beneath this
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMaxFollow;

  @NonNull
  public final EditText etMinFollow;

  @NonNull
  public final RecyclerView rvFollowCount;

  @NonNull
  public final View viewCenterLine;

  private LayoutGoodsFollowCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMaxFollow, @NonNull EditText etMinFollow,
      @NonNull RecyclerView rvFollowCount, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.etMaxFollow = etMaxFollow;
    this.etMinFollow = etMinFollow;
    this.rvFollowCount = rvFollowCount;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsFollowCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsFollowCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value equal to the layout root; with attach true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.layout_goods_follow_count, parent, false);
    // When true, the root is added to parent after inflation, so a null parent here fails inside
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsFollowCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order, and id is set before each one, so a break always leaves
      // the id of the first view that was not found.
      id = R.id.etMaxFollow;
      EditText etMaxFollow = ViewBindings.findChildViewById(rootView, id);
      if (etMaxFollow == null) {
        break missingId;
      }

      id = R.id.etMinFollow;
      EditText etMinFollow = ViewBindings.findChildViewById(rootView, id);
      if (etMinFollow == null) {
        break missingId;
      }

      id = R.id.rvFollowCount;
      RecyclerView rvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowCount == null) {
        break missingId;
      }

      // viewCenterLine is typed as plain View, so any view class with this id satisfies the
      // lookup; only its absence causes a failure.
      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // Constructed only when every child was found; the cast assumes the inflated root is a
      // ConstraintLayout.
      return new LayoutGoodsFollowCountBinding((ConstraintLayout) rootView, etMaxFollow, etMinFollow,
          rvFollowCount, viewCenterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
