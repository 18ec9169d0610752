/*
 * Follows the same pattern as ActivityPicOrientationChangeBinding, but for the
 * activity_pic_orientation_change_port layout, which has thirteen required child views. Views the
 * two layouts share keep the same names and types. mLlBt takes the place of mLlBottom, and there
 * is no mLlTop, mLlContentBottom or mLlChangeOrientationBottom. inflate builds the tree and passes
 * it to bind, which checks each id in a fixed order and either throws on the first absent one or
 * returns a binding whose fields are all non-null. The two classes share no type beyond
 * ViewBinding, so a field such as mPhotoVp has to be read through whichever concrete class is in
 * use.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.PhotoViewPager;

public final class ActivityPicOrientationChangePortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconDownload;

  @NonNull
  public final IconFontTextView mIconShare;

  /**
   * Has the same LinearLayoutCompat type as mLlBottom in the other binding but a different name
   * and id, so code written against one binding will not compile against the other.
   */
  @NonNull
  public final LinearLayoutCompat mLlBt;

  @NonNull
  public final LinearLayout mLlChangeOrientation;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final PhotoViewPager mPhotoVp;

  @NonNull
  public final RecyclerView mRvPicList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvChangeOrientation;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewCenter;

  /**
   * Takes the root plus thirteen children, all required. Because it is private, bind is the only
   * entry point, and arguments must follow the parameter order exactly.
   */
  private ActivityPicOrientationChangePortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClBottom, @NonNull ConstraintLayout mClTitle,
      @NonNull IconFontTextView mIconDownload, @NonNull IconFontTextView mIconShare,
      @NonNull LinearLayoutCompat mLlBt, @NonNull LinearLayout mLlChangeOrientation,
      @NonNull LinearLayout mLlContent, @NonNull PhotoViewPager mPhotoVp,
      @NonNull RecyclerView mRvPicList, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvChangeOrientation, @NonNull TextView mTvTitle, @NonNull View mViewCenter) {
    this.rootView = rootView;
    this.mClBottom = mClBottom;
    this.mClTitle = mClTitle;
    this.mIconDownload = mIconDownload;
    this.mIconShare = mIconShare;
    this.mLlBt = mLlBt;
    this.mLlChangeOrientation = mLlChangeOrientation;
    this.mLlContent = mLlContent;
    this.mPhotoVp = mPhotoVp;
    this.mRvPicList = mRvPicList;
    this.mTvBack = mTvBack;
    this.mTvChangeOrientation = mTvChangeOrientation;
    this.mTvTitle = mTvTitle;
    this.mViewCenter = mViewCenter;
  }

  /**
   * Returns the root that bind already cast to ConstraintLayout, so callers need no cast of their
   * own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicOrientationChangePortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicOrientationChangePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the port layout resource. The parent serves only for layout params, and attaching is
    // done by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_orientation_change_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView comes first, a missing view throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Ids are checked in declaration order. For example, if a tree lacks both mIconShare (checked
   * fourth) and mTvTitle (checked twelfth), the exception names only mIconShare.
   */
  @NonNull
  public static ActivityPicOrientationChangePortBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mClBottom;
      ConstraintLayout mClBottom = ViewBindings.findChildViewById(rootView, id);
      if (mClBottom == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIconDownload;
      IconFontTextView mIconDownload = ViewBindings.findChildViewById(rootView, id);
      if (mIconDownload == null) {
        break missingId;
      }

      id = R.id.mIconShare;
      IconFontTextView mIconShare = ViewBindings.findChildViewById(rootView, id);
      if (mIconShare == null) {
        break missingId;
      }

      id = R.id.mLlBt;
      LinearLayoutCompat mLlBt = ViewBindings.findChildViewById(rootView, id);
      if (mLlBt == null) {
        break missingId;
      }

      id = R.id.mLlChangeOrientation;
      LinearLayout mLlChangeOrientation = ViewBindings.findChildViewById(rootView, id);
      if (mLlChangeOrientation == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mPhotoVp;
      PhotoViewPager mPhotoVp = ViewBindings.findChildViewById(rootView, id);
      if (mPhotoVp == null) {
        break missingId;
      }

      id = R.id.mRvPicList;
      RecyclerView mRvPicList = ViewBindings.findChildViewById(rootView, id);
      if (mRvPicList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvChangeOrientation;
      TextView mTvChangeOrientation = ViewBindings.findChildViewById(rootView, id);
      if (mTvChangeOrientation == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenter == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups pass, so a root of another type
      // fails with a ClassCastException instead.
      return new ActivityPicOrientationChangePortBinding((ConstraintLayout) rootView, mClBottom,
          mClTitle, mIconDownload, mIconShare, mLlBt, mLlChangeOrientation, mLlContent, mPhotoVp,
          mRvPicList, mTvBack, mTvChangeOrientation, mTvTitle, mViewCenter);
    }
    // Only a break out of the block gets here, so id holds the failing lookup. getResourceName
    // turns it into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
