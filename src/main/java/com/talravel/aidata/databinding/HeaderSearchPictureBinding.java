/*
 * Gives typed access to the header_search_picture layout: a FrameLayout root holding a horizontal
 * scroller, eight radio buttons, a RadioGroup and a RecyclerView. A holder is always built through
 * bind, called directly or via inflate, and bind looks up all eleven children in a fixed sequence
 * before creating one. The first failed lookup stops the sequence and becomes a
 * NullPointerException carrying the id's resource name, so a partly bound holder is never
 * returned. Fields are final and set once in the private constructor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class HeaderSearchPictureBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout, which bind's final cast supplies.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalScrollView mHSv;

  @NonNull
  public final RadioButton mRbCollect;

  @NonNull
  public final RadioButton mRbComment;

  @NonNull
  public final RadioButton mRbDef;

  @NonNull
  public final RadioButton mRbEvaluate;

  @NonNull
  public final RadioButton mRbLike;

  @NonNull
  public final RadioButton mRbLikeAndFanRatio;

  @NonNull
  public final RadioButton mRbNewest;

  @NonNull
  public final RadioButton mRbSale;

  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final RecyclerView mSortView;

  private HeaderSearchPictureBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView mHSv, @NonNull RadioButton mRbCollect,
      @NonNull RadioButton mRbComment, @NonNull RadioButton mRbDef, @NonNull RadioButton mRbEvaluate,
      @NonNull RadioButton mRbLike, @NonNull RadioButton mRbLikeAndFanRatio,
      @NonNull RadioButton mRbNewest, @NonNull RadioButton mRbSale, @NonNull RadioGroup mRgRank,
      @NonNull RecyclerView mSortView) {
    this.rootView = rootView;
    this.mHSv = mHSv;
    this.mRbCollect = mRbCollect;
    this.mRbComment = mRbComment;
    this.mRbDef = mRbDef;
    this.mRbEvaluate = mRbEvaluate;
    this.mRbLike = mRbLike;
    this.mRbLikeAndFanRatio = mRbLikeAndFanRatio;
    this.mRbNewest = mRbNewest;
    this.mRbSale = mRbSale;
    this.mRgRank = mRgRank;
    this.mSortView = mSortView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by parent.addView rather than by the inflater, so passing true
    // with a null parent fails at that call.
    View root = inflater.inflate(R.layout.header_search_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each of the eleven lookups sets id first and breaks on null; the order decides the error
      // when several are absent, e.g. with mRbLike and mSortView both gone, the message names
      // mRbLike.
      id = R.id.mHSv;
      HorizontalScrollView mHSv = ViewBindings.findChildViewById(rootView, id);
      if (mHSv == null) {
        break missingId;
      }

      id = R.id.mRbCollect;
      RadioButton mRbCollect = ViewBindings.findChildViewById(rootView, id);
      if (mRbCollect == null) {
        break missingId;
      }

      id = R.id.mRbComment;
      RadioButton mRbComment = ViewBindings.findChildViewById(rootView, id);
      if (mRbComment == null) {
        break missingId;
      }

      id = R.id.mRbDef;
      RadioButton mRbDef = ViewBindings.findChildViewById(rootView, id);
      if (mRbDef == null) {
        break missingId;
      }

      id = R.id.mRbEvaluate;
      RadioButton mRbEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (mRbEvaluate == null) {
        break missingId;
      }

      id = R.id.mRbLike;
      RadioButton mRbLike = ViewBindings.findChildViewById(rootView, id);
      if (mRbLike == null) {
        break missingId;
      }

      id = R.id.mRbLikeAndFanRatio;
      RadioButton mRbLikeAndFanRatio = ViewBindings.findChildViewById(rootView, id);
      if (mRbLikeAndFanRatio == null) {
        break missingId;
      }

      id = R.id.mRbNewest;
      RadioButton mRbNewest = ViewBindings.findChildViewById(rootView, id);
      if (mRbNewest == null) {
        break missingId;
      }

      id = R.id.mRbSale;
      RadioButton mRbSale = ViewBindings.findChildViewById(rootView, id);
      if (mRbSale == null) {
        break missingId;
      }

      // The group is looked up by its own id after the buttons; binding does not check which
      // buttons it contains.
      id = R.id.mRgRank;
      RadioGroup mRgRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgRank == null) {
        break missingId;
      }

      id = R.id.mSortView;
      RecyclerView mSortView = ViewBindings.findChildViewById(rootView, id);
      if (mSortView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; where types coincide, such as two
      // RadioButtons, reordering one list without the other would put views in the wrong fields
      // without any error.
      return new HeaderSearchPictureBinding((FrameLayout) rootView, mHSv, mRbCollect, mRbComment,
          mRbDef, mRbEvaluate, mRbLike, mRbLikeAndFanRatio, mRbNewest, mRbSale, mRgRank,
          mSortView);
    }
    // getResourceName yields a package:id/entry string, so the message shows a name such as
    // mRbSale rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
