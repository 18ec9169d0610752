/*
 * Builds a holder for the item_blogger_lib layout: it inflates the layout, finds seventeen child
 * views by id under a ConstraintLayout root, and keeps them in final public fields for callers to
 * fill in. Both inflate overloads end in bind, and bind can also be called on a view tree inflated
 * elsewhere. bind checks the views in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names that view's resource. Instances are built only by bind through
 * the private constructor, so a returned binding holds every view non-null and keeps no other
 * state.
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

public final class ItemBloggerLibBinding implements ViewBinding {
  /**
   * The layout root after bind casts it; getRoot returns this same object, and every public view
   * below was found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor and never reassigned, so a caller may
   * keep the binding and reuse these references for as long as the inflated layout lives.
   */
  @NonNull
  public final ConstraintLayout mCl;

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

  @NonNull
  public final RecyclerView mRvTags;

  @NonNull
  public final TextView mTvFans;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final LoadingButton mTvSubscribe;

  @NonNull
  public final View mViewTags;

  /**
   * Private, so bind is the only path that builds a binding. Arguments must follow the field order
   * exactly: there are five ImageView, four RoundImageView and two TextView parameters, and
   * swapping two of the same type still compiles but binds the wrong view.
   */
  private ItemBloggerLibBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull ConstraintLayout mClImg, @NonNull IconFontTextView mIconDown,
      @NonNull ImageView mIconVideoFour, @NonNull ImageView mIconVideoOne,
      @NonNull ImageView mIconVideoThree, @NonNull ImageView mIconVideoTwo,
      @NonNull RoundImageView mIvFour, @NonNull ImageView mIvHead, @NonNull RoundImageView mIvOne,
      @NonNull RoundImageView mIvThree, @NonNull RoundImageView mIvTwo,
      @NonNull RecyclerView mRvTags, @NonNull TextView mTvFans, @NonNull TextView mTvName,
      @NonNull LoadingButton mTvSubscribe, @NonNull View mViewTags) {
    this.rootView = rootView;
    this.mCl = mCl;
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

  /**
   * Returns the inflated layout itself, never the parent passed to inflate, so this is the view to
   * add to or read from a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes get no parent to build layout params from,
   * and the root is left detached for the caller to add.
   */
  @NonNull
  public static ItemBloggerLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloggerLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so root stays the inflated layout rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.item_blogger_lib, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown when the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all seventeen ids. The root itself must be a
   * ConstraintLayout, or the cast in the final return throws ClassCastException after every lookup
   * has succeeded.
   */
  @NonNull
  public static ItemBloggerLibBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Example: if the layout lacks mIvHead, the first eight lookups succeed, the ninth sets id to
    // R.id.mIvHead and breaks, and later views such as mTvName are never searched.
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClImg;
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

      // Reached only when all seventeen lookups returned non-null; the cast is the one check made
      // on the root's own type.
      return new ItemBloggerLibBinding((ConstraintLayout) rootView, mCl, mClImg, mIconDown,
          mIconVideoFour, mIconVideoOne, mIconVideoThree, mIconVideoTwo, mIvFour, mIvHead, mIvOne,
          mIvThree, mIvTwo, mRvTags, mTvFans, mTvName, mTvSubscribe, mViewTags);
    }
    // Turns the numeric id into its full name, e.g. "com.talravel.aidata:id/mTvName" for
    // R.id.mTvName, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing both mCl and mTvName reports only mCl, because mCl is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
