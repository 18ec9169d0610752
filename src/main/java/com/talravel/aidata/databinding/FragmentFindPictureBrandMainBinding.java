/*
 * Binds the fragment_find_picture_brand_main layout, whose root is a LinearLayout, to twelve child
 * views: text labels, icon-font labels, an image, a FrameLayout and several plain Views. Both
 * inflate overloads end in bind, which searches for each id in field order and stops at the first
 * one that is absent, throwing a NullPointerException that names it. When every lookup succeeds,
 * the views go in the same order to the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentFindPictureBrandMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  /**
   * A FrameLayout that this binding only exposes; nothing in this class adds children to it.
   */
  @NonNull
  public final FrameLayout mFlBrandContent;

  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final TextView mTvBooked;

  /**
   * Its id comes from com.talravel.filter_ease.R, unlike the other views in this binding.
   */
  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final IconFontTextView mTvDown;

  @NonNull
  public final TextView mTvTitle;

  /**
   * mViewChoose, mViewSwitch and mViewTitle are held as plain View, so their lookups check no
   * subtype.
   */
  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewSwitch;

  @NonNull
  public final View mViewTitle;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  private FragmentFindPictureBrandMainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull FrameLayout mFlBrandContent,
      @NonNull ImageView mSwitch, @NonNull TextView mTvBooked, @NonNull TextView mTvChooseNum,
      @NonNull IconFontTextView mTvDown, @NonNull TextView mTvTitle, @NonNull View mViewChoose,
      @NonNull View mViewSwitch, @NonNull View mViewTitle, @NonNull TextView tvChoose,
      @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mFlBrandContent = mFlBrandContent;
    this.mSwitch = mSwitch;
    this.mTvBooked = mTvBooked;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvDown = mTvDown;
    this.mTvTitle = mTvTitle;
    this.mViewChoose = mViewChoose;
    this.mViewSwitch = mViewSwitch;
    this.mViewTitle = mViewTitle;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the same view that was given to bind; every other field is
    // found below it.
    return rootView;
  }

  @NonNull
  public static FragmentFindPictureBrandMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPictureBrandMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attach is false. The real add happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_find_picture_brand_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPictureBrandMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Twelve lookups run in field order. If both mSwitch and mTvTitle were missing, the message
    // would name mSwitch, because its lookup comes first.
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mFlBrandContent;
      FrameLayout mFlBrandContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlBrandContent == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      ImageView mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTvBooked;
      TextView mTvBooked = ViewBindings.findChildViewById(rootView, id);
      if (mTvBooked == null) {
        break missingId;
      }

      // Uses the id from the other package's R class; this is the only lookup here that does.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvDown;
      IconFontTextView mTvDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvDown == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewSwitch;
      View mViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSwitch == null) {
        break missingId;
      }

      id = R.id.mViewTitle;
      View mViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mViewTitle == null) {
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

      // The argument order must match the constructor's parameter order. Several parameters share
      // a type (TextView, View, IconFontTextView), so two swapped arguments would still compile
      // but would bind the wrong views.
      return new FragmentFindPictureBrandMainBinding((LinearLayout) rootView, mCl, mFlBrandContent,
          mSwitch, mTvBooked, mTvChooseNum, mTvDown, mTvTitle, mViewChoose, mViewSwitch, mViewTitle,
          tvChoose, tvIconChoose);
    }
    // Resolves the id of the failed lookup to package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
