/*
 * Binds the fragment_tiktok_goods_lib layout, whose root is a NestedScrolledConstantLayout, to
 * typed fields. inflate builds the tree, and bind finds mLl, mRvSubTitle and mVp by id in that
 * order, using the root itself as mCl. When an id is missing, bind throws with the resource name
 * of the first one not found.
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

import com.talravel.aidata.R;
import com.talravel.aidata.widget.NestedScrolledConstantLayout;

public final class FragmentTiktokGoodsLibBinding implements ViewBinding {
  @NonNull
  private final NestedScrolledConstantLayout rootView;

  /**
   * Same object as the private rootView; bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final NestedScrolledConstantLayout mCl;

  @NonNull
  public final ConstraintLayout mLl;

  @NonNull
  public final RecyclerView mRvSubTitle;

  @NonNull
  public final ViewPager mVp;

  private FragmentTiktokGoodsLibBinding(@NonNull NestedScrolledConstantLayout rootView,
      @NonNull NestedScrolledConstantLayout mCl, @NonNull ConstraintLayout mLl,
      @NonNull RecyclerView mRvSubTitle, @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mLl = mLl;
    this.mRvSubTitle = mRvSubTitle;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public NestedScrolledConstantLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokGoodsLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokGoodsLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the root's layout parameters fit it; any attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_tiktok_goods_lib, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokGoodsLibBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // This runs before any lookup, so a root of the wrong class fails with ClassCastException
      // ahead of any missing-id error.
      NestedScrolledConstantLayout mCl = (NestedScrolledConstantLayout) rootView;

      id = R.id.mLl;
      ConstraintLayout mLl = ViewBindings.findChildViewById(rootView, id);
      if (mLl == null) {
        break missingId;
      }

      id = R.id.mRvSubTitle;
      RecyclerView mRvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mRvSubTitle == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      return new FragmentTiktokGoodsLibBinding((NestedScrolledConstantLayout) rootView, mCl, mLl,
          mRvSubTitle, mVp);
    }
    // id holds the value set just before the failing lookup; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
