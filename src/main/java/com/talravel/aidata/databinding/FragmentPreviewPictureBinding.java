/*
 * Binds the fragment_preview_picture layout: a ConstraintLayout root with seventeen required child
 * views. These include text and icon labels, a RecyclerView, a PhotoViewPager, a Group and several
 * plain Views. inflate builds the view tree and passes the root to bind. bind looks up every child
 * in the order the fields are declared and, only if all are present, builds the binding. Otherwise
 * it throws an exception naming the first missing id. All references are final and set once by the
 * private constructor, so a binding never switches to another view tree.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.PhotoViewPager;

public final class FragmentPreviewPictureBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain ConstraintLayout rather than a nested binding. bind finds every other field by
   * searching from the root, not from inside this view.
   */
  @NonNull
  public final ConstraintLayout mClTitle;

  /**
   * A ConstraintLayout Group helper, found like any other child. Its visibility applies to the
   * views it references in the layout.
   */
  @NonNull
  public final Group mGroupType;

  @NonNull
  public final IconFontTextView mIconDelete;

  @NonNull
  public final RecyclerView mRvIndexList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCollect;

  @NonNull
  public final TextView mTvCollectBuy;

  @NonNull
  public final TextView mTvDownload;

  @NonNull
  public final IconFontTextView mTvIconCollect;

  @NonNull
  public final IconFontTextView mTvIconCollectBuy;

  @NonNull
  public final IconFontTextView mTvIconDown;

  @NonNull
  public final TextView mTvProgress;

  @NonNull
  public final PhotoViewPager mViewBanner;

  /**
   * This field and the next three are typed only as View. Their lookups therefore accept any view
   * with the matching id, while the narrower-typed fields need a view of their class.
   */
  @NonNull
  public final View mViewCollectBuyClick;

  @NonNull
  public final View mViewCollectClick;

  @NonNull
  public final View mViewDownloadClick;

  @NonNull
  public final View mViewShaodow;

  /**
   * Takes the root plus the seventeen children in the same order bind finds them. Adding a view
   * means adding a field, a parameter, an assignment, a lookup in bind and an argument in its
   * final call, all in matching order.
   */
  private FragmentPreviewPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull Group mGroupType,
      @NonNull IconFontTextView mIconDelete, @NonNull RecyclerView mRvIndexList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvCollect,
      @NonNull TextView mTvCollectBuy, @NonNull TextView mTvDownload,
      @NonNull IconFontTextView mTvIconCollect, @NonNull IconFontTextView mTvIconCollectBuy,
      @NonNull IconFontTextView mTvIconDown, @NonNull TextView mTvProgress,
      @NonNull PhotoViewPager mViewBanner, @NonNull View mViewCollectBuyClick,
      @NonNull View mViewCollectClick, @NonNull View mViewDownloadClick,
      @NonNull View mViewShaodow) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mGroupType = mGroupType;
    this.mIconDelete = mIconDelete;
    this.mRvIndexList = mRvIndexList;
    this.mTvBack = mTvBack;
    this.mTvCollect = mTvCollect;
    this.mTvCollectBuy = mTvCollectBuy;
    this.mTvDownload = mTvDownload;
    this.mTvIconCollect = mTvIconCollect;
    this.mTvIconCollectBuy = mTvIconCollectBuy;
    this.mTvIconDown = mTvIconDown;
    this.mTvProgress = mTvProgress;
    this.mViewBanner = mViewBanner;
    this.mViewCollectBuyClick = mViewCollectBuyClick;
    this.mViewCollectClick = mViewCollectClick;
    this.mViewDownloadClick = mViewDownloadClick;
    this.mViewShaodow = mViewShaodow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so parent only supplies layout params, and addView attaches the root
   * afterwards. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout missing both mTvProgress and mViewBanner reports only mTvProgress. The break
   * there skips the five lookups after it.
   */
  @NonNull
  public static FragmentPreviewPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mGroupType;
      Group mGroupType = ViewBindings.findChildViewById(rootView, id);
      if (mGroupType == null) {
        break missingId;
      }

      id = R.id.mIconDelete;
      // The generic lookup result is cast to IconFontTextView on assignment. A view with this id
      // but another class therefore throws a ClassCastException here instead of reaching the
      // break.
      IconFontTextView mIconDelete = ViewBindings.findChildViewById(rootView, id);
      if (mIconDelete == null) {
        break missingId;
      }

      id = R.id.mRvIndexList;
      RecyclerView mRvIndexList = ViewBindings.findChildViewById(rootView, id);
      if (mRvIndexList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvCollect;
      TextView mTvCollect = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollect == null) {
        break missingId;
      }

      id = R.id.mTvCollectBuy;
      TextView mTvCollectBuy = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollectBuy == null) {
        break missingId;
      }

      id = R.id.mTvDownload;
      TextView mTvDownload = ViewBindings.findChildViewById(rootView, id);
      if (mTvDownload == null) {
        break missingId;
      }

      id = R.id.mTvIconCollect;
      IconFontTextView mTvIconCollect = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconCollect == null) {
        break missingId;
      }

      id = R.id.mTvIconCollectBuy;
      IconFontTextView mTvIconCollectBuy = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconCollectBuy == null) {
        break missingId;
      }

      id = R.id.mTvIconDown;
      IconFontTextView mTvIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconDown == null) {
        break missingId;
      }

      id = R.id.mTvProgress;
      TextView mTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (mTvProgress == null) {
        break missingId;
      }

      id = R.id.mViewBanner;
      PhotoViewPager mViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (mViewBanner == null) {
        break missingId;
      }

      id = R.id.mViewCollectBuyClick;
      View mViewCollectBuyClick = ViewBindings.findChildViewById(rootView, id);
      if (mViewCollectBuyClick == null) {
        break missingId;
      }

      id = R.id.mViewCollectClick;
      View mViewCollectClick = ViewBindings.findChildViewById(rootView, id);
      if (mViewCollectClick == null) {
        break missingId;
      }

      id = R.id.mViewDownloadClick;
      View mViewDownloadClick = ViewBindings.findChildViewById(rootView, id);
      if (mViewDownloadClick == null) {
        break missingId;
      }

      id = R.id.mViewShaodow;
      View mViewShaodow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShaodow == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, so the constructor never
      // receives a null child.
      return new FragmentPreviewPictureBinding((ConstraintLayout) rootView, mClTitle, mGroupType,
          mIconDelete, mRvIndexList, mTvBack, mTvCollect, mTvCollectBuy, mTvDownload,
          mTvIconCollect, mTvIconCollectBuy, mTvIconDown, mTvProgress, mViewBanner,
          mViewCollectBuyClick, mViewCollectClick, mViewDownloadClick, mViewShaodow);
    }
    // id holds the resource id of the lookup that broke out, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
