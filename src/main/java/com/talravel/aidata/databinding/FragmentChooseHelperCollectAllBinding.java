/*
 * Wraps a layout whose root view is itself a RecyclerView. That one view is both the root and
 * mRvCollect, so inflate builds the tree and hands it to bind, and bind only checks for null and
 * casts; it looks up no children.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class FragmentChooseHelperCollectAllBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same object as rootView, because bind passes the single root view for both
   * constructor arguments.
   */
  @NonNull
  public final RecyclerView mRvCollect;

  private FragmentChooseHelperCollectAllBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRvCollect) {
    this.rootView = rootView;
    this.mRvCollect = mRvCollect;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseHelperCollectAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseHelperCollectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view to it; attaching happens just below, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_helper_collect_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseHelperCollectAllBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException before any binding is
    // built.
    RecyclerView mRvCollect = (RecyclerView) rootView;

    return new FragmentChooseHelperCollectAllBinding((RecyclerView) rootView, mRvCollect);
  }
}
