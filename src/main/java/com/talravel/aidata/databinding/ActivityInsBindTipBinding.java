/*
 * Binds activity_ins_bind_tip, whose ConstraintLayout root holds a title layout, back and menu
 * icon views, a title TextView, a NestedScrollView and two ImageViews. inflate builds the tree.
 * bind resolves seven children in order and returns a binding with every reference, or throws a
 * NullPointerException on the first missing id. Callers then read views from the public final
 * fields and use getRoot as the screen content.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityInsBindTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final ImageView mIvImgStep1;

  @NonNull
  public final ImageView mIvImgStep2;

  @NonNull
  public final NestedScrollView mSv;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Private so that the only way in is bind, which has already confirmed that every view is
   * present.
   */
  private ActivityInsBindTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mIconMenu,
      @NonNull ImageView mIvImgStep1, @NonNull ImageView mIvImgStep2, @NonNull NestedScrollView mSv,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mIconMenu = mIconMenu;
    this.mIvImgStep1 = mIvImgStep1;
    this.mIvImgStep2 = mIvImgStep2;
    this.mSv = mSv;
    this.mTvBack = mTvBack;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsBindTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsBindTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, which only lends layout params. Attaching is
    // left to addView below, so root is the layout itself.
    View root = inflater.inflate(R.layout.activity_ins_bind_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsBindTipBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Casting before any lookup means a root of another type throws ClassCastException before
      // any child is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups run in this order, so the reported id is the earliest missing one. For example, a
      // layout lacking mIvImgStep2 and mTvTitle reports mIvImgStep2.
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mIvImgStep1;
      ImageView mIvImgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (mIvImgStep1 == null) {
        break missingId;
      }

      id = R.id.mIvImgStep2;
      ImageView mIvImgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (mIvImgStep2 == null) {
        break missingId;
      }

      id = R.id.mSv;
      NestedScrollView mSv = ViewBindings.findChildViewById(rootView, id);
      if (mSv == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Reached only after all seven children are found; root is used once, as the binding's root.
      return new ActivityInsBindTipBinding(root, mClTitle, mIconMenu, mIvImgStep1, mIvImgStep2,
          mSv, mTvBack, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
