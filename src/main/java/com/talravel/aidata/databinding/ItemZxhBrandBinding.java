/*
 * Gives typed access to the views of the item_zxh_brand layout, whose root is a YcCardView. bind
 * resolves eleven children by id in a fixed order and throws for the first absent one, while the
 * inflate overloads create the layout and delegate to bind. The mCvHostList field is not found by
 * id: it is the root itself, so mCvHostList and getRoot return the same card view. Several fields
 * are typed as app widgets, such as InnerRecyclerView, LoadingButton and IconFontTextView, and the
 * lookups cast found views to those classes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.widget.InnerRecyclerView;
import com.talravel.aidata.widget.LoadingButton;
import com.zyp.cardview.YcCardView;

public final class ItemZxhBrandBinding implements ViewBinding {
  /**
   * The card view at the top of the layout. It is also exposed publicly as mCvHostList.
   */
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final ConstraintLayout mClCoopHost;

  /**
   * Assigned from the root by a cast, so it is an alias of rootView rather than a nested card.
   */
  @NonNull
  public final YcCardView mCvHostList;

  @NonNull
  public final IconFontTextView mIconBrandSign;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final ImageView mIvOne;

  @NonNull
  public final ImageView mIvThree;

  @NonNull
  public final ImageView mIvTwo;

  @NonNull
  public final InnerRecyclerView mRvBrandData;

  @NonNull
  public final TextView mTvBrandName;

  @NonNull
  public final PriceTextView mTvExtraNum;

  /**
   * Declared as LoadingButton, so the view found under mTvSubscribe must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadingButton mTvSubscribe;

  private ItemZxhBrandBinding(@NonNull YcCardView rootView,
      @NonNull ConstraintLayout mClCoopHost, @NonNull YcCardView mCvHostList,
      @NonNull IconFontTextView mIconBrandSign, @NonNull IconFontTextView mIconDown,
      @NonNull IconFontTextView mIconNext, @NonNull ImageView mIvOne, @NonNull ImageView mIvThree,
      @NonNull ImageView mIvTwo, @NonNull InnerRecyclerView mRvBrandData,
      @NonNull TextView mTvBrandName, @NonNull PriceTextView mTvExtraNum,
      @NonNull LoadingButton mTvSubscribe) {
    this.rootView = rootView;
    this.mClCoopHost = mClCoopHost;
    this.mCvHostList = mCvHostList;
    this.mIconBrandSign = mIconBrandSign;
    this.mIconDown = mIconDown;
    this.mIconNext = mIconNext;
    this.mIvOne = mIvOne;
    this.mIvThree = mIvThree;
    this.mIvTwo = mIvTwo;
    this.mRvBrandData = mRvBrandData;
    this.mTvBrandName = mTvBrandName;
    this.mTvExtraNum = mTvExtraNum;
    this.mTvSubscribe = mTvSubscribe;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxhBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxhBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. Attachment happens once below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zxh_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxhBrandBinding bind(@NonNull View rootView) {
    // Tracks the last id looked up. Because the cast for mCvHostList does not set it, a later
    // failure still reports the correct missing view.
    int id;
    missingId: {
      id = R.id.mClCoopHost;
      ConstraintLayout mClCoopHost = ViewBindings.findChildViewById(rootView, id);
      if (mClCoopHost == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a YcCardView throws ClassCastException
      // here, after mClCoopHost has already been found.
      YcCardView mCvHostList = (YcCardView) rootView;

      id = R.id.mIconBrandSign;
      IconFontTextView mIconBrandSign = ViewBindings.findChildViewById(rootView, id);
      if (mIconBrandSign == null) {
        break missingId;
      }

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      // Lookups go mIvOne, mIvThree, mIvTwo in this order. If mIvThree and mIvTwo were both
      // missing, only mIvThree would be named.
      id = R.id.mIvOne;
      ImageView mIvOne = ViewBindings.findChildViewById(rootView, id);
      if (mIvOne == null) {
        break missingId;
      }

      id = R.id.mIvThree;
      ImageView mIvThree = ViewBindings.findChildViewById(rootView, id);
      if (mIvThree == null) {
        break missingId;
      }

      id = R.id.mIvTwo;
      ImageView mIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (mIvTwo == null) {
        break missingId;
      }

      id = R.id.mRvBrandData;
      InnerRecyclerView mRvBrandData = ViewBindings.findChildViewById(rootView, id);
      if (mRvBrandData == null) {
        break missingId;
      }

      id = R.id.mTvBrandName;
      TextView mTvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandName == null) {
        break missingId;
      }

      id = R.id.mTvExtraNum;
      PriceTextView mTvExtraNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvExtraNum == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once through mCvHostList, so
      // both fields hold one object.
      return new ItemZxhBrandBinding((YcCardView) rootView, mClCoopHost, mCvHostList, mIconBrandSign,
          mIconDown, mIconNext, mIvOne, mIvThree, mIvTwo, mRvBrandData, mTvBrandName, mTvExtraNum,
          mTvSubscribe);
    }
    // Reached only through a break. The resource name of the failed id is added to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
