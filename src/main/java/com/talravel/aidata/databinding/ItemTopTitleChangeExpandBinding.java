/*
 * Binds the item_top_title_change_expand layout, a ConstraintLayout holding a title TextView and a
 * RecyclerView. inflate creates the tree and passes it to bind. bind finds both children by id
 * before building the binding and throws NullPointerException naming the first one that is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemTopTitleChangeExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvSecondList;

  @NonNull
  public final TextView mTvFirstTitle;

  private ItemTopTitleChangeExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvSecondList, @NonNull TextView mTvFirstTitle) {
    this.rootView = rootView;
    this.mRvSecondList = mRvSecondList;
    this.mTvFirstTitle = mTvFirstTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopTitleChangeExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopTitleChangeExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_title_change_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopTitleChangeExpandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before the title. If both are missing, only mRvSecondList appears in
      // the message.
      id = R.id.mRvSecondList;
      RecyclerView mRvSecondList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSecondList == null) {
        break missingId;
      }

      id = R.id.mTvFirstTitle;
      TextView mTvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvFirstTitle == null) {
        break missingId;
      }

      // The root is cast only once both children exist, so a wrong root type shows up as
      // ClassCastException, not as a missing view.
      return new ItemTopTitleChangeExpandBinding((ConstraintLayout) rootView, mRvSecondList,
          mTvFirstTitle);
    }
    // id holds whichever of the two ids failed, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
