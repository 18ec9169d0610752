/*
 * Binds the fragment_helper_find layout: inflate builds the view tree, and bind finds seven
 * required views below a ConstraintLayout root and stores them, with the root, in final fields.
 * Both inflate overloads end in bind. A layout missing any required id therefore fails at creation
 * with a NullPointerException naming that id, rather than leaving a null field. The binding keeps
 * no other state; callers reach views through the public fields and getRoot.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;

/**
 * Only bind can create an instance, because the constructor is private, and it passes only views
 * it has already checked, so every field is set once and stays non-null.
 */
public final class FragmentHelperFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mBottomView;

  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final RecyclerView mRvRank;

  @NonNull
  public final RecyclerView mRvUsers;

  @NonNull
  public final View mViewShadow;

  @NonNull
  public final View viewEditBg;

  private FragmentHelperFindBinding(@NonNull ConstraintLayout rootView, @NonNull View mBottomView,
      @NonNull ConstraintLayout mClRoot, @NonNull CloseEditText mEtSearch,
      @NonNull ImageView mIvSearch, @NonNull RecyclerView mRvRank, @NonNull RecyclerView mRvUsers,
      @NonNull View mViewShadow, @NonNull View viewEditBg) {
    this.rootView = rootView;
    this.mBottomView = mBottomView;
    this.mClRoot = mClRoot;
    this.mEtSearch = mEtSearch;
    this.mIvSearch = mIvSearch;
    this.mRvRank = mRvRank;
    this.mRvUsers = mRvUsers;
    this.mViewShadow = mViewShadow;
    this.viewEditBg = viewEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelperFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached view that gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelperFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params, since attachToRoot
    // is always false here. The view is attached below instead, so a true attachToParent needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_helper_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelperFindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw, with id still
    // holding the missing view's id. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.mBottomView;
      View mBottomView = ViewBindings.findChildViewById(rootView, id);
      if (mBottomView == null) {
        break missingId;
      }

      // The root view itself fills mClRoot, so mClRoot and getRoot() return the same object. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any later
      // lookup runs.
      ConstraintLayout mClRoot = (ConstraintLayout) rootView;

      id = R.id.mEtSearch;
      CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mRvRank;
      RecyclerView mRvRank = ViewBindings.findChildViewById(rootView, id);
      if (mRvRank == null) {
        break missingId;
      }

      id = R.id.mRvUsers;
      RecyclerView mRvUsers = ViewBindings.findChildViewById(rootView, id);
      if (mRvUsers == null) {
        break missingId;
      }

      // This id comes from the com.talravel.filter_ease R class, not this module's R, so the view
      // in the layout must carry that id.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.viewEditBg;
      View viewEditBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBg == null) {
        break missingId;
      }

      return new FragmentHelperFindBinding((ConstraintLayout) rootView, mBottomView, mClRoot,
          mEtSearch, mIvSearch, mRvRank, mRvUsers, mViewShadow, viewEditBg);
    }
    // Worked case: if only mIvSearch is absent, id was last set to R.id.mIvSearch, so
    // getResourceName gives its package:type/entry name and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
