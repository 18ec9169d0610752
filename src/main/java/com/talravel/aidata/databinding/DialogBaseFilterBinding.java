/*
 * Binds the dialog_base_filter layout to typed fields, including the custom LeftRightButton. Its
 * root is a FrameLayout rather than a ConstraintLayout. Callers can inflate the layout through
 * either inflate method, which ends in bind, or pass an existing view to bind. bind checks seven
 * child ids in field order and throws naming the first one that is missing. The root fills both
 * rootView and mFlRoot.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.LeftRightButton;

public final class DialogBaseFilterBinding implements ViewBinding {
  /**
   * A FrameLayout, and getRoot returns that type, so callers can use it without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The same reference as rootView, taken by casting the root rather than by a child lookup.
   */
  @NonNull
  public final FrameLayout mFlRoot;

  @NonNull
  public final ImageView mIvBlur;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final LeftRightButton mLrButton;

  @NonNull
  public final RecyclerView mRvFilter;

  @NonNull
  public final NestedScrollView mScroll;

  @NonNull
  public final TextView mTvFilterTitle;

  /**
   * Private; bind is the only caller and supplies the root twice, as rootView and as mFlRoot.
   */
  private DialogBaseFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout mFlRoot,
      @NonNull ImageView mIvBlur, @NonNull ImageView mIvClose,
      @NonNull LeftRightButton mLrButton, @NonNull RecyclerView mRvFilter,
      @NonNull NestedScrollView mScroll, @NonNull TextView mTvFilterTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.mFlRoot = mFlRoot;
    this.mIvBlur = mIvBlur;
    this.mIvClose = mIvClose;
    this.mLrButton = mLrButton;
    this.mRvFilter = mRvFilter;
    this.mScroll = mScroll;
    this.mTvFilterTitle = mTvFilterTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it shapes layout parameters without adding
    // the view yet.
    View root = inflater.inflate(R.layout.dialog_base_filter, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * clContent is checked first, then the root is cast, then the remaining six children in field
   * order. A layout missing clContent therefore reports that id before the root's type is ever
   * tested.
   */
  @NonNull
  public static DialogBaseFilterBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException, and none of the
      // later lookups runs.
      FrameLayout mFlRoot = (FrameLayout) rootView;

      id = R.id.mIvBlur;
      ImageView mIvBlur = ViewBindings.findChildViewById(rootView, id);
      if (mIvBlur == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mLrButton;
      LeftRightButton mLrButton = ViewBindings.findChildViewById(rootView, id);
      if (mLrButton == null) {
        break missingId;
      }

      id = R.id.mRvFilter;
      RecyclerView mRvFilter = ViewBindings.findChildViewById(rootView, id);
      if (mRvFilter == null) {
        break missingId;
      }

      id = R.id.mScroll;
      NestedScrollView mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = R.id.mTvFilterTitle;
      TextView mTvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvFilterTitle == null) {
        break missingId;
      }

      // mFlRoot is passed twice, filling both the private rootView and the public mFlRoot field.
      return new DialogBaseFilterBinding(mFlRoot, clContent, mFlRoot, mIvBlur, mIvClose, mLrButton,
          mRvFilter, mScroll, mTvFilterTitle);
    }
    // Reached only through a break, so id is the id whose lookup returned null. It is converted to
    // a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
