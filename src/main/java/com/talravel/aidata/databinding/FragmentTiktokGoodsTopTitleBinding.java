/*
 * Wraps a layout with a ConstraintLayout root that holds a SlidingTabLayout and a ViewPager,
 * giving each one a non-null field. inflate loads the layout and passes its root to bind, which
 * looks up mStl and then mVp and throws naming the first one absent. The private constructor is
 * reached only from bind.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;

public final class FragmentTiktokGoodsTopTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout mStl;

  @NonNull
  public final ViewPager mVp;

  private FragmentTiktokGoodsTopTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout mStl, @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.mStl = mStl;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokGoodsTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokGoodsTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root. The parent, when given,
    // only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_tiktok_goods_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokGoodsTopTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Whichever lookup breaks leaves its own id behind for the error message; mStl is checked
    // before mVp, so when both are absent, only mStl is named.
    missingId: {
      id = R.id.mStl;
      SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type fails with
      // ClassCastException rather than with the missing-view error.
      return new FragmentTiktokGoodsTopTitleBinding((ConstraintLayout) rootView, mStl, mVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
