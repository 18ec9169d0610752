/*
 * Binds the fragment_search_publish layout, whose root is the app's NestedScrolledLinearLayout, so
 * getRoot returns that type. inflate creates the tree without attaching it, adds it to the parent
 * only when asked, and passes it to bind. bind finds five child views in order and throws, naming
 * the first id it cannot find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

public final class FragmentSearchPublishBinding implements ViewBinding {
  @NonNull
  private final NestedScrolledLinearLayout rootView;

  /**
   * Typed FrameLayout, so the view under this id must be a FrameLayout or a subclass of it, or the
   * cast in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout mFlContent;

  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final TextView mTvBooked;

  @NonNull
  public final TextView mTvTotalNum;

  @NonNull
  public final View mViewSwitch;

  private FragmentSearchPublishBinding(@NonNull NestedScrolledLinearLayout rootView,
      @NonNull FrameLayout mFlContent, @NonNull ImageView mSwitch, @NonNull TextView mTvBooked,
      @NonNull TextView mTvTotalNum, @NonNull View mViewSwitch) {
    this.rootView = rootView;
    this.mFlContent = mFlContent;
    this.mSwitch = mSwitch;
    this.mTvBooked = mTvBooked;
    this.mTvTotalNum = mTvTotalNum;
    this.mViewSwitch = mViewSwitch;
  }

  @Override
  @NonNull
  public NestedScrolledLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for giving the
    // root its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives this layout's root. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_search_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked from mFlContent to mViewSwitch. For example, if only mTvTotalNum is missing,
    // three lookups succeed, the break leaves id at R.id.mTvTotalNum, and the message names it.
    missingId: {
      id = R.id.mFlContent;
      FrameLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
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

      id = R.id.mTvTotalNum;
      TextView mTvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotalNum == null) {
        break missingId;
      }

      id = R.id.mViewSwitch;
      View mViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSwitch == null) {
        break missingId;
      }

      // rootView must be a NestedScrolledLinearLayout. Because the cast comes after the lookups, a
      // wrong root type fails with ClassCastException only once all five views have been found.
      return new FragmentSearchPublishBinding((NestedScrolledLinearLayout) rootView, mFlContent,
          mSwitch, mTvBooked, mTvTotalNum, mViewSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with an empty field, so callers never see a partly
    // bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
