/*
 * Binds the dialog_base_picture layout to eighteen child views: eleven ConstraintLayouts, one
 * RecyclerView and six TextViews. inflate creates the tree and delegates to bind. bind resolves
 * each child in a fixed order and builds the instance only after all of them are found. If any one
 * is missing, it throws instead, naming the first missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

/**
 * Holds the root and its eighteen children. All fields are final and set once by the private
 * constructor, so a binding always reflects the tree it was built from.
 */
public final class DialogBasePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of the eleven ConstraintLayout fields. bind resolves them in declaration order, before
   * the RecyclerView and the TextViews.
   */
  @NonNull
  public final ConstraintLayout mLlBatch;

  @NonNull
  public final ConstraintLayout mLlCollect;

  @NonNull
  public final ConstraintLayout mLlCollectBuy;

  @NonNull
  public final ConstraintLayout mLlDownload;

  @NonNull
  public final ConstraintLayout mLlDownloadPic;

  @NonNull
  public final ConstraintLayout mLlMark;

  @NonNull
  public final ConstraintLayout mLlMoveOn;

  @NonNull
  public final ConstraintLayout mLlPicSearch;

  @NonNull
  public final ConstraintLayout mLlReMove;

  @NonNull
  public final ConstraintLayout mLlShield;

  @NonNull
  public final ConstraintLayout mLlUnLike;

  /**
   * This has the same field name and R.id constant as in DialogBasePatternLongClickBinding, but
   * here it is looked up in the dialog_base_picture tree, so each binding holds a different view
   * instance.
   */
  @NonNull
  public final RecyclerView mRvLongFunctionList;

  @NonNull
  public final TextView mTvBatch;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvCollectBuy;

  @NonNull
  public final TextView mTvMark;

  @NonNull
  public final TextView mTvMoveOn;

  @NonNull
  public final TextView mTvShield;

  /**
   * The parameters run in the same order as the arguments passed from bind. Many neighbours share
   * a type, so swapping two ConstraintLayout or TextView arguments would still compile but store
   * the wrong view in a field.
   */
  private DialogBasePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mLlBatch, @NonNull ConstraintLayout mLlCollect,
      @NonNull ConstraintLayout mLlCollectBuy, @NonNull ConstraintLayout mLlDownload,
      @NonNull ConstraintLayout mLlDownloadPic, @NonNull ConstraintLayout mLlMark,
      @NonNull ConstraintLayout mLlMoveOn, @NonNull ConstraintLayout mLlPicSearch,
      @NonNull ConstraintLayout mLlReMove, @NonNull ConstraintLayout mLlShield,
      @NonNull ConstraintLayout mLlUnLike, @NonNull RecyclerView mRvLongFunctionList,
      @NonNull TextView mTvBatch, @NonNull TextView mTvCancel, @NonNull TextView mTvCollectBuy,
      @NonNull TextView mTvMark, @NonNull TextView mTvMoveOn, @NonNull TextView mTvShield) {
    this.rootView = rootView;
    this.mLlBatch = mLlBatch;
    this.mLlCollect = mLlCollect;
    this.mLlCollectBuy = mLlCollectBuy;
    this.mLlDownload = mLlDownload;
    this.mLlDownloadPic = mLlDownloadPic;
    this.mLlMark = mLlMark;
    this.mLlMoveOn = mLlMoveOn;
    this.mLlPicSearch = mLlPicSearch;
    this.mLlReMove = mLlReMove;
    this.mLlShield = mLlShield;
    this.mLlUnLike = mLlUnLike;
    this.mRvLongFunctionList = mRvLongFunctionList;
    this.mTvBatch = mTvBatch;
    this.mTvCancel = mTvCancel;
    this.mTvCollectBuy = mTvCollectBuy;
    this.mTvMark = mTvMark;
    this.mTvMoveOn = mTvMoveOn;
    this.mTvShield = mTvShield;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflate hands the parent to the inflater only for layout params.
    // Attaching happens solely through the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_base_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasePictureBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom and stop at the first miss. For example, if both mLlMark and
    // mTvShield are absent, the break happens at mLlMark, id still holds R.id.mLlMark, and
    // mTvShield is never checked.
    missingId: {
      id = R.id.mLlBatch;
      // findChildViewById returns a generic type, so the assignment casts implicitly. A view with
      // this id that is not a ConstraintLayout raises ClassCastException here, not the
      // missing-view error.
      ConstraintLayout mLlBatch = ViewBindings.findChildViewById(rootView, id);
      if (mLlBatch == null) {
        break missingId;
      }

      id = R.id.mLlCollect;
      ConstraintLayout mLlCollect = ViewBindings.findChildViewById(rootView, id);
      if (mLlCollect == null) {
        break missingId;
      }

      id = R.id.mLlCollectBuy;
      ConstraintLayout mLlCollectBuy = ViewBindings.findChildViewById(rootView, id);
      if (mLlCollectBuy == null) {
        break missingId;
      }

      id = R.id.mLlDownload;
      ConstraintLayout mLlDownload = ViewBindings.findChildViewById(rootView, id);
      if (mLlDownload == null) {
        break missingId;
      }

      id = R.id.mLlDownloadPic;
      ConstraintLayout mLlDownloadPic = ViewBindings.findChildViewById(rootView, id);
      if (mLlDownloadPic == null) {
        break missingId;
      }

      id = R.id.mLlMark;
      ConstraintLayout mLlMark = ViewBindings.findChildViewById(rootView, id);
      if (mLlMark == null) {
        break missingId;
      }

      id = R.id.mLlMoveOn;
      ConstraintLayout mLlMoveOn = ViewBindings.findChildViewById(rootView, id);
      if (mLlMoveOn == null) {
        break missingId;
      }

      id = R.id.mLlPicSearch;
      ConstraintLayout mLlPicSearch = ViewBindings.findChildViewById(rootView, id);
      if (mLlPicSearch == null) {
        break missingId;
      }

      id = R.id.mLlReMove;
      ConstraintLayout mLlReMove = ViewBindings.findChildViewById(rootView, id);
      if (mLlReMove == null) {
        break missingId;
      }

      id = R.id.mLlShield;
      ConstraintLayout mLlShield = ViewBindings.findChildViewById(rootView, id);
      if (mLlShield == null) {
        break missingId;
      }

      id = R.id.mLlUnLike;
      ConstraintLayout mLlUnLike = ViewBindings.findChildViewById(rootView, id);
      if (mLlUnLike == null) {
        break missingId;
      }

      id = R.id.mRvLongFunctionList;
      RecyclerView mRvLongFunctionList = ViewBindings.findChildViewById(rootView, id);
      if (mRvLongFunctionList == null) {
        break missingId;
      }

      id = R.id.mTvBatch;
      TextView mTvBatch = ViewBindings.findChildViewById(rootView, id);
      if (mTvBatch == null) {
        break missingId;
      }

      // mTvCancel is the only id in this layout resolved through com.talravel.filter_ease.R.
      // Every other id comes from the app's R.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvCollectBuy;
      TextView mTvCollectBuy = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollectBuy == null) {
        break missingId;
      }

      id = R.id.mTvMark;
      TextView mTvMark = ViewBindings.findChildViewById(rootView, id);
      if (mTvMark == null) {
        break missingId;
      }

      id = R.id.mTvMoveOn;
      TextView mTvMoveOn = ViewBindings.findChildViewById(rootView, id);
      if (mTvMoveOn == null) {
        break missingId;
      }

      id = R.id.mTvShield;
      TextView mTvShield = ViewBindings.findChildViewById(rootView, id);
      if (mTvShield == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. A different root type
      // makes this line throw ClassCastException even though every child was found.
      return new DialogBasePictureBinding((ConstraintLayout) rootView, mLlBatch, mLlCollect,
          mLlCollectBuy, mLlDownload, mLlDownloadPic, mLlMark, mLlMoveOn, mLlPicSearch, mLlReMove,
          mLlShield, mLlUnLike, mRvLongFunctionList, mTvBatch, mTvCancel, mTvCollectBuy, mTvMark,
          mTvMoveOn, mTvShield);
    }
    // getResourceName returns the full package:type/entry name for id. This shows whether the
    // missing id came from the app's R or from com.talravel.filter_ease.R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
