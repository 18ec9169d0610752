/*
 * Wraps the inflated item_tiktok_monitor_host layout so callers reach its ten named child views
 * through typed final fields instead of repeated findViewById calls. Both inflate methods inflate
 * the layout and then hand the new view to bind. Callers that already hold an inflated view call
 * bind directly. bind looks up every child once, in a fixed order, and the private constructor
 * stores them, so an instance exists only when all ten were found.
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
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemTiktokMonitorHostBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to LinearLayout only after every child
   * lookup has succeeded, so a root of another type throws ClassCastException there and not
   * earlier.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvFansChange;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final LinearLayout mLlFansChangeNum;

  @NonNull
  public final SaleNumberTextView mTvFansChangeNum;

  @NonNull
  public final TextView mTvFansChangeNumTitle;

  @NonNull
  public final TextView mTvFansNum;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final SaleNumberTextView mTvLiveSale;

  @NonNull
  public final SaleNumberTextView mTvLivesNum;

  @NonNull
  public final SaleNumberTextView mTvVideosNum;

  /**
   * Private, so bind is the only way to build an instance. By the time bind calls it, each
   * argument has passed a null check, which is what backs the NonNull marks on the fields.
   */
  private ItemTiktokMonitorHostBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvFansChange, @NonNull ImageView mIvHost,
      @NonNull LinearLayout mLlFansChangeNum, @NonNull SaleNumberTextView mTvFansChangeNum,
      @NonNull TextView mTvFansChangeNumTitle, @NonNull TextView mTvFansNum,
      @NonNull TextView mTvHostName, @NonNull SaleNumberTextView mTvLiveSale,
      @NonNull SaleNumberTextView mTvLivesNum, @NonNull SaleNumberTextView mTvVideosNum) {
    this.rootView = rootView;
    this.mIvFansChange = mIvFansChange;
    this.mIvHost = mIvHost;
    this.mLlFansChangeNum = mLlFansChangeNum;
    this.mTvFansChangeNum = mTvFansChangeNum;
    this.mTvFansChangeNumTitle = mTvFansChangeNumTitle;
    this.mTvFansNum = mTvFansNum;
    this.mTvHostName = mTvHostName;
    this.mTvLiveSale = mTvLiveSale;
    this.mTvLivesNum = mTvLivesNum;
    this.mTvVideosNum = mTvVideosNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokMonitorHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params taken from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokMonitorHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here. The parent is passed only so the root gets layout params that
    // match the parent's type, and attaching is done below as a separate step.
    View root = inflater.inflate(R.layout.item_tiktok_monitor_host, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokMonitorHostBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every successful path returns from inside this block. Code after it runs only after a break,
    // with id naming the lookup that came back null.
    missingId: {
      // id is stored before each lookup so that a failure reports this view rather than the one
      // checked before it. The checks stop at the first miss.
      id = R.id.mIvFansChange;
      ImageView mIvFansChange = ViewBindings.findChildViewById(rootView, id);
      if (mIvFansChange == null) {
        break missingId;
      }

      id = R.id.mIvHost;
      ImageView mIvHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvHost == null) {
        break missingId;
      }

      id = R.id.mLlFansChangeNum;
      LinearLayout mLlFansChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (mLlFansChangeNum == null) {
        break missingId;
      }

      id = R.id.mTvFansChangeNum;
      SaleNumberTextView mTvFansChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvFansChangeNum == null) {
        break missingId;
      }

      id = R.id.mTvFansChangeNumTitle;
      TextView mTvFansChangeNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvFansChangeNumTitle == null) {
        break missingId;
      }

      id = R.id.mTvFansNum;
      TextView mTvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvFansNum == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvLiveSale;
      SaleNumberTextView mTvLiveSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveSale == null) {
        break missingId;
      }

      id = R.id.mTvLivesNum;
      SaleNumberTextView mTvLivesNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLivesNum == null) {
        break missingId;
      }

      id = R.id.mTvVideosNum;
      SaleNumberTextView mTvVideosNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideosNum == null) {
        break missingId;
      }

      return new ItemTiktokMonitorHostBinding((LinearLayout) rootView, mIvFansChange, mIvHost,
          mLlFansChangeNum, mTvFansChangeNum, mTvFansChangeNumTitle, mTvFansNum, mTvHostName,
          mTvLiveSale, mTvLivesNum, mTvVideosNum);
    }
    // Turns the numeric id into its resource name for the message. For example, if the first six
    // views exist but mTvHostName does not, id still holds R.id.mTvHostName, and the message ends
    // with a name of the form package:id/mTvHostName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
