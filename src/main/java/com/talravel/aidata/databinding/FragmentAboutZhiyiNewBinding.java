/*
 * Binds the fragment_about_zhiyi_new layout, whose root is a LinearLayout, to typed non-null
 * fields for its image views, a text view and a ConstraintLayout container. The inflate overloads
 * build the tree and delegate to bind. bind finds each child in turn and throws an exception
 * naming the first one it cannot find, so only a complete set reaches the private constructor.
 * Fields are final, so the references stay fixed for the binding's lifetime.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.RoundImageView;

public final class FragmentAboutZhiyiNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundImageView ivVideoCover;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvContractUs;

  @NonNull
  public final ImageView mIvGuest;

  @NonNull
  public final ImageView mIvHistory;

  @NonNull
  public final ImageView mIvOne;

  @NonNull
  public final ImageView mIvTwo;

  @NonNull
  public final TextView mTvContractUs;

  private FragmentAboutZhiyiNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull RoundImageView ivVideoCover, @NonNull ConstraintLayout mCl,
      @NonNull ImageView mIvContractUs, @NonNull ImageView mIvGuest, @NonNull ImageView mIvHistory,
      @NonNull ImageView mIvOne, @NonNull ImageView mIvTwo, @NonNull TextView mTvContractUs) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVideoCover = ivVideoCover;
    this.mCl = mCl;
    this.mIvContractUs = mIvContractUs;
    this.mIvGuest = mIvGuest;
    this.mIvHistory = mIvHistory;
    this.mIvOne = mIvOne;
    this.mIvTwo = mIvTwo;
    this.mTvContractUs = mTvContractUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutZhiyiNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves placing getRoot() in a hierarchy
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutZhiyiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout root rather than the parent,
    // and the root it returns is what bind requires. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_about_zhiyi_new, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutZhiyiNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // On the first null lookup, the break skips the constructor, and id is left at that view's id
    // for the error message below.
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      RoundImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mIvContractUs;
      ImageView mIvContractUs = ViewBindings.findChildViewById(rootView, id);
      if (mIvContractUs == null) {
        break missingId;
      }

      id = R.id.mIvGuest;
      ImageView mIvGuest = ViewBindings.findChildViewById(rootView, id);
      if (mIvGuest == null) {
        break missingId;
      }

      id = R.id.mIvHistory;
      ImageView mIvHistory = ViewBindings.findChildViewById(rootView, id);
      if (mIvHistory == null) {
        break missingId;
      }

      id = R.id.mIvOne;
      ImageView mIvOne = ViewBindings.findChildViewById(rootView, id);
      if (mIvOne == null) {
        break missingId;
      }

      id = R.id.mIvTwo;
      ImageView mIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (mIvTwo == null) {
        break missingId;
      }

      id = R.id.mTvContractUs;
      TextView mTvContractUs = ViewBindings.findChildViewById(rootView, id);
      if (mTvContractUs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type of the rootView
      // field.
      return new FragmentAboutZhiyiNewBinding((LinearLayout) rootView, ivPlay, ivVideoCover, mCl,
          mIvContractUs, mIvGuest, mIvHistory, mIvOne, mIvTwo, mTvContractUs);
    }
    // Builds the message from the resource name of the id that failed, which points to the exact
    // entry missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
