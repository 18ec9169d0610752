/*
 * Binds the views of the fragment_subscribe_brand layout to typed final fields. inflate creates
 * the layout and passes its root to bind, while bind alone can bind a tree that already exists.
 * bind searches for ten child IDs in a fixed order and throws a NullPointerException naming the
 * first one it cannot find; otherwise the private constructor stores them, and getRoot returns the
 * ConstraintLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentSubscribeBrandBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant whose resource ID has the same name, never null once
   * the binding exists, because bind refuses to construct one with a missing view.
   */
  @NonNull
  public final ConstraintLayout mClLabel;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvRank;

  @NonNull
  public final IconFontTextView mTvDown;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvType;

  @NonNull
  public final View mVDown;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final View mViewShadow;

  /**
   * Private, so only bind creates instances, and only after every argument was checked; it just
   * stores the references.
   */
  private FragmentSubscribeBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClLabel, @NonNull IconFontTextView mIvDown,
      @NonNull RecyclerView mRvList, @NonNull RecyclerView mRvRank,
      @NonNull IconFontTextView mTvDown, @NonNull TextView mTvRank, @NonNull TextView mTvType,
      @NonNull View mVDown, @NonNull View mViewRank, @NonNull View mViewShadow) {
    this.rootView = rootView;
    this.mClLabel = mClLabel;
    this.mIvDown = mIvDown;
    this.mRvList = mRvList;
    this.mRvRank = mRvRank;
    this.mTvDown = mTvDown;
    this.mTvRank = mTvRank;
    this.mTvType = mTvType;
    this.mVDown = mVDown;
    this.mViewRank = mViewRank;
    this.mViewShadow = mViewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params and
    // the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_subscribe_brand, parent, false);
    // Attaching happens here instead, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeBrandBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so the error path can name the view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the remaining searches and the
    // return, and falls through to the throw.
    missingId: {
      // The lookup order decides which ID the error names: if mRvRank and mVDown are both missing,
      // the break happens at mRvRank and mVDown is never searched.
      id = R.id.mClLabel;
      // findChildViewById searches rootView's descendants and returns null when none has the ID; a
      // view of another class with this ID fails here with ClassCastException.
      ConstraintLayout mClLabel = ViewBindings.findChildViewById(rootView, id);
      if (mClLabel == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvRank;
      RecyclerView mRvRank = ViewBindings.findChildViewById(rootView, id);
      if (mRvRank == null) {
        break missingId;
      }

      id = R.id.mTvDown;
      IconFontTextView mTvDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvDown == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mVDown;
      View mVDown = ViewBindings.findChildViewById(rootView, id);
      if (mVDown == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      // This ID is taken from the com.talravel.filter_ease R class instead of this package's R; it
      // is searched and checked the same way as the others.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded; the cast throws ClassCastException unless the
      // root itself is a ConstraintLayout.
      return new FragmentSubscribeBrandBinding((ConstraintLayout) rootView, mClLabel, mIvDown,
          mRvList, mRvRank, mTvDown, mTvRank, mTvType, mVDown, mViewRank, mViewShadow);
    }
    // getResourceName turns the int ID left by the failed lookup into its full name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
