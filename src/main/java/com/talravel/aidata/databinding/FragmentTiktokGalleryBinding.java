/*
 * Binds the fragment_tiktok_gallery layout's title bar, three RecyclerViews, a SlidingTabLayout
 * and a ViewPager to non-null fields. The inflate methods inflate the layout and hand the root to
 * bind, which looks each view up by ID in order and throws a NullPointerException naming the first
 * ID it cannot find, so a returned binding has every field set.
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

public final class FragmentTiktokGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final RecyclerView mRvHot;

  @NonNull
  public final RecyclerView mRvSellHot;

  @NonNull
  public final RecyclerView mRvTopic;

  @NonNull
  public final SlidingTabLayout mStl;

  @NonNull
  public final ViewPager mVp;

  private FragmentTiktokGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull RecyclerView mRvHot,
      @NonNull RecyclerView mRvSellHot, @NonNull RecyclerView mRvTopic, @NonNull SlidingTabLayout mStl,
      @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mRvHot = mRvHot;
    this.mRvSellHot = mRvSellHot;
    this.mRvTopic = mRvTopic;
    this.mStl = mStl;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent while
    // returning the inflated root itself; it is added to parent below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tiktok_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the base binding, the root has no public field of its own, and mClTitle is a child
    // looked up by ID; id keeps the failing ID when a lookup breaks out.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mRvHot;
      RecyclerView mRvHot = ViewBindings.findChildViewById(rootView, id);
      if (mRvHot == null) {
        break missingId;
      }

      id = R.id.mRvSellHot;
      RecyclerView mRvSellHot = ViewBindings.findChildViewById(rootView, id);
      if (mRvSellHot == null) {
        break missingId;
      }

      id = R.id.mRvTopic;
      RecyclerView mRvTopic = ViewBindings.findChildViewById(rootView, id);
      if (mRvTopic == null) {
        break missingId;
      }

      // SlidingTabLayout is from the com.flyco.tablayout library; the lookup only checks presence
      // and type, and linking it to mVp is left to the caller.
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

      return new FragmentTiktokGalleryBinding((ConstraintLayout) rootView, mClTitle, mRvHot,
          mRvSellHot, mRvTopic, mStl, mVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
