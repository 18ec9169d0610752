/*
 * Binds the activity_zxh_base_lib layout to typed fields: a title block, back, menu and search
 * icon views, a title text, a background view and a FrameLayout for content. inflate builds the
 * tree and passes its root to bind. bind collects the children and builds the object, or throws a
 * NullPointerException naming the first ID it cannot find. mCl is not looked up: it is the root
 * view itself, so getRoot and mCl return the same object.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityZxhBaseLibBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final FrameLayout mFlContent;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final IconFontTextView mIconSearch;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewBg;

  private ActivityZxhBaseLibBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClTitle,
      @NonNull FrameLayout mFlContent, @NonNull IconFontTextView mIconMenu,
      @NonNull IconFontTextView mIconSearch, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvTitle, @NonNull View mViewBg) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClTitle = mClTitle;
    this.mFlContent = mFlContent;
    this.mIconMenu = mIconMenu;
    this.mIconSearch = mIconSearch;
    this.mTvBack = mTvBack;
    this.mTvTitle = mTvTitle;
    this.mViewBg = mViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxhBaseLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxhBaseLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with true, inflate would return
    // parent and bind would receive that instead.
    View root = inflater.inflate(R.layout.activity_zxh_base_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxhBaseLibBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists. findChildViewById searches only the
      // root's children and their descendants, so the root itself is taken directly.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      // Misses are reported in field order from here on. For instance, a layout lacking both
      // mIconSearch and mViewBg reports mIconSearch.
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, R.id.mClTitle);
      if (mClTitle == null) {
        id = R.id.mClTitle;
        break missingId;
      }

      FrameLayout mFlContent = ViewBindings.findChildViewById(rootView, R.id.mFlContent);
      if (mFlContent == null) {
        id = R.id.mFlContent;
        break missingId;
      }

      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, R.id.mIconMenu);
      if (mIconMenu == null) {
        id = R.id.mIconMenu;
        break missingId;
      }

      IconFontTextView mIconSearch = ViewBindings.findChildViewById(rootView, R.id.mIconSearch);
      if (mIconSearch == null) {
        id = R.id.mIconSearch;
        break missingId;
      }

      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, R.id.mTvBack);
      if (mTvBack == null) {
        id = R.id.mTvBack;
        break missingId;
      }

      TextView mTvTitle = ViewBindings.findChildViewById(rootView, R.id.mTvTitle);
      if (mTvTitle == null) {
        id = R.id.mTvTitle;
        break missingId;
      }

      View mViewBg = ViewBindings.findChildViewById(rootView, R.id.mViewBg);
      if (mViewBg == null) {
        id = R.id.mViewBg;
        break missingId;
      }

      return new ActivityZxhBaseLibBinding((ConstraintLayout) rootView, mCl, mClTitle, mFlContent,
          mIconMenu, mIconSearch, mTvBack, mTvTitle, mViewBg);
    }
    // Reached only after a break, with id holding the first missing view's resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
