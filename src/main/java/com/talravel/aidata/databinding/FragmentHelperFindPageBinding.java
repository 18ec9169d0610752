/*
 * Binds the fragment_helper_find_page layout: a ConstraintLayout root holding a tab strip, a view
 * pager and a status view. inflate builds the view tree and hands it to bind. bind finds the three
 * children in a fixed order and builds the binding only if all of them exist; otherwise it throws
 * a NullPointerException naming the first absent id.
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

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.widget.ChooseAnimationSlidingTabLayout;

public final class FragmentHelperFindPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChooseAnimationSlidingTabLayout mStl;

  @NonNull
  public final ControlScrollViewPager mVp;

  @NonNull
  public final View viewStatus;

  private FragmentHelperFindPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChooseAnimationSlidingTabLayout mStl, @NonNull ControlScrollViewPager mVp,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.mStl = mStl;
    this.mVp = mVp;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelperFindPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelperFindPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only borrows the parent's layout params. A
    // true attachToParent adds the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_helper_find_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelperFindPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mStl;
      ChooseAnimationSlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // The id is view_status while the field is viewStatus, so a failure here reports the
      // view_status resource name.
      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new FragmentHelperFindPageBinding((ConstraintLayout) rootView, mStl, mVp, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
