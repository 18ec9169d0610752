/*
 * Wraps the fragment_picture_detail_page layout, whose root view is itself a ViewPager. bind
 * therefore does no child lookup and only casts the root.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;

public final class FragmentPictureDetailPageBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  /**
   * The same object as rootView, so this field and getRoot return one and the same ViewPager.
   */
  @NonNull
  public final ViewPager mVpPicture;

  private FragmentPictureDetailPageBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager mVpPicture) {
    this.rootView = rootView;
    this.mVpPicture = mVpPicture;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_picture_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureDetailPageBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so this explicit check makes a null root throw
    // with the message rootView instead of passing through the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ViewPager fails here with a ClassCastException.
    ViewPager mVpPicture = (ViewPager) rootView;

    return new FragmentPictureDetailPageBinding((ViewPager) rootView, mVpPicture);
  }
}
