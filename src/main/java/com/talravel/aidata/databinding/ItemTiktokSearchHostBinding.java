/*
 * Binds the sixteen named views of item_tiktok_search_host to typed final fields, with a
 * LinearLayout as the root. Fifteen of them are looked up by id under the root in a fixed order.
 * The sixteenth, mLl, is not looked up; bind takes it from the root by cast. Both inflate methods
 * inflate the layout and then call bind, which builds the binding only when all fifteen lookups
 * succeed. Otherwise bind throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.widget.LoadingButton;

public final class ItemTiktokSearchHostBinding implements ViewBinding {
  /**
   * Holds the same object as mLl, since bind passes rootView for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final ImageView mIvSign;

  /**
   * Same view as the one getRoot returns, so changes made through either field reach one object.
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvFansNum;

  @NonNull
  public final TextView mTvFirst;

  @NonNull
  public final TextView mTvFourth;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final SaleNumberTextView mTvMonthLike;

  @NonNull
  public final SaleNumberTextView mTvMonthLivesNum;

  @NonNull
  public final SaleNumberTextView mTvMonthLivesSale;

  @NonNull
  public final SaleNumberTextView mTvMonthVideosNum;

  @NonNull
  public final TextView mTvSecond;

  /**
   * Typed LoadingButton. If the view under this id is of another class, the assignment in bind
   * throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final LoadingButton mTvSubscribe;

  @NonNull
  public final TextView mTvThird;

  /**
   * Private and reached only from bind, once every looked-up view is known to be non-null and mLl
   * has been taken from the root.
   */
  private ItemTiktokSearchHostBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull IconFontTextView mIconDown,
      @NonNull ImageView mIvHost, @NonNull ImageView mIvSign, @NonNull LinearLayout mLl,
      @NonNull TextView mTvFansNum, @NonNull TextView mTvFirst, @NonNull TextView mTvFourth,
      @NonNull TextView mTvHostName, @NonNull SaleNumberTextView mTvMonthLike,
      @NonNull SaleNumberTextView mTvMonthLivesNum, @NonNull SaleNumberTextView mTvMonthLivesSale,
      @NonNull SaleNumberTextView mTvMonthVideosNum, @NonNull TextView mTvSecond,
      @NonNull LoadingButton mTvSubscribe, @NonNull TextView mTvThird) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIconDown = mIconDown;
    this.mIvHost = mIvHost;
    this.mIvSign = mIvSign;
    this.mLl = mLl;
    this.mTvFansNum = mTvFansNum;
    this.mTvFirst = mTvFirst;
    this.mTvFourth = mTvFourth;
    this.mTvHostName = mTvHostName;
    this.mTvMonthLike = mTvMonthLike;
    this.mTvMonthLivesNum = mTvMonthLivesNum;
    this.mTvMonthLivesSale = mTvMonthLivesSale;
    this.mTvMonthVideosNum = mTvMonthVideosNum;
    this.mTvSecond = mTvSecond;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvThird = mTvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokSearchHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokSearchHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent only guides layout params, and attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.item_tiktok_search_host, parent, false);
    // A true flag with a null parent fails on this addView call, so callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokSearchHostBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The return at the end of the block is the only way through without a break. The lines after
    // the block run only when id names a view that was not found.
    missingId: {
      // Each id is stored before its lookup so that the message after the block names the view
      // that failed, not the previous one.
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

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

      // mLl is the root view itself
      LinearLayout mLl = (LinearLayout) rootView;

      // mLl was taken from the root rather than looked up, so it has no id assignment or null
      // check. id still holds R.id.mIvSign until this line. The cast above throws
      // ClassCastException for a root that is not a LinearLayout, before any of the lookups that
      // follow.
      id = R.id.mTvFansNum;
      TextView mTvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvFansNum == null) {
        break missingId;
      }

      id = R.id.mTvFirst;
      TextView mTvFirst = ViewBindings.findChildViewById(rootView, id);
      if (mTvFirst == null) {
        break missingId;
      }

      id = R.id.mTvFourth;
      TextView mTvFourth = ViewBindings.findChildViewById(rootView, id);
      if (mTvFourth == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvMonthLike;
      SaleNumberTextView mTvMonthLike = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthLike == null) {
        break missingId;
      }

      id = R.id.mTvMonthLivesNum;
      SaleNumberTextView mTvMonthLivesNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthLivesNum == null) {
        break missingId;
      }

      id = R.id.mTvMonthLivesSale;
      SaleNumberTextView mTvMonthLivesSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthLivesSale == null) {
        break missingId;
      }

      id = R.id.mTvMonthVideosNum;
      SaleNumberTextView mTvMonthVideosNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthVideosNum == null) {
        break missingId;
      }

      id = R.id.mTvSecond;
      TextView mTvSecond = ViewBindings.findChildViewById(rootView, id);
      if (mTvSecond == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mTvThird;
      TextView mTvThird = ViewBindings.findChildViewById(rootView, id);
      if (mTvThird == null) {
        break missingId;
      }

      // The root is cast again here and passed as both the root and mLl.
      return new ItemTiktokSearchHostBinding((LinearLayout) rootView, mCl, mIconDown, mIvHost,
          mIvSign, mLl, mTvFansNum, mTvFirst, mTvFourth, mTvHostName, mTvMonthLike,
          mTvMonthLivesNum, mTvMonthLivesSale, mTvMonthVideosNum, mTvSecond, mTvSubscribe,
          mTvThird);
    }
    // For example, if the views before it exist but mTvMonthLike is missing, id holds
    // R.id.mTvMonthLike, and the message ends with a name of the form package:id/mTvMonthLike.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
