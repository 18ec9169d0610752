/*
 * Inflates the blogger list fragment layout and binds its root with three children: a
 * FindBloggerSlidingTabLayout, a plain View and a ViewPager. inflate produces the view tree and
 * passes its root to bind. bind searches for the children in that order and either returns a
 * binding or throws, naming the first missing id.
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

import com.talravel.aidata.R;
import com.talravel.aidata.widget.FindBloggerSlidingTabLayout;

public final class FragmentFindBloggerListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to ConstraintLayout only after all three
   * children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FindBloggerSlidingTabLayout mStl;

  @NonNull
  public final View mViewLine;

  @NonNull
  public final ViewPager mVpList;

  private FragmentFindBloggerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FindBloggerSlidingTabLayout mStl, @NonNull View mViewLine,
      @NonNull ViewPager mVpList) {
    this.rootView = rootView;
    this.mStl = mStl;
    this.mViewLine = mViewLine;
    this.mVpList = mVpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBloggerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBloggerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since that would make it return the parent instead of the root
    // that bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_find_blogger_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBloggerListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this block carries the id of the view that
    // was not found to the throw below.
    missingId: {
      id = R.id.mStl;
      FindBloggerSlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.mVpList;
      ViewPager mVpList = ViewBindings.findChildViewById(rootView, id);
      if (mVpList == null) {
        break missingId;
      }

      return new FragmentFindBloggerListBinding((ConstraintLayout) rootView, mStl, mViewLine,
          mVpList);
    }
    // The numeric id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
