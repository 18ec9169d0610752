/*
 * Binds a layout whose ConstraintLayout root holds one required RecyclerView, mRvList. inflate
 * loads the layout and passes the root to bind, which either returns the binding or throws naming
 * the absent view.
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

public final class FragmentTiktokHostGoodsAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvList;

  private FragmentTiktokHostGoodsAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokHostGoodsAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokHostGoodsAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, so the layout root is what comes back. A
    // parent, when given, still supplies layout params, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tiktok_host_goods_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokHostGoodsAnalysisBinding bind(@NonNull View rootView) {
    // With a single view to find, no labeled block is needed: the check throws at once, and id
    // already holds the view to report.
    int id = R.id.mRvList;
    RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
    if (mRvList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new FragmentTiktokHostGoodsAnalysisBinding((ConstraintLayout) rootView, mRvList);
  }
}
