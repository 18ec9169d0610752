/*
 * Binds pop_window_publich_date, which has a ConstraintLayout root with one RecyclerView and one
 * spacer view. inflate creates the tree and bind finds both children by id. A missing child raises
 * a NullPointerException naming it, and a binding is returned only when both are present.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class PopWindowPublichDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the id name mRvFliter as written in the layout, and bind looks it up by
   * R.id.mRvFliter.
   */
  @NonNull
  public final RecyclerView mRvFliter;

  @NonNull
  public final View space;

  private PopWindowPublichDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvFliter, @NonNull View space) {
    this.rootView = rootView;
    this.mRvFliter = mRvFliter;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowPublichDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowPublichDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_window_publich_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowPublichDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before space. If both are absent, the error names mRvFliter.
      id = R.id.mRvFliter;
      RecyclerView mRvFliter = ViewBindings.findChildViewById(rootView, id);
      if (mRvFliter == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so a wrong root
      // type surfaces here as ClassCastException.
      return new PopWindowPublichDateBinding((ConstraintLayout) rootView, mRvFliter, space);
    }
    // id holds whichever lookup broke out, and getResourceName converts it to its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
