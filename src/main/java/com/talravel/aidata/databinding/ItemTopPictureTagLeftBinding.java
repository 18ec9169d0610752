/*
 * Binds seven children of the item_top_picture_tag_left layout to typed fields under a
 * ConstraintLayout root. inflate creates the layout and defers to bind. bind walks the ids in a
 * fixed order, mixing ids from this package's R class with one from com.talravel.filter_ease.R,
 * and passes the found views to the private constructor. The first absent id stops the walk and is
 * named in a NullPointerException.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemTopPictureTagLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group helper. It sits in the hierarchy as a view of its own and is found by
   * id like any other child; changing its visibility changes the views it references.
   */
  @NonNull
  public final Group mGroupSelected;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final FrameLayout mViewCircle;

  /**
   * mViewCircleSelected and mViewLine are plain Views, so any view class with these ids satisfies
   * bind.
   */
  @NonNull
  public final View mViewCircleSelected;

  @NonNull
  public final View mViewLine;

  /**
   * Called only by bind, with all seven views already checked for null.
   */
  private ItemTopPictureTagLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group mGroupSelected, @NonNull IconFontTextView mIconNext,
      @NonNull LinearLayout mLlContent, @NonNull TextView mTvName,
      @NonNull FrameLayout mViewCircle, @NonNull View mViewCircleSelected,
      @NonNull View mViewLine) {
    this.rootView = rootView;
    this.mGroupSelected = mGroupSelected;
    this.mIconNext = mIconNext;
    this.mLlContent = mLlContent;
    this.mTvName = mTvName;
    this.mViewCircle = mViewCircle;
    this.mViewCircleSelected = mViewCircleSelected;
    this.mViewLine = mViewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopPictureTagLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params. It must be non-null when attachToParent is true, since the
   * root is then added with addView before bind runs.
   */
  @NonNull
  public static ItemTopPictureTagLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_picture_tag_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the root is attached first, a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemTopPictureTagLeftBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.mGroupSelected;
      // findChildViewById returns null for an absent id and skips the root itself. A view with
      // this id that is not a Group fails the assignment with ClassCastException.
      Group mGroupSelected = ViewBindings.findChildViewById(rootView, id);
      if (mGroupSelected == null) {
        break missingId;
      }

      // This id is taken from com.talravel.filter_ease.R, not this package's R. The layout's view
      // must carry that id for the lookup to succeed.
      id = com.talravel.filter_ease.R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mViewCircle;
      FrameLayout mViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (mViewCircle == null) {
        break missingId;
      }

      id = R.id.mViewCircleSelected;
      View mViewCircleSelected = ViewBindings.findChildViewById(rootView, id);
      if (mViewCircleSelected == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded; the root must also be a
      // ConstraintLayout or this cast throws.
      return new ItemTopPictureTagLeftBinding((ConstraintLayout) rootView, mGroupSelected, mIconNext,
          mLlContent, mTvName, mViewCircle, mViewCircleSelected, mViewLine);
    }
    // id is the last value assigned, so the failing view is the one named. For example, with
    // mLlContent and mViewLine both absent, mLlContent is checked first and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
