/*
 * Binds the item_select_box_shape layout, whose root is a SelectBoxView, to typed fields for two
 * icons, a number text and three plain marker views. Both inflate overloads inflate the layout and
 * pass the root to bind. bind checks each required child in order and throws on the first missing
 * one, naming it. The root also serves as the mCl field, so getRoot and mCl return the same
 * object.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.SelectBoxView;

public final class ItemSelectBoxShapeBinding implements ViewBinding {
  @NonNull
  private final SelectBoxView rootView;

  /**
   * Same object as rootView; bind assigns both from the single cast of the root.
   */
  @NonNull
  public final SelectBoxView mCl;

  @NonNull
  public final IconFontTextView mIconDelete;

  @NonNull
  public final IconFontTextView mIconSize;

  @NonNull
  public final TextView mTvNum;

  /**
   * Typed only as View, as are mViewDelete and mViewWhiteLine, so callers get just the base View
   * methods for these three.
   */
  @NonNull
  public final View mViewBackGround;

  @NonNull
  public final View mViewDelete;

  @NonNull
  public final View mViewWhiteLine;

  private ItemSelectBoxShapeBinding(@NonNull SelectBoxView rootView, @NonNull SelectBoxView mCl,
      @NonNull IconFontTextView mIconDelete, @NonNull IconFontTextView mIconSize,
      @NonNull TextView mTvNum, @NonNull View mViewBackGround, @NonNull View mViewDelete,
      @NonNull View mViewWhiteLine) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIconDelete = mIconDelete;
    this.mIconSize = mIconSize;
    this.mTvNum = mTvNum;
    this.mViewBackGround = mViewBackGround;
    this.mViewDelete = mViewDelete;
    this.mViewWhiteLine = mViewWhiteLine;
  }

  @Override
  @NonNull
  public SelectBoxView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBoxShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBoxShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_box_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBoxShapeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // mCl is not searched for, because it is the root itself; this cast is its only check and
      // throws ClassCastException for any other root type.
      SelectBoxView mCl = (SelectBoxView) rootView;

      id = R.id.mIconDelete;
      IconFontTextView mIconDelete = ViewBindings.findChildViewById(rootView, R.id.mIconDelete);
      if (mIconDelete == null) {
        break missingId;
      }

      id = R.id.mIconSize;
      IconFontTextView mIconSize = ViewBindings.findChildViewById(rootView, R.id.mIconSize);
      if (mIconSize == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      TextView mTvNum = ViewBindings.findChildViewById(rootView, R.id.mTvNum);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mViewBackGround;
      View mViewBackGround = ViewBindings.findChildViewById(rootView, R.id.mViewBackGround);
      if (mViewBackGround == null) {
        break missingId;
      }

      id = R.id.mViewDelete;
      View mViewDelete = ViewBindings.findChildViewById(rootView, R.id.mViewDelete);
      if (mViewDelete == null) {
        break missingId;
      }

      id = R.id.mViewWhiteLine;
      View mViewWhiteLine = ViewBindings.findChildViewById(rootView, R.id.mViewWhiteLine);
      if (mViewWhiteLine == null) {
        break missingId;
      }

      return new ItemSelectBoxShapeBinding((SelectBoxView) rootView, mCl, mIconDelete, mIconSize,
          mTvNum, mViewBackGround, mViewDelete, mViewWhiteLine);
    }
    // Reached only through a break, so id is the one set just before the failed lookup; if
    // mIconDelete and mIconSize were found but mTvNum was not, the message names mTvNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
