/*
 * Binds the fragment_shop_detail_presell layout, with a FrameLayout root, to eleven typed final
 * fields. inflate builds the layout and passes its root to bind; bind checks each view in a fixed
 * order and builds the instance only when all eleven are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.FloatingActionButton;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentShopDetailPresellBinding implements ViewBinding {
  /**
   * Returned by getRoot; the bound FrameLayout root itself, not any parent it was added to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final View mViewEnd;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  @NonNull
  public final View viewChoose;

  /**
   * Private, so only bind creates instances, after it has checked each argument against null.
   */
  private FragmentShopDetailPresellBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTab, @NonNull FloatingActionButton fabTop,
      @NonNull IconFontTextView mIconRank, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvRank, @NonNull View mViewEnd, @NonNull View mViewRank,
      @NonNull RecyclerView rvGoodsList, @NonNull TextView tvChoose,
      @NonNull IconFontTextView tvIconChoose, @NonNull View viewChoose) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.fabTop = fabTop;
    this.mIconRank = mIconRank;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvRank = mTvRank;
    this.mViewEnd = mViewEnd;
    this.mViewRank = mViewRank;
    this.rvGoodsList = rvGoodsList;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
    this.viewChoose = viewChoose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopDetailPresellBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root gets no container LayoutParams, and the caller must attach
    // the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDetailPresellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, while
    // parent still supplies LayoutParams. The root is then added by hand when requested, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_shop_detail_presell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already in parent.
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentShopDetailPresellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clTab;
      // A null result means no view below the root carries the id. A view of another type instead
      // fails the cast to the local's type with ClassCastException.
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.fabTop;
      FloatingActionButton fabTop = ViewBindings.findChildViewById(rootView, id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.mIconRank;
      IconFontTextView mIconRank = ViewBindings.findChildViewById(rootView, id);
      if (mIconRank == null) {
        break missingId;
      }

      // Resolved from com.talravel.filter_ease.R, so this layout must tag the view with that
      // module's id.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mViewEnd;
      View mViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (mViewEnd == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      // If both rvGoodsList and viewChoose were absent, the break here leaves id at
      // R.id.rvGoodsList, and the message names only that view.
      id = R.id.rvGoodsList;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvIconChoose;
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      id = R.id.viewChoose;
      View viewChoose = ViewBindings.findChildViewById(rootView, id);
      if (viewChoose == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new FragmentShopDetailPresellBinding((FrameLayout) rootView, clTab, fabTop, mIconRank,
          mTvChooseNum, mTvRank, mViewEnd, mViewRank, rvGoodsList, tvChoose, tvIconChoose,
          viewChoose);
    }
    // Converts the id left by the failing step into its package:type/entry name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
