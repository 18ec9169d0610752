/*
 * Binds activity_inspiration_comment_list, whose ConstraintLayout root holds a BottomSheetView, a
 * Banner from the com.youth.banner library, a PhotoViewPager, a title layout, and back and title
 * text views. inflate builds the tree and passes it to bind. bind checks the six children in order
 * and constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.BottomSheetView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.PhotoViewPager;

public final class ActivityInspirationCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetView mBTL;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final PhotoViewPager mPhotoVp;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Private constructor, so instances are made only by bind after every lookup has returned
   * non-null.
   */
  private ActivityInspirationCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetView mBTL, @NonNull Banner mBanner, @NonNull ConstraintLayout mClTitle,
      @NonNull PhotoViewPager mPhotoVp, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mBTL = mBTL;
    this.mBanner = mBanner;
    this.mClTitle = mClTitle;
    this.mPhotoVp = mPhotoVp;
    this.mTvBack = mTvBack;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspirationCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspirationCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. addView below performs the attach, so bind
    // receives the inflated layout instead of the parent.
    View root = inflater.inflate(R.layout.activity_inspiration_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspirationCommentListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // mBTL is checked first and mTvTitle last, so a layout missing several of these views
      // reports the earliest in this sequence.
      id = R.id.mBTL;
      BottomSheetView mBTL = ViewBindings.findChildViewById(rootView, id);
      if (mBTL == null) {
        break missingId;
      }

      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mPhotoVp;
      PhotoViewPager mPhotoVp = ViewBindings.findChildViewById(rootView, id);
      if (mPhotoVp == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups pass, so a missing
      // child is reported before a wrong root type could fail.
      return new ActivityInspirationCommentListBinding((ConstraintLayout) rootView, mBTL, mBanner,
          mClTitle, mPhotoVp, mTvBack, mTvTitle);
    }
    // Turns the failing id into its resource name, e.g. "com.talravel.aidata:id/mBTL", for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
