/*
 * Binds the fragment_goods_picture layout to its ViewPager and indicator TextView. inflate creates
 * the tree and delegates to bind. bind fetches both children in order and builds the binding only
 * when both exist; otherwise it throws, naming the missing ID.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;

public final class FragmentGoodsPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager mPicViewPager;

  @NonNull
  public final TextView mTvIndicator;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private FragmentGoodsPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager mPicViewPager, @NonNull TextView mTvIndicator) {
    this.rootView = rootView;
    this.mPicViewPager = mPicViewPager;
    this.mTvIndicator = mTvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the parent only provides layout params. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_goods_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsPictureBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mPicViewPager;
      // If the pager is absent, the indicator is never looked up and the error names
      // mPicViewPager.
      ViewPager mPicViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mPicViewPager == null) {
        break missingId;
      }

      id = R.id.mTvIndicator;
      TextView mTvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mTvIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentGoodsPictureBinding((ConstraintLayout) rootView, mPicViewPager,
          mTvIndicator);
    }
    // For an ID the resources do not know, getResourceName throws Resources.NotFoundException
    // before the NullPointerException below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
