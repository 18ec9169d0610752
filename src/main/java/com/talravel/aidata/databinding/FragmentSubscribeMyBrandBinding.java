/*
 * Binds the fragment_subscribe_my_brand layout to typed view references. The one-argument inflate
 * delegates to the three-argument form with no parent. That form inflates the layout and hands the
 * root to bind. bind resolves six views by id in a fixed order and stores them with the
 * ConstraintLayout root. The first view that cannot be found aborts the whole bind with a
 * NullPointerException naming its id, so no partially filled instance is ever returned.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentSubscribeMyBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClGroup;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvGroup;

  @NonNull
  public final View mViewGroup;

  private FragmentSubscribeMyBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClGroup, @NonNull IconFontTextView mIvDown,
      @NonNull RecyclerView mRvList, @NonNull SwipeRefreshLayout mSwList,
      @NonNull TextView mTvGroup, @NonNull View mViewGroup) {
    this.rootView = rootView;
    this.mClGroup = mClGroup;
    this.mIvDown = mIvDown;
    this.mRvList = mRvList;
    this.mSwList = mSwList;
    this.mTvGroup = mTvGroup;
    this.mViewGroup = mViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeMyBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeMyBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only provides layout params, and
    // attaching is done by the addView below. A true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_subscribe_my_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeMyBrandBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it. The value
    // left in id identifies which view was missing.
    missingId: {
      id = R.id.mClGroup;
      // The assignment casts the lookup result to ConstraintLayout, so a view of another type
      // carrying this id throws ClassCastException rather than returning null.
      ConstraintLayout mClGroup = ViewBindings.findChildViewById(rootView, id);
      if (mClGroup == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if mClGroup and mIvDown are found but mRvList
      // is not, the block breaks here with id equal to R.id.mRvList. The message then names
      // mRvList, and mSwList, mTvGroup and mViewGroup are never searched.
      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mSwList;
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      id = R.id.mTvGroup;
      TextView mTvGroup = ViewBindings.findChildViewById(rootView, id);
      if (mTvGroup == null) {
        break missingId;
      }

      id = R.id.mViewGroup;
      // Declared as plain View, so any view type carrying this id satisfies the lookup.
      View mViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (mViewGroup == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all six lookups have succeeded.
      return new FragmentSubscribeMyBrandBinding((ConstraintLayout) rootView, mClGroup, mIvDown,
          mRvList, mSwList, mTvGroup, mViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
