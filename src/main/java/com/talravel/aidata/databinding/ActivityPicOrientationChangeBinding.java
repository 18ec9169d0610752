/*
 * Wraps the views of the activity_pic_orientation_change layout in typed, final fields, so callers
 * reach them without their own findViewById calls. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up every required id under the root, throws at the first one that is
 * absent, and otherwise creates the binding through the private constructor. An instance therefore
 * exists only when all sixteen child views were found and the root is a ConstraintLayout.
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

/**
 * Implementing ViewBinding lets generic code hold this binding and ask it for its root view
 * without knowing the concrete class.
 */
public final class ActivityPicOrientationChangeBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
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
   * mLlBottom, mLlChangeOrientationBottom, mLlContentBottom and mLlTop exist only in this binding.
   * ActivityPicOrientationChangePortBinding has none of them and exposes mLlBt instead.
   */
  @NonNull
  public final LinearLayoutCompat mLlBottom;

  @NonNull
  public final LinearLayout mLlChangeOrientation;

  @NonNull
  public final LinearLayout mLlChangeOrientationBottom;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlContentBottom;

  @NonNull
  public final LinearLayoutCompat mLlTop;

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
   * Private, so bind is the only way to get an instance. Arguments are matched by position, and
   * several share a type (mClBottom and mClTitle are both ConstraintLayout), so a swapped pair
   * would still compile but wire the wrong views.
   */
  private ActivityPicOrientationChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClBottom, @NonNull ConstraintLayout mClTitle,
      @NonNull IconFontTextView mIconDownload, @NonNull IconFontTextView mIconShare,
      @NonNull LinearLayoutCompat mLlBottom, @NonNull LinearLayout mLlChangeOrientation,
      @NonNull LinearLayout mLlChangeOrientationBottom, @NonNull LinearLayout mLlContent,
      @NonNull LinearLayout mLlContentBottom, @NonNull LinearLayoutCompat mLlTop,
      @NonNull PhotoViewPager mPhotoVp, @NonNull RecyclerView mRvPicList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvChangeOrientation,
      @NonNull TextView mTvTitle, @NonNull View mViewCenter) {
    this.rootView = rootView;
    this.mClBottom = mClBottom;
    this.mClTitle = mClTitle;
    this.mIconDownload = mIconDownload;
    this.mIconShare = mIconShare;
    this.mLlBottom = mLlBottom;
    this.mLlChangeOrientation = mLlChangeOrientation;
    this.mLlChangeOrientationBottom = mLlChangeOrientationBottom;
    this.mLlContent = mLlContent;
    this.mLlContentBottom = mLlContentBottom;
    this.mLlTop = mLlTop;
    this.mPhotoVp = mPhotoVp;
    this.mRvPicList = mRvPicList;
    this.mTvBack = mTvBack;
    this.mTvChangeOrientation = mTvChangeOrientation;
    this.mTvTitle = mTvTitle;
    this.mViewCenter = mViewCenter;
  }

  /**
   * The narrower ConstraintLayout return type holds because bind casts the root to that type
   * before it calls the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicOrientationChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicOrientationChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_pic_orientation_change, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it carries this layout's ids and has a
   * ConstraintLayout root. The lookup order decides which id is reported when several are absent.
   */
  @NonNull
  public static ActivityPicOrientationChangeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup reach the single throw below with a plain break.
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

      id = R.id.mLlBottom;
      LinearLayoutCompat mLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (mLlBottom == null) {
        break missingId;
      }

      id = R.id.mLlChangeOrientation;
      LinearLayout mLlChangeOrientation = ViewBindings.findChildViewById(rootView, id);
      if (mLlChangeOrientation == null) {
        break missingId;
      }

      id = R.id.mLlChangeOrientationBottom;
      LinearLayout mLlChangeOrientationBottom = ViewBindings.findChildViewById(rootView, id);
      if (mLlChangeOrientationBottom == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mLlContentBottom;
      LinearLayout mLlContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (mLlContentBottom == null) {
        break missingId;
      }

      id = R.id.mLlTop;
      LinearLayoutCompat mLlTop = ViewBindings.findChildViewById(rootView, id);
      if (mLlTop == null) {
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

      // The cast runs only after all sixteen lookups succeed. A tree that has every id but a
      // different root type therefore fails here with a ClassCastException, not with the
      // missing-view message.
      return new ActivityPicOrientationChangeBinding((ConstraintLayout) rootView, mClBottom,
          mClTitle, mIconDownload, mIconShare, mLlBottom, mLlChangeOrientation,
          mLlChangeOrientationBottom, mLlContent, mLlContentBottom, mLlTop, mPhotoVp, mRvPicList,
          mTvBack, mTvChangeOrientation, mTvTitle, mViewCenter);
    }
    // Reached only through a break, so id still holds the first lookup that came back null.
    // getResourceName turns it into a name such as com.talravel.aidata:id/mClTitle for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
