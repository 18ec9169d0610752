/*
 * Binds the fragment_blogger_recommend_monitor layout, exposing its ConstraintLayout root through
 * getRoot and also as flRoot, together with one required RecyclerView. inflate creates the view
 * tree and passes it to bind. bind casts the root, looks up the list, and throws with the id's
 * resource name if the list is missing.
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

public final class FragmentBloggerRecommendMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the one root for each.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final RecyclerView mRvList;

  private FragmentBloggerRecommendMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flRoot, @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloggerRecommendMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloggerRecommendMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blogger_recommend_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloggerRecommendMonitorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of the wrong type throws ClassCastException
      // before any missing-view error can be reported.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      return new FragmentBloggerRecommendMonitorBinding((ConstraintLayout) rootView, flRoot,
          mRvList);
    }
    // Reached only through the break, with id equal to R.id.mRvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
