/*
 * Binds a three-child layout rooted in a ConstraintLayout: a RecyclerView, a SlidingTabLayout and
 * a ViewPager. inflate creates the view tree and bind looks up the three children in order,
 * throwing a NullPointerException naming the first missing ID, or else returns an instance whose
 * final fields point at them.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;

public final class FragmentTaobaoTopTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvSubTitle;

  @NonNull
  public final SlidingTabLayout mSlTl;

  @NonNull
  public final ViewPager mVp;

  /**
   * Private, so instances come only from bind after each child passed its null check.
   */
  private FragmentTaobaoTopTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvSubTitle, @NonNull SlidingTabLayout mSlTl, @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.mRvSubTitle = mRvSubTitle;
    this.mSlTl = mSlTl;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaobaoTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaobaoTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_taobao_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaobaoTopTitleBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A null lookup breaks out of this block with id set to the failed ID, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.mRvSubTitle;
      RecyclerView mRvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mRvSubTitle == null) {
        break missingId;
      }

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

      // The root is cast, so bind needs a ConstraintLayout root or it fails with
      // ClassCastException.
      return new FragmentTaobaoTopTitleBinding((ConstraintLayout) rootView, mRvSubTitle, mSlTl,
          mVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
