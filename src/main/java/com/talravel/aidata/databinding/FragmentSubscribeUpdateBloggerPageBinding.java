/*
 * Binds the fragment_subscribe_update_blogger_page layout to typed view references. inflate builds
 * the tree from that layout and passes the root to bind. bind finds a PictureDetailScrollView, an
 * IconFontTextView and a ControlScrollViewPager under the ConstraintLayout root. These are
 * returned in a new instance, or bind throws naming the first id it could not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.PictureDetailScrollView;

public final class FragmentSubscribeUpdateBloggerPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PictureDetailScrollView mPdsPoint;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final ControlScrollViewPager mVpSub;

  private FragmentSubscribeUpdateBloggerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PictureDetailScrollView mPdsPoint, @NonNull IconFontTextView mTvBack,
      @NonNull ControlScrollViewPager mVpSub) {
    this.rootView = rootView;
    this.mPdsPoint = mPdsPoint;
    this.mTvBack = mTvBack;
    this.mVpSub = mVpSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeUpdateBloggerPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeUpdateBloggerPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the inflated root itself; passing
    // true would return the parent instead and break bind.
    View root = inflater.inflate(R.layout.fragment_subscribe_update_blogger_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeUpdateBloggerPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order mPdsPoint, mTvBack, mVpSub. Only the first one missing is reported,
    // because the break skips the rest.
    missingId: {
      id = R.id.mPdsPoint;
      PictureDetailScrollView mPdsPoint = ViewBindings.findChildViewById(rootView, id);
      if (mPdsPoint == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mVpSub;
      ControlScrollViewPager mVpSub = ViewBindings.findChildViewById(rootView, id);
      if (mVpSub == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSubscribeUpdateBloggerPageBinding((ConstraintLayout) rootView, mPdsPoint,
          mTvBack, mVpSub);
    }
    // id still holds the last id tried, which is the missing one. Its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
