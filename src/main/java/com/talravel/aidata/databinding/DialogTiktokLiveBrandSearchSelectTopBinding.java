/*
 * Wraps the inflated dialog_tiktok_live_brand_search_select_top layout and exposes its search
 * field, search icon, list and two background views as typed fields. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each child in a fixed order and
 * constructs the binding only when all of them are found. The root ConstraintLayout is exposed
 * twice, through getRoot and through mCl, and both hold the same instance.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;

public final class DialogTiktokLiveBrandSearchSelectTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final MaxHeightRecyclerView mRvList;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewEditBg;

  private DialogTiktokLiveBrandSearchSelectTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull CloseEditText mEtSearch,
      @NonNull ImageView mIvSearch, @NonNull MaxHeightRecyclerView mRvList,
      @NonNull View viewBg, @NonNull View viewEditBg) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mEtSearch = mEtSearch;
    this.mIvSearch = mIvSearch;
    this.mRvList = mRvList;
    this.viewBg = viewBg;
    this.viewEditBg = viewEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTiktokLiveBrandSearchSelectTopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes do not take effect until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiktokLiveBrandSearchSelectTopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and
    // attaching happens as a separate step. Passing attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.dialog_tiktok_live_brand_search_select_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTiktokLiveBrandSearchSelectTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is taken as mCl, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException before any child lookup.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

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

      id = R.id.mRvList;
      MaxHeightRecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewEditBg;
      View viewEditBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBg == null) {
        break missingId;
      }

      return new DialogTiktokLiveBrandSearchSelectTopBinding((ConstraintLayout) rootView, mCl,
          mEtSearch, mIvSearch, mRvList, viewBg, viewEditBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
