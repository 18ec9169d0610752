/*
 * Binds a layout whose root is itself the ConstraintLayout exposed as mClRoot, together with five
 * required children: an IconFontTextView, a SlidingTabLayout, a TextView, a plain View and a
 * ViewPager. inflate loads the layout and hands the root to bind. bind checks the children in
 * order and either returns the binding or throws naming the first absent one. mClRoot and getRoot
 * refer to the same object.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentTiktokHostGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, so a change made through either one affects a single
   * view.
   */
  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final SlidingTabLayout mSlTl;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final ViewPager mVp;

  private FragmentTiktokHostGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClRoot, @NonNull IconFontTextView mIvDown,
      @NonNull SlidingTabLayout mSlTl, @NonNull TextView mTvRank, @NonNull View mViewRank,
      @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.mClRoot = mClRoot;
    this.mIvDown = mIvDown;
    this.mSlTl = mSlTl;
    this.mTvRank = mTvRank;
    this.mViewRank = mViewRank;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokHostGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokHostGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. addView attaches the root only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tiktok_host_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokHostGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is taken by cast instead of a lookup, because findChildViewById searches only
      // children and would not find the root's own id. This also means a root of another type
      // fails here with ClassCastException before any child is checked.
      ConstraintLayout mClRoot = (ConstraintLayout) rootView;

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mSlTl;
      SlidingTabLayout mSlTl = ViewBindings.findChildViewById(rootView, id);
      if (mSlTl == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; both casts give the same instance that
      // mClRoot holds.
      return new FragmentTiktokHostGoodsBinding((ConstraintLayout) rootView, mClRoot, mIvDown,
          mSlTl, mTvRank, mViewRank, mVp);
    }
    // mClRoot needs no lookup, so the id reported here is always one of the five children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
