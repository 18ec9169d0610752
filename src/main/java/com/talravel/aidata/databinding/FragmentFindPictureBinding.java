/*
 * Wraps the fragment_find_picture layout, whose root is a NestedScrolledConstantLayout, and
 * exposes a LinearLayout and a ViewPager found under it. bind reuses the root itself as mCl, so
 * only two id lookups can fail and raise the missing-view NullPointerException.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.NestedScrolledConstantLayout;

public final class FragmentFindPictureBinding implements ViewBinding {
  @NonNull
  private final NestedScrolledConstantLayout rootView;

  /**
   * The same instance as rootView; bind fills both fields from the one cast root.
   */
  @NonNull
  public final NestedScrolledConstantLayout mCl;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final ViewPager mVpFindPicture;

  private FragmentFindPictureBinding(@NonNull NestedScrolledConstantLayout rootView,
      @NonNull NestedScrolledConstantLayout mCl, @NonNull LinearLayout mLl,
      @NonNull ViewPager mVpFindPicture) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mLl = mLl;
    this.mVpFindPicture = mVpFindPicture;
  }

  @Override
  @NonNull
  public NestedScrolledConstantLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_find_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This field needs no lookup, because the root is cast directly. A root of any other type
      // throws ClassCastException here, before any id is checked.
      NestedScrolledConstantLayout mCl = (NestedScrolledConstantLayout) rootView;

      // id is first assigned here. It is still set when the code reaches the throw, because the
      // earliest break comes after this line.
      id = R.id.mLl;
      LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
      if (mLl == null) {
        break missingId;
      }

      id = R.id.mVpFindPicture;
      ViewPager mVpFindPicture = ViewBindings.findChildViewById(rootView, id);
      if (mVpFindPicture == null) {
        break missingId;
      }

      // The cast repeats the one above and cannot fail at this point.
      return new FragmentFindPictureBinding((NestedScrolledConstantLayout) rootView, mCl, mLl,
          mVpFindPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
