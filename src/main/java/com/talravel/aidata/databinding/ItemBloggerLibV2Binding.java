/*
 * Builds a holder for the item_blogger_lib_v2 layout. It finds the same views as
 * ItemBloggerLibBinding, in the same order, plus mTvOtherInfo, for eighteen lookups under a
 * ConstraintLayout root. inflate creates the view tree and hands it to bind. bind stops at the
 * first absent view and throws a NullPointerException naming its resource. A binding returned by
 * the private constructor therefore holds every view non-null, in final public fields.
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

public final class ItemBloggerLibV2Binding implements ViewBinding {
  /**
   * The same object getRoot returns and the one bind casts; all eighteen public views were found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view here, assigned once in the constructor and final, so references taken
   * from the binding stay valid while the layout exists.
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

  /**
   * The one view this binding has beyond ItemBloggerLibBinding's; bind looks it up after mTvName
   * and before mTvSubscribe.
   */
  @NonNull
  public final TextView mTvOtherInfo;

  @NonNull
  public final LoadingButton mTvSubscribe;

  @NonNull
  public final View mViewTags;

  /**
   * Reached only from bind. Three TextView parameters sit next to each other (mTvFans, mTvName,
   * mTvOtherInfo), so argument order matters: swapping two still compiles and binds the wrong
   * view.
   */
  private ItemBloggerLibV2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull ConstraintLayout mClImg, @NonNull IconFontTextView mIconDown,
      @NonNull ImageView mIconVideoFour, @NonNull ImageView mIconVideoOne,
      @NonNull ImageView mIconVideoThree, @NonNull ImageView mIconVideoTwo,
      @NonNull RoundImageView mIvFour, @NonNull ImageView mIvHead, @NonNull RoundImageView mIvOne,
      @NonNull RoundImageView mIvThree, @NonNull RoundImageView mIvTwo,
      @NonNull RecyclerView mRvTags, @NonNull TextView mTvFans, @NonNull TextView mTvName,
      @NonNull TextView mTvOtherInfo, @NonNull LoadingButton mTvSubscribe, @NonNull View mViewTags) {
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
    this.mTvOtherInfo = mTvOtherInfo;
    this.mTvSubscribe = mTvSubscribe;
    this.mViewTags = mViewTags;
  }

  /**
   * Gives back the inflated layout, not the parent given to inflate, even when attachToParent was
   * true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_ attributes have no container to form layout params,
   * and the caller attaches the view later.
   */
  @NonNull
  public static ItemBloggerLibV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloggerLibV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens on the next lines, so root
    // remains the layout's own top view.
    View root = inflater.inflate(R.layout.item_blogger_lib_v2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the attach, so parent may already contain the root when
    // bind throws.
    return bind(root);
  }

  /**
   * Any view tree holding all eighteen ids works, but the root must be a ConstraintLayout or the
   * cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemBloggerLibV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Example: a tree that has every id ItemBloggerLibBinding needs but lacks mTvOtherInfo passes
    // fifteen lookups here, fails on the sixteenth, and breaks with id set to R.id.mTvOtherInfo.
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

      id = R.id.mTvOtherInfo;
      TextView mTvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvOtherInfo == null) {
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

      // Reached only after all eighteen lookups returned non-null; only then is the root's type
      // checked, by the cast.
      return new ItemBloggerLibV2Binding((ConstraintLayout) rootView, mCl, mClImg, mIconDown,
          mIconVideoFour, mIconVideoOne, mIconVideoThree, mIconVideoTwo, mIvFour, mIvHead, mIvOne,
          mIvThree, mIvTwo, mRvTags, mTvFans, mTvName, mTvOtherInfo, mTvSubscribe, mViewTags);
    }
    // Yields the full resource name, e.g. "com.talravel.aidata:id/mTvOtherInfo", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named; a layout missing mIvOne and mViewTags
    // reports mIvOne alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
