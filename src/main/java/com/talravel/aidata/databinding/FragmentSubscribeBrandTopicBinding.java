/*
 * Binds the views of the fragment_subscribe_brand_topic layout to typed final fields. inflate
 * creates the layout and passes its root to bind, and bind can also be called on a tree that is
 * already inflated. bind searches for ten child IDs in a fixed order, and at the first one not
 * found it throws a NullPointerException naming that ID. Otherwise the private constructor stores
 * all of them, and getRoot returns the root, which has to be a ConstraintLayout.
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

public final class FragmentSubscribeBrandTopicBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; private, and reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant whose resource ID has the field's name; bind never
   * constructs a binding with any of them null, and they never change afterwards.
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
   * Called only from bind once every view was found, so it does no checks and only stores
   * references.
   */
  private FragmentSubscribeBrandTopicBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSubscribeBrandTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeBrandTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params and the returned
    // view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_subscribe_brand_topic, parent, false);
    // Attaching is done explicitly here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeBrandTopicBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a failed one it still names the ID that was not found.
    int id;
    // A null lookup breaks out of this labeled block to the throw that follows it, skipping the
    // later searches and the return.
    missingId: {
      // Views are searched in this order, so with both mTvDown and mViewRank missing, the break
      // happens at mTvDown and the message names only that ID.
      id = R.id.mClLabel;
      // findChildViewById returns null when no descendant of rootView has the ID; a view of a
      // different class with it fails at this assignment with ClassCastException.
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

      // Resolved through the com.talravel.filter_ease R class rather than this package's R; the
      // null check and error path are the same.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root itself must be a ConstraintLayout,
      // otherwise this cast throws ClassCastException.
      return new FragmentSubscribeBrandTopicBinding((ConstraintLayout) rootView, mClLabel, mIvDown,
          mRvList, mRvRank, mTvDown, mTvRank, mTvType, mVDown, mViewRank, mViewShadow);
    }
    // Converts the int ID from the failed lookup into its full resource name, of the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
