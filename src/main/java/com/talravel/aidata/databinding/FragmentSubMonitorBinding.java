/*
 * Binds the views of the fragment_sub_monitor layout to typed fields, either through inflate,
 * which inflates the layout and passes its root to bind, or through bind on an existing tree. The
 * root itself serves as mCl, and only the four remaining views are searched by ID. The first one
 * missing ends bind with a NullPointerException that names its resource.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;

public final class FragmentSubMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it directly without
   * any ID search.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final RecyclerView mRvSubTitle;

  @NonNull
  public final SlidingTabLayout mStl;

  @NonNull
  public final View mViewTop;

  @NonNull
  public final ControlScrollViewPager mVpFollow;

  private FragmentSubMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull RecyclerView mRvSubTitle,
      @NonNull SlidingTabLayout mStl, @NonNull View mViewTop,
      @NonNull ControlScrollViewPager mVpFollow) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mRvSubTitle = mRvSubTitle;
    this.mStl = mStl;
    this.mViewTop = mViewTop;
    this.mVpFollow = mVpFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent here only supplies layout params and the
    // returned view is the layout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sub_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubMonitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check; id is still unassigned here, which is
      // allowed because no break can occur before its first assignment.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mRvSubTitle;
      // Searches rootView's descendants and yields null if none has this ID, which sends control
      // to the error path.
      RecyclerView mRvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mRvSubTitle == null) {
        break missingId;
      }

      id = R.id.mStl;
      SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mViewTop;
      View mViewTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewTop == null) {
        break missingId;
      }

      id = R.id.mVpFollow;
      ControlScrollViewPager mVpFollow = ViewBindings.findChildViewById(rootView, id);
      if (mVpFollow == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView and mCl are passed as the same
      // view.
      return new FragmentSubMonitorBinding((ConstraintLayout) rootView, mCl, mRvSubTitle, mStl,
          mViewTop, mVpFollow);
    }
    // id names the lookup that failed; for example, it is R.id.mStl when mRvSubTitle was found but
    // mStl was not, and mViewTop and mVpFollow were then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
