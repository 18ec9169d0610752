/*
 * Gives typed, non-null access to the seven child views of the item_top_picture_tag_right layout,
 * so callers avoid repeated id lookups. Both inflate overloads create the view tree and then hand
 * it to bind. bind finds each child by id and builds the binding only when every lookup succeeded.
 * Any missing child instead ends in a NullPointerException naming that child's resource id.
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

public final class ItemTopPictureTagRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final View mViewCircleSelected;

  @NonNull
  public final View mViewLine;

  private ItemTopPictureTagRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group mGroupSelected, @NonNull IconFontTextView mIconNext,
      @NonNull LinearLayout mLlContent, @NonNull TextView mTvName, @NonNull FrameLayout mViewCircle,
      @NonNull View mViewCircleSelected, @NonNull View mViewLine) {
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
  public static ItemTopPictureTagRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopPictureTagRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater so the root's layout params are made for it, but
    // attaching is left to the addView below. When attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_top_picture_tag_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopPictureTagRightBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break out of this labeled block
    // leaves id at the first id, in this order, that was not found. For example, if only mTvName
    // is absent, the message names mTvName, because the three earlier lookups succeeded.
    missingId: {
      id = R.id.mGroupSelected;
      Group mGroupSelected = ViewBindings.findChildViewById(rootView, id);
      if (mGroupSelected == null) {
        break missingId;
      }

      // This id is read from the R class of the com.talravel.filter_ease package, not from this
      // module's R.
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

      // The root is cast only here, after every child was found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than the missing-view
      // exception.
      return new ItemTopPictureTagRightBinding((ConstraintLayout) rootView, mGroupSelected,
          mIconNext, mLlContent, mTvName, mViewCircle, mViewCircleSelected, mViewLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
