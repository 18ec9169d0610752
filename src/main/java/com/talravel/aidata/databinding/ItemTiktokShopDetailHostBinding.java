/*
 * Inflates or wraps the item_tiktok_shop_detail_host layout, whose root is a LinearLayout, and
 * holds references to fourteen child views: four SaleNumberTextView numbers with a TextView title
 * for each, plus images, text views, an IconFontTextView and a LoadingButton. The single-argument
 * inflate delegates to the three-argument one, which inflates and hands the root to bind. bind
 * resolves every id in turn and builds the binding only when none is missing; otherwise it throws
 * a NullPointerException carrying the name of the first absent id, so no instance ever holds a
 * null view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.widget.LoadingButton;

public final class ItemTiktokShopDetailHostBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower LinearLayout type, letting callers use LinearLayout
   * methods on the row without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public and final; their non-null promise rests on bind checking each lookup before
   * the private constructor runs.
   */
  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final ImageView mIvSign;

  @NonNull
  public final TextView mTvFansNum;

  @NonNull
  public final SaleNumberTextView mTvFourNum;

  @NonNull
  public final TextView mTvFourTitle;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final SaleNumberTextView mTvOneNum;

  @NonNull
  public final TextView mTvOneTitle;

  @NonNull
  public final LoadingButton mTvSubscribe;

  @NonNull
  public final SaleNumberTextView mTvThreeNum;

  @NonNull
  public final TextView mTvThreeTitle;

  @NonNull
  public final SaleNumberTextView mTvTwoNum;

  @NonNull
  public final TextView mTvTwoTitle;

  /**
   * Reachable only from bind, so every argument has already passed a null check; the views are
   * stored by reference, not copied.
   */
  private ItemTiktokShopDetailHostBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView mIconDown, @NonNull ImageView mIvHost, @NonNull ImageView mIvSign,
      @NonNull TextView mTvFansNum, @NonNull SaleNumberTextView mTvFourNum,
      @NonNull TextView mTvFourTitle, @NonNull TextView mTvHostName,
      @NonNull SaleNumberTextView mTvOneNum, @NonNull TextView mTvOneTitle,
      @NonNull LoadingButton mTvSubscribe, @NonNull SaleNumberTextView mTvThreeNum,
      @NonNull TextView mTvThreeTitle, @NonNull SaleNumberTextView mTvTwoNum,
      @NonNull TextView mTvTwoTitle) {
    this.rootView = rootView;
    this.mIconDown = mIconDown;
    this.mIvHost = mIvHost;
    this.mIvSign = mIvSign;
    this.mTvFansNum = mTvFansNum;
    this.mTvFourNum = mTvFourNum;
    this.mTvFourTitle = mTvFourTitle;
    this.mTvHostName = mTvHostName;
    this.mTvOneNum = mTvOneNum;
    this.mTvOneTitle = mTvOneTitle;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvThreeNum = mTvThreeNum;
    this.mTvThreeTitle = mTvThreeTitle;
    this.mTvTwoNum = mTvTwoNum;
    this.mTvTwoTitle = mTvTwoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokShopDetailHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokShopDetailHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is inflated against the parent
    // for its layout params and added separately, so a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_tiktok_shop_detail_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokShopDetailHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup sits inside this labeled block; the first null result jumps past the return
    // with id left at that view's id, which the code after the block turns into the error message.
    missingId: {
      // Order here is alphabetical by field name; reordering changes only which missing id gets
      // reported first.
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

      id = R.id.mTvFansNum;
      TextView mTvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvFansNum == null) {
        break missingId;
      }

      id = R.id.mTvFourNum;
      // Each of the four numeric SaleNumberTextView fields is fetched right before its matching
      // title TextView, as the alphabetical order places One, Two, Three and Four number-title
      // pairs side by side.
      SaleNumberTextView mTvFourNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvFourNum == null) {
        break missingId;
      }

      id = R.id.mTvFourTitle;
      TextView mTvFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvFourTitle == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvOneNum;
      SaleNumberTextView mTvOneNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvOneNum == null) {
        break missingId;
      }

      id = R.id.mTvOneTitle;
      TextView mTvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvOneTitle == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mTvThreeNum;
      SaleNumberTextView mTvThreeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvThreeNum == null) {
        break missingId;
      }

      id = R.id.mTvThreeTitle;
      TextView mTvThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvThreeTitle == null) {
        break missingId;
      }

      id = R.id.mTvTwoNum;
      SaleNumberTextView mTvTwoNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvTwoNum == null) {
        break missingId;
      }

      id = R.id.mTvTwoTitle;
      TextView mTvTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTwoTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the given root is some other kind
      // of view, before any field is stored.
      return new ItemTiktokShopDetailHostBinding((LinearLayout) rootView, mIconDown, mIvHost,
          mIvSign, mTvFansNum, mTvFourNum, mTvFourTitle, mTvHostName, mTvOneNum, mTvOneTitle,
          mTvSubscribe, mTvThreeNum, mTvThreeTitle, mTvTwoNum, mTvTwoTitle);
    }
    // With, say, every view present except mTvTwoTitle, id still equals R.id.mTvTwoTitle here and
    // the message ends in :id/mTvTwoTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
