/*
 * Builds the views of the item_search_blogger layout and holds direct references to its sixteen
 * child views. The layout is inflated through inflate, or an existing view is handed to bind. bind
 * looks up each child by id in a fixed order and stops at the first one it cannot find. The
 * constructor runs only after every lookup has succeeded, so each public field holds a non-null
 * view of the declared type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.RoundImageView;
import com.talravel.aidata.widget.LoadingButton;

public final class ItemSearchBloggerBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the root to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClImg;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final ImageView mIconVideoFour;

  @NonNull
  public final ImageView mIconVideoOne;

  @NonNull
  public final ImageView mIconVideoThree;

  @NonNull
  public final ImageView mIconVideoTwo;

  @NonNull
  public final RoundImageView mIvFour;

  @NonNull
  public final ImageView mIvHead;

  @NonNull
  public final RoundImageView mIvOne;

  @NonNull
  public final RoundImageView mIvThree;

  @NonNull
  public final RoundImageView mIvTwo;

  /**
   * Only the view reference is stored here; no adapter or layout manager is set on this
   * RecyclerView in this class.
   */
  @NonNull
  public final RecyclerView mRvTags;

  @NonNull
  public final TextView mTvFans;

  @NonNull
  public final TextView mTvName;

  /**
   * The view under id mTvSubscribe must be a LoadingButton or a subclass, since the lookup result
   * is assigned to this type and a mismatch throws ClassCastException inside bind.
   */
  @NonNull
  public final LoadingButton mTvSubscribe;

  @NonNull
  public final View mViewTags;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every view
   * has been found.
   */
  private ItemSearchBloggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClImg, @NonNull IconFontTextView mIconDown,
      @NonNull ImageView mIconVideoFour, @NonNull ImageView mIconVideoOne,
      @NonNull ImageView mIconVideoThree, @NonNull ImageView mIconVideoTwo,
      @NonNull RoundImageView mIvFour, @NonNull ImageView mIvHead,
      @NonNull RoundImageView mIvOne, @NonNull RoundImageView mIvThree,
      @NonNull RoundImageView mIvTwo, @NonNull RecyclerView mRvTags, @NonNull TextView mTvFans,
      @NonNull TextView mTvName, @NonNull LoadingButton mTvSubscribe, @NonNull View mViewTags) {
    this.rootView = rootView;
    this.mClImg = mClImg;
    this.mIconDown = mIconDown;
    this.mIconVideoFour = mIconVideoFour;
    this.mIconVideoOne = mIconVideoOne;
    this.mIconVideoThree = mIconVideoThree;
    this.mIconVideoTwo = mIconVideoTwo;
    this.mIvFour = mIvFour;
    this.mIvHead = mIvHead;
    this.mIvOne = mIvOne;
    this.mIvThree = mIvThree;
    this.mIvTwo = mIvTwo;
    this.mRvTags = mRvTags;
    this.mTvFans = mTvFans;
    this.mTvName = mTvName;
    this.mTvSubscribe = mTvSubscribe;
    this.mViewTags = mViewTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBloggerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attaching is left
    // to the step below so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_search_blogger, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBloggerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Every null result breaks out of this labeled block, which skips the return and falls through
    // to the throw below.
    missingId: {
      id = R.id.mClImg;
      // The view is searched for beneath rootView, so a null result means no child with this id
      // exists.
      ConstraintLayout mClImg = ViewBindings.findChildViewById(rootView, id);
      if (mClImg == null) {
        break missingId;
      }

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mIconVideoFour;
      ImageView mIconVideoFour = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideoFour == null) {
        break missingId;
      }

      id = R.id.mIconVideoOne;
      ImageView mIconVideoOne = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideoOne == null) {
        break missingId;
      }

      id = R.id.mIconVideoThree;
      ImageView mIconVideoThree = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideoThree == null) {
        break missingId;
      }

      id = R.id.mIconVideoTwo;
      ImageView mIconVideoTwo = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideoTwo == null) {
        break missingId;
      }

      id = R.id.mIvFour;
      RoundImageView mIvFour = ViewBindings.findChildViewById(rootView, id);
      if (mIvFour == null) {
        break missingId;
      }

      id = R.id.mIvHead;
      ImageView mIvHead = ViewBindings.findChildViewById(rootView, id);
      if (mIvHead == null) {
        break missingId;
      }

      id = R.id.mIvOne;
      RoundImageView mIvOne = ViewBindings.findChildViewById(rootView, id);
      if (mIvOne == null) {
        break missingId;
      }

      id = R.id.mIvThree;
      RoundImageView mIvThree = ViewBindings.findChildViewById(rootView, id);
      if (mIvThree == null) {
        break missingId;
      }

      id = R.id.mIvTwo;
      RoundImageView mIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (mIvTwo == null) {
        break missingId;
      }

      id = R.id.mRvTags;
      RecyclerView mRvTags = ViewBindings.findChildViewById(rootView, id);
      if (mRvTags == null) {
        break missingId;
      }

      id = R.id.mTvFans;
      TextView mTvFans = ViewBindings.findChildViewById(rootView, id);
      if (mTvFans == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mViewTags;
      View mViewTags = ViewBindings.findChildViewById(rootView, id);
      if (mViewTags == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemSearchBloggerBinding((ConstraintLayout) rootView, mClImg, mIconDown,
          mIconVideoFour, mIconVideoOne, mIconVideoThree, mIconVideoTwo, mIvFour, mIvHead, mIvOne,
          mIvThree, mIvTwo, mRvTags, mTvFans, mTvName, mTvSubscribe, mViewTags);
    }
    // getResourceName returns a package:type/entry name; if only mTvFans were missing, id would
    // still hold R.id.mTvFans and the message would end in ":id/mTvFans".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
