/*
 * Wraps the two-list filter layout in a holder of typed view references. The inflate overloads
 * expand the layout resource and pass its root to bind, which finds each list by id under that
 * root. The constructor is private, so bind is the only way to build an instance.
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
import com.talravel.aidata.common.widget.NesRecyclerView;

public final class LayoutBaseFilterDoubleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is assigned from the lookup as the app's NesRecyclerView. A child with this id of
   * another view class makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final NesRecyclerView mRvFirstList;

  @NonNull
  public final RecyclerView mRvSecondList;

  private LayoutBaseFilterDoubleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NesRecyclerView mRvFirstList, @NonNull RecyclerView mRvSecondList) {
    this.rootView = rootView;
    this.mRvFirstList = mRvFirstList;
    this.mRvSecondList = mRvSecondList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseFilterDoubleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseFilterDoubleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root gets layout params suited to it, while attaching is left to the
    // flag. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_base_filter_double_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseFilterDoubleListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the id last looked up.
    int id;
    missingId: {
      id = R.id.mRvFirstList;
      NesRecyclerView mRvFirstList = ViewBindings.findChildViewById(rootView, id);
      if (mRvFirstList == null) {
        break missingId;
      }

      id = R.id.mRvSecondList;
      RecyclerView mRvSecondList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSecondList == null) {
        break missingId;
      }

      return new LayoutBaseFilterDoubleListBinding((ConstraintLayout) rootView, mRvFirstList,
          mRvSecondList);
    }
    // If only the second list is absent, id still holds R.id.mRvSecondList, so the message carries
    // its full resource name ending in id/mRvSecondList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
