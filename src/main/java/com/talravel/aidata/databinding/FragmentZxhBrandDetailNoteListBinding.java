/*
 * Binds the fragment_zxh_brand_detail_note_list layout, whose root is a
 * NestedScrolledLinearLayout, to four required child views. inflate produces the root and passes
 * it to bind. bind resolves mCl, mFlContainer, mTopBg and mTvTitle in that order and throws on the
 * first one that is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentZxhBrandDetailNoteListBinding implements ViewBinding {
  /**
   * Declared with its fully qualified custom type, and getRoot returns that same type, so callers
   * get the custom layout without casting.
   */
  @NonNull
  private final com.talravel.aidata.widget.NestedScrolledLinearLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final FrameLayout mFlContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mTopBg;

  @NonNull
  public final TextView mTvTitle;

  private FragmentZxhBrandDetailNoteListBinding(
      @NonNull com.talravel.aidata.widget.NestedScrolledLinearLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull FrameLayout mFlContainer, @NonNull View mTopBg,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mFlContainer = mFlContainer;
    this.mTopBg = mTopBg;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public com.talravel.aidata.widget.NestedScrolledLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhBrandDetailNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhBrandDetailNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root comes back rather than the parent.
    // Attaching is done by addView below when requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zxh_brand_detail_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhBrandDetailNoteListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // If mCl and mFlContainer are present but mTopBg is not, the block exits with id equal to
    // R.id.mTopBg, and the lookup for mTvTitle never runs.
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mFlContainer;
      FrameLayout mFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFlContainer == null) {
        break missingId;
      }

      id = R.id.mTopBg;
      View mTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mTopBg == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast requires bind to receive a NestedScrolledLinearLayout root; any other root type
      // throws a ClassCastException here.
      return new FragmentZxhBrandDetailNoteListBinding((com.talravel.aidata.widget.NestedScrolledLinearLayout) rootView, mCl,
          mFlContainer, mTopBg, mTvTitle);
    }
    // The id left over from the break is turned into its full resource name, so the exception text
    // identifies exactly which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
