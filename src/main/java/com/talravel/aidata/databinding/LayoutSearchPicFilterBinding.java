/*
 * Binds a constraint-layout section holding a FilterView, a RecyclerView and a total-count text
 * view. The inflate overloads feed the layout root to bind, which resolves the three children by
 * id in order. bind throws if any child cannot be found.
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
import com.talravel.aidata.widget.FilterView;

public final class LayoutSearchPicFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterView mFilterView;

  @NonNull
  public final RecyclerView mRvChoose;

  @NonNull
  public final TextView mTvTotalNum;

  private LayoutSearchPicFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterView mFilterView, @NonNull RecyclerView mRvChoose,
      @NonNull TextView mTvTotalNum) {
    this.rootView = rootView;
    this.mFilterView = mFilterView;
    this.mRvChoose = mRvChoose;
    this.mTvTotalNum = mTvTotalNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchPicFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPicFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root stays this layout's
    // ConstraintLayout; when attaching is requested, addView does it and parent must not be null.
    View root = inflater.inflate(R.layout.layout_search_pic_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPicFilterBinding bind(@NonNull View rootView) {
    int id;
    // All three ids are integer literals rather than R fields; they go through the same lookup and
    // getResourceName path, so each must match an id actually present in this layout.
    missingId: {
      id = 2131362948;
      // findChildViewById returns the view cast to the declared type, so a view with this id but a
      // different class fails with ClassCastException, not a null.
      FilterView mFilterView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterView == null) {
        break missingId;
      }

      id = 2131363985;
      RecyclerView mRvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mRvChoose == null) {
        break missingId;
      }

      id = 2131365267;
      TextView mTvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotalNum == null) {
        break missingId;
      }

      // The constructor runs only after all three lookups return non-null, which is what lets
      // every field be marked @NonNull.
      return new LayoutSearchPicFilterBinding((ConstraintLayout) rootView, mFilterView, mRvChoose,
          mTvTotalNum);
    }
    // If mFilterView and mRvChoose resolve but mTvTotalNum does not, id still holds the third
    // literal and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
