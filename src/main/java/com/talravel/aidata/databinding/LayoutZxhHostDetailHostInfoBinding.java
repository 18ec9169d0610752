/*
 * Wraps the host-detail info layout so callers get typed references to its views without repeated
 * lookups. Callers either use an inflate method, which inflates layout_zxh_host_detail_host_info
 * and hands the root to bind, or call bind on a view already inflated from that layout. bind
 * resolves each required child by ID in a fixed order and passes them all to the private
 * constructor, so a returned binding never holds a null view. If any ID is absent, bind throws
 * instead of returning a partial binding.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.LoadingButton;
import com.talravel.aidata.widget.flow.TagFlowLayout;

public final class LayoutZxhHostDetailHostInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the view it receives to ConstraintLayout, so a
   * root of another type fails with a ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconCopyContactType;

  @NonNull
  public final IconFontTextView mIconSetting;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final ImageView mIvSex;

  @NonNull
  public final LinearLayout mLlIndustryTags;

  @NonNull
  public final LinearLayout mLlStyleTags;

  @NonNull
  public final Space mSpace;

  @NonNull
  public final Barrier mTagBarrier;

  @NonNull
  public final TagFlowLayout mTfl;

  @NonNull
  public final TagFlowLayout mTflIndustry;

  @NonNull
  public final TagFlowLayout mTflStyle;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final TextView mTvIndustryTitle;

  @NonNull
  public final TextView mTvJumpPage;

  @NonNull
  public final TextView mTvLookMore;

  @NonNull
  public final TextView mTvStyleTitle;

  @NonNull
  public final LoadingButton mTvSubscribe;

  @NonNull
  public final TextView mTvZxhContactType;

  @NonNull
  public final TextView mTvZxhInfo;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewRightTopBg;

  private LayoutZxhHostDetailHostInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconCopyContactType, @NonNull IconFontTextView mIconSetting,
      @NonNull ImageView mIvBg, @NonNull ImageView mIvHost, @NonNull ImageView mIvSex,
      @NonNull LinearLayout mLlIndustryTags, @NonNull LinearLayout mLlStyleTags,
      @NonNull Space mSpace, @NonNull Barrier mTagBarrier, @NonNull TagFlowLayout mTfl,
      @NonNull TagFlowLayout mTflIndustry, @NonNull TagFlowLayout mTflStyle,
      @NonNull TextView mTvHostName, @NonNull TextView mTvIndustryTitle,
      @NonNull TextView mTvJumpPage, @NonNull TextView mTvLookMore, @NonNull TextView mTvStyleTitle,
      @NonNull LoadingButton mTvSubscribe, @NonNull TextView mTvZxhContactType,
      @NonNull TextView mTvZxhInfo, @NonNull View mViewBg, @NonNull View mViewRightTopBg) {
    // Each field is final and set only here, and the constructor is private, so bind is the only
    // way in and a binding keeps the view objects found at bind time.
    this.rootView = rootView;
    this.mIconCopyContactType = mIconCopyContactType;
    this.mIconSetting = mIconSetting;
    this.mIvBg = mIvBg;
    this.mIvHost = mIvHost;
    this.mIvSex = mIvSex;
    this.mLlIndustryTags = mLlIndustryTags;
    this.mLlStyleTags = mLlStyleTags;
    this.mSpace = mSpace;
    this.mTagBarrier = mTagBarrier;
    this.mTfl = mTfl;
    this.mTflIndustry = mTflIndustry;
    this.mTflStyle = mTflStyle;
    this.mTvHostName = mTvHostName;
    this.mTvIndustryTitle = mTvIndustryTitle;
    this.mTvJumpPage = mTvJumpPage;
    this.mTvLookMore = mTvLookMore;
    this.mTvStyleTitle = mTvStyleTitle;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvZxhContactType = mTvZxhContactType;
    this.mTvZxhInfo = mTvZxhInfo;
    this.mViewBg = mViewBg;
    this.mViewRightTopBg = mViewRightTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was handed to bind, which lets callers that treat bindings
    // generically through ViewBinding reach the layout.
    return rootView;
  }

  @NonNull
  public static LayoutZxhHostDetailHostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZxhHostDetailHostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent rather
    // than the inflated root, and bind would then search and cast the wrong view. The parent is
    // still passed so the root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.layout_zxh_host_detail_host_info, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZxhHostDetailHostInfoBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a lookup fails and control breaks out of the
    // block, the value left here names the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; the block itself
    // ends in a return, so the throw is reached only through a break.
    missingId: {
      id = R.id.mIconCopyContactType;
      // ViewBindings.findChildViewById searches under rootView and returns null when nothing
      // matches; each result is checked before the next lookup, so the first missing view in this
      // order is the one reported.
      IconFontTextView mIconCopyContactType = ViewBindings.findChildViewById(rootView, id);
      if (mIconCopyContactType == null) {
        break missingId;
      }

      id = R.id.mIconSetting;
      IconFontTextView mIconSetting = ViewBindings.findChildViewById(rootView, id);
      if (mIconSetting == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvHost;
      ImageView mIvHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvHost == null) {
        break missingId;
      }

      id = R.id.mIvSex;
      ImageView mIvSex = ViewBindings.findChildViewById(rootView, id);
      if (mIvSex == null) {
        break missingId;
      }

      id = R.id.mLlIndustryTags;
      LinearLayout mLlIndustryTags = ViewBindings.findChildViewById(rootView, id);
      if (mLlIndustryTags == null) {
        break missingId;
      }

      id = R.id.mLlStyleTags;
      LinearLayout mLlStyleTags = ViewBindings.findChildViewById(rootView, id);
      if (mLlStyleTags == null) {
        break missingId;
      }

      id = R.id.mSpace;
      Space mSpace = ViewBindings.findChildViewById(rootView, id);
      if (mSpace == null) {
        break missingId;
      }

      id = R.id.mTagBarrier;
      // The Barrier is a ConstraintLayout helper but still a View, so it is found and required
      // like any other child.
      Barrier mTagBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mTagBarrier == null) {
        break missingId;
      }

      id = R.id.mTfl;
      TagFlowLayout mTfl = ViewBindings.findChildViewById(rootView, id);
      if (mTfl == null) {
        break missingId;
      }

      id = R.id.mTflIndustry;
      TagFlowLayout mTflIndustry = ViewBindings.findChildViewById(rootView, id);
      if (mTflIndustry == null) {
        break missingId;
      }

      id = R.id.mTflStyle;
      TagFlowLayout mTflStyle = ViewBindings.findChildViewById(rootView, id);
      if (mTflStyle == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvIndustryTitle;
      TextView mTvIndustryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvIndustryTitle == null) {
        break missingId;
      }

      id = R.id.mTvJumpPage;
      TextView mTvJumpPage = ViewBindings.findChildViewById(rootView, id);
      if (mTvJumpPage == null) {
        break missingId;
      }

      id = R.id.mTvLookMore;
      TextView mTvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvLookMore == null) {
        break missingId;
      }

      id = R.id.mTvStyleTitle;
      TextView mTvStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvStyleTitle == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      // The lookup result is assigned to a LoadingButton variable; a child with this ID but an
      // unrelated type fails here with a ClassCastException, while an absent one gives null.
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mTvZxhContactType;
      TextView mTvZxhContactType = ViewBindings.findChildViewById(rootView, id);
      if (mTvZxhContactType == null) {
        break missingId;
      }

      id = R.id.mTvZxhInfo;
      TextView mTvZxhInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvZxhInfo == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewRightTopBg;
      View mViewRightTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewRightTopBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast to ConstraintLayout happens last,
      // after all children are known to exist.
      return new LayoutZxhHostDetailHostInfoBinding((ConstraintLayout) rootView,
          mIconCopyContactType, mIconSetting, mIvBg, mIvHost, mIvSex, mLlIndustryTags, mLlStyleTags,
          mSpace, mTagBarrier, mTfl, mTflIndustry, mTflStyle, mTvHostName, mTvIndustryTitle,
          mTvJumpPage, mTvLookMore, mTvStyleTitle, mTvSubscribe, mTvZxhContactType, mTvZxhInfo,
          mViewBg, mViewRightTopBg);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for
    // example, if mIvSex is absent, id still equals R.id.mIvSex and the message ends with that
    // ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
