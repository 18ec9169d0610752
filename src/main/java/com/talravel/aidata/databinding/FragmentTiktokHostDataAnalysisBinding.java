/*
 * Binds a layout with a ConstraintLayout root to three required children: a SlidingTabLayout, a
 * ControlScrollViewPager and a NestedScrollView. inflate loads the layout and hands the root to
 * bind. bind finds mSlTl, mVp and topNsv in that order, then either returns a binding that holds
 * all three or throws naming the first one missing. Nothing else is stored, and each field is set
 * once in the private constructor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;

public final class FragmentTiktokHostDataAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout mSlTl;

  @NonNull
  public final ControlScrollViewPager mVp;

  @NonNull
  public final NestedScrollView topNsv;

  private FragmentTiktokHostDataAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout mSlTl, @NonNull ControlScrollViewPager mVp,
      @NonNull NestedScrollView topNsv) {
    this.rootView = rootView;
    this.mSlTl = mSlTl;
    this.mVp = mVp;
    this.topNsv = topNsv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokHostDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokHostDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tiktok_host_data_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokHostDataAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mSlTl;
      // The lookup searches only rootView's children, so an id placed on rootView itself is not
      // matched. The typed result throws ClassCastException if the view under this id belongs to
      // another class.
      SlidingTabLayout mSlTl = ViewBindings.findChildViewById(rootView, id);
      if (mSlTl == null) {
        break missingId;
      }

      id = R.id.mVp;
      // mVp is typed as ControlScrollViewPager, so the view with this id must be that class or a
      // subclass of it; a plain ViewPager here would make this assignment throw.
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.topNsv;
      NestedScrollView topNsv = ViewBindings.findChildViewById(rootView, id);
      if (topNsv == null) {
        break missingId;
      }

      return new FragmentTiktokHostDataAnalysisBinding((ConstraintLayout) rootView, mSlTl, mVp,
          topNsv);
    }
    // Example: if mSlTl and mVp are present but topNsv is absent, id holds R.id.topNsv here, and
    // the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
