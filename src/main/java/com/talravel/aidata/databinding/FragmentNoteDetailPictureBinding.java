/*
 * Binds the views of the fragment_note_detail_picture layout to typed fields, so callers reach
 * them without repeated lookups. Callers use inflate, which inflates the layout and passes its
 * root to bind, or they call bind on a root they already hold. bind looks up the four required
 * children in a fixed order. It either builds the binding or throws for the first child it cannot
 * find. An instance holds only final references set once in the private constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.PictureDetailScrollView;

public final class FragmentNoteDetailPictureBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout whose root has
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final PictureDetailScrollView mHslPoint;

  @NonNull
  public final ViewPager mPicViewPager;

  @NonNull
  public final TextView mTvIndicator;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * calling it.
   */
  private FragmentNoteDetailPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideo, @NonNull PictureDetailScrollView mHslPoint,
      @NonNull ViewPager mPicViewPager, @NonNull TextView mTvIndicator) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.mHslPoint = mHslPoint;
    this.mPicViewPager = mPicViewPager;
    this.mTvIndicator = mTvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the layout's root have no parent to generate layout
   * params from, and the result is left unattached.
   */
  @NonNull
  public static FragmentNoteDetailPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so parent only supplies layout params during inflation and
   * attaching is done afterwards by addView. A true attachToParent therefore needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentNoteDetailPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_note_detail_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if ivVideo and mHslPoint are found but mPicViewPager is not, id still holds
   * R.id.mPicViewPager at the break. The exception then names that resource, and mTvIndicator is
   * never looked up.
   */
  @NonNull
  public static FragmentNoteDetailPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.mHslPoint;
      PictureDetailScrollView mHslPoint = ViewBindings.findChildViewById(rootView, id);
      if (mHslPoint == null) {
        break missingId;
      }

      id = R.id.mPicViewPager;
      ViewPager mPicViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mPicViewPager == null) {
        break missingId;
      }

      id = R.id.mTvIndicator;
      TextView mTvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mTvIndicator == null) {
        break missingId;
      }

      return new FragmentNoteDetailPictureBinding((ConstraintLayout) rootView, ivVideo, mHslPoint,
          mPicViewPager, mTvIndicator);
    }
    // Reached only through a break, because the path where every view is found returns inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
