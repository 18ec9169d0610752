/*
 * Holds an inflated layout whose root is a ConstraintLayout, and keeps a SlidingTabLayout and a
 * ViewPager from it in final fields. Both inflate overloads pass the inflated root to bind. bind
 * looks up the tab strip first and the pager second, and builds the instance only when both are
 * found, so neither field is ever null.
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

public final class FragmentTiktokMonitorGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout mSlTl;

  @NonNull
  public final ViewPager mVp;

  private FragmentTiktokMonitorGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout mSlTl, @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.mSlTl = mSlTl;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokMonitorGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout params are not built for any container,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokMonitorGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns the layout root for bind. When attachToParent
    // is true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_tiktok_monitor_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokMonitorGoodsListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // A missing view jumps past the return with id naming it. If both are missing, mSlTl is
    // reported because it is checked first.
    missingId: {
      id = R.id.mSlTl;
      SlidingTabLayout mSlTl = ViewBindings.findChildViewById(rootView, id);
      if (mSlTl == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentTiktokMonitorGoodsListBinding((ConstraintLayout) rootView, mSlTl, mVp);
    }
    // getResourceName gives the failed id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
