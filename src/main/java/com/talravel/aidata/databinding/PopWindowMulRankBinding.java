/*
 * Binds pop_window_mul_rank, a ConstraintLayout holding a DropdownPanelLayout and two
 * RecyclerViews. inflate builds the tree and passes it to bind, which finds the three children by
 * id in field order. Either all three are found and wrapped with the root, or bind throws a
 * NullPointerException naming the first id it could not find.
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
import com.talravel.aidata.widget.DropdownPanelLayout;

public final class PopWindowMulRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropdownPanelLayout mDropdownPanel;

  @NonNull
  public final RecyclerView mRvListFirst;

  @NonNull
  public final RecyclerView mRvListSecond;

  private PopWindowMulRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropdownPanelLayout mDropdownPanel, @NonNull RecyclerView mRvListFirst,
      @NonNull RecyclerView mRvListSecond) {
    this.rootView = rootView;
    this.mDropdownPanel = mDropdownPanel;
    this.mRvListFirst = mRvListFirst;
    this.mRvListSecond = mRvListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowMulRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowMulRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root correct layout params. The explicit addView
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_mul_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowMulRankBinding bind(@NonNull View rootView) {
    int id;
    // The panel is checked first. Its absence stops the search before either list is looked up, so
    // the error names mDropdownPanel.
    missingId: {
      id = R.id.mDropdownPanel;
      DropdownPanelLayout mDropdownPanel = ViewBindings.findChildViewById(rootView, id);
      if (mDropdownPanel == null) {
        break missingId;
      }

      id = R.id.mRvListFirst;
      // The two lists share the RecyclerView type and are told apart only by their ids, so
      // swapping the ids in the layout swaps the fields silently.
      RecyclerView mRvListFirst = ViewBindings.findChildViewById(rootView, id);
      if (mRvListFirst == null) {
        break missingId;
      }

      id = R.id.mRvListSecond;
      RecyclerView mRvListSecond = ViewBindings.findChildViewById(rootView, id);
      if (mRvListSecond == null) {
        break missingId;
      }

      return new PopWindowMulRankBinding((ConstraintLayout) rootView, mDropdownPanel, mRvListFirst,
          mRvListSecond);
    }
    // The message uses the resource name, not the raw int, so it reads as the id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
