/*
 * Wraps the item_label_design layout, exposing a RecyclerView, a TagFlowLayout and a TextView
 * found under a ConstraintLayout root. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, then call bind. bind looks the three children up by id in
 * field order. The first one missing jumps to a NullPointerException that names it, so a returned
 * binding has every field set.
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
import com.talravel.aidata.widget.flow.TagFlowLayout;

public final class ItemLabelDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TagFlowLayout mTflTag;

  @NonNull
  public final TextView mTvLabelName;

  private ItemLabelDesignBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mRvList,
      @NonNull TagFlowLayout mTflTag, @NonNull TextView mTvLabelName) {
    this.rootView = rootView;
    this.mRvList = mRvList;
    this.mTflTag = mTflTag;
    this.mTvLabelName = mTvLabelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false keeps the parent's layout params for
    // the root. The attach step below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_label_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants for the id. The first null result skips
      // every later lookup and goes to the throw below.
      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTflTag;
      // The result is assigned straight to TagFlowLayout, so a view with this id but another type
      // fails with ClassCastException rather than the missing-view error.
      TagFlowLayout mTflTag = ViewBindings.findChildViewById(rootView, id);
      if (mTflTag == null) {
        break missingId;
      }

      id = R.id.mTvLabelName;
      TextView mTvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (mTvLabelName == null) {
        break missingId;
      }

      // The cast of the root comes last, after all children are confirmed, so a wrong root type is
      // reported only once the ids all resolve.
      return new ItemLabelDesignBinding((ConstraintLayout) rootView, mRvList, mTflTag,
          mTvLabelName);
    }
    // id still holds the constant of the lookup that failed, which is how the message names the
    // right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
