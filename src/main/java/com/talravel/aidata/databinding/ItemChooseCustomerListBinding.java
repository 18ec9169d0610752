/*
 * Binds the item_choose_customer_list layout, rooted in a FrameLayout, to ten child views: an
 * icon-font text view, three images, a LinearLayout, four text views and a plain View. Both
 * inflate overloads inflate without attaching, add the root to the parent only on request, and
 * hand it to bind. bind finds each child by id in a fixed order and constructs the binding only if
 * all ten exist. On the first absent id it throws a NullPointerException carrying that id's
 * resource name.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemChooseCustomerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The lookup result is assigned to IconFontTextView, so a view with this id of an unrelated
   * class throws ClassCastException during bind.
   */
  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final ImageView mIvSubOne;

  @NonNull
  public final ImageView mIvSubThree;

  @NonNull
  public final ImageView mIvSubTwo;

  @NonNull
  public final LinearLayout mLlPics;

  @NonNull
  public final TextView mTvFilterCount;

  @NonNull
  public final TextView mTvRecommendCount;

  @NonNull
  public final TextView mTvRecommendTitle;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Typed only as View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View mViewFilterBg;

  private ItemChooseCustomerListBinding(@NonNull FrameLayout rootView,
      @NonNull IconFontTextView mIconDown, @NonNull ImageView mIvSubOne,
      @NonNull ImageView mIvSubThree, @NonNull ImageView mIvSubTwo,
      @NonNull LinearLayout mLlPics, @NonNull TextView mTvFilterCount,
      @NonNull TextView mTvRecommendCount, @NonNull TextView mTvRecommendTitle,
      @NonNull TextView mTvTitle, @NonNull View mViewFilterBg) {
    this.rootView = rootView;
    this.mIconDown = mIconDown;
    this.mIvSubOne = mIvSubOne;
    this.mIvSubThree = mIvSubThree;
    this.mIvSubTwo = mIvSubTwo;
    this.mLlPics = mLlPics;
    this.mTvFilterCount = mTvFilterCount;
    this.mTvRecommendCount = mTvRecommendCount;
    this.mTvRecommendTitle = mTvRecommendTitle;
    this.mTvTitle = mTvTitle;
    this.mViewFilterBg = mViewFilterBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects. The
    // parent only provides LayoutParams, and attaching below with addView needs it non-null.
    View root = inflater.inflate(R.layout.item_choose_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCustomerListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A break from any lookup lands on the error path after this block; every successful path
    // returns from inside it.
    missingId: {
      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      // Search order fixes what gets reported: if mIvSubTwo and mLlPics were both absent, id would
      // hold R.id.mIvSubTwo, because that lookup runs first.
      id = R.id.mIvSubOne;
      ImageView mIvSubOne = ViewBindings.findChildViewById(rootView, id);
      if (mIvSubOne == null) {
        break missingId;
      }

      id = R.id.mIvSubThree;
      ImageView mIvSubThree = ViewBindings.findChildViewById(rootView, id);
      if (mIvSubThree == null) {
        break missingId;
      }

      id = R.id.mIvSubTwo;
      ImageView mIvSubTwo = ViewBindings.findChildViewById(rootView, id);
      if (mIvSubTwo == null) {
        break missingId;
      }

      id = R.id.mLlPics;
      LinearLayout mLlPics = ViewBindings.findChildViewById(rootView, id);
      if (mLlPics == null) {
        break missingId;
      }

      id = R.id.mTvFilterCount;
      TextView mTvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvFilterCount == null) {
        break missingId;
      }

      id = R.id.mTvRecommendCount;
      TextView mTvRecommendCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvRecommendCount == null) {
        break missingId;
      }

      id = R.id.mTvRecommendTitle;
      TextView mTvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewFilterBg;
      View mViewFilterBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewFilterBg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemChooseCustomerListBinding((FrameLayout) rootView, mIconDown, mIvSubOne,
          mIvSubThree, mIvSubTwo, mLlPics, mTvFilterCount, mTvRecommendCount, mTvRecommendTitle,
          mTvTitle, mViewFilterBg);
    }
    // Resolves the numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
