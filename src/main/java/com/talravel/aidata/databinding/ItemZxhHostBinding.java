/*
 * Binds the item_zxh_host layout to typed fields so callers reach its card views without repeated
 * id lookups. Callers either inflate the layout, which then passes the new root to bind, or call
 * bind on a root inflated elsewhere. bind resolves ten children in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that id. The root card
 * itself is also exposed as mCvRecentList, so that field and getRoot() return the same YcCardView.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.InnerRecyclerView;
import com.talravel.aidata.widget.LoadingButton;
import com.talravel.aidata.widget.flow.TagFlowLayout;
import com.zyp.cardview.YcCardView;

public final class ItemZxhHostBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout mCl;

  /**
   * Not a child lookup: bind stores the root itself here, so changing this view's visibility, size
   * or background changes the whole item.
   */
  @NonNull
  public final YcCardView mCvRecentList;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final ImageView mIvSign;

  @NonNull
  public final InnerRecyclerView mRvHostData;

  @NonNull
  public final TagFlowLayout mTagFl;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final TextView mTvIntro;

  @NonNull
  public final LoadingButton mTvSubscribe;

  private ItemZxhHostBinding(@NonNull YcCardView rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout mCl, @NonNull YcCardView mCvRecentList,
      @NonNull IconFontTextView mIconDown, @NonNull ImageView mIvHost, @NonNull ImageView mIvSign,
      @NonNull InnerRecyclerView mRvHostData, @NonNull TagFlowLayout mTagFl,
      @NonNull TextView mTvHostName, @NonNull TextView mTvIntro,
      @NonNull LoadingButton mTvSubscribe) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.mCl = mCl;
    this.mCvRecentList = mCvRecentList;
    this.mIconDown = mIconDown;
    this.mIvHost = mIvHost;
    this.mIvSign = mIvSign;
    this.mRvHostData = mRvHostData;
    this.mTagFl = mTagFl;
    this.mTvHostName = mTvHostName;
    this.mTvIntro = mTvIntro;
    this.mTvSubscribe = mTvSubscribe;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxhHostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element have no parent to build
    // layout params from, and the new view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxhHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false in every case, so the parent only supplies layout params. Had
    // the inflater attached the view, it would return the parent rather than the item, and bind
    // would then look for children in the wrong view.
    View root = inflater.inflate(R.layout.item_zxh_host, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, which keeps root as the item view that bind receives; a true
      // attachToParent needs a non-null parent because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxhHostBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the lookup that failed.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      // This cast runs after the barrier and mCl lookups but before the others, so a root that is
      // not a YcCardView fails here with ClassCastException, not with a missing-id error.
      YcCardView mCvRecentList = (YcCardView) rootView;

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mIvHost;
      ImageView mIvHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvHost == null) {
        break missingId;
      }

      id = R.id.mIvSign;
      ImageView mIvSign = ViewBindings.findChildViewById(rootView, id);
      if (mIvSign == null) {
        break missingId;
      }

      id = R.id.mRvHostData;
      InnerRecyclerView mRvHostData = ViewBindings.findChildViewById(rootView, id);
      if (mRvHostData == null) {
        break missingId;
      }

      id = R.id.mTagFl;
      TagFlowLayout mTagFl = ViewBindings.findChildViewById(rootView, id);
      if (mTagFl == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvIntro;
      TextView mTvIntro = ViewBindings.findChildViewById(rootView, id);
      if (mTvIntro == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their view; the root is cast again for the private
      // root field.
      return new ItemZxhHostBinding((YcCardView) rootView, barrier, mCl, mCvRecentList, mIconDown,
          mIvHost, mIvSign, mRvHostData, mTagFl, mTvHostName, mTvIntro, mTvSubscribe);
    }
    // getResourceName turns the failing int id into its full resource name. For example, if
    // barrier and mCl are found but mIconDown is absent, id still holds that view's id when the
    // block is left, and the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
