/*
 * Binds the item_host_unactivate layout, a LinearLayout holding an image, a LoadingButton and a
 * title text view, to final fields. inflate builds the tree from the resource and forwards its
 * root to bind, and a caller that already has a root can call bind directly. Lookups run in the
 * order mIvEmpty, mTvEmptySubscribe, mTvErrorTitle, and the first that returns null ends the
 * search and raises an exception naming that id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.LoadingButton;

public final class ItemHostUnactivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvEmpty;

  @NonNull
  public final LoadingButton mTvEmptySubscribe;

  @NonNull
  public final TextView mTvErrorTitle;

  private ItemHostUnactivateBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvEmpty,
      @NonNull LoadingButton mTvEmptySubscribe, @NonNull TextView mTvErrorTitle) {
    this.rootView = rootView;
    this.mIvEmpty = mIvEmpty;
    this.mTvEmptySubscribe = mTvEmptySubscribe;
    this.mTvErrorTitle = mTvErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostUnactivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostUnactivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is done separately below, so
    // a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.item_host_unactivate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostUnactivateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mIvEmpty;
      ImageView mIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mIvEmpty == null) {
        break missingId;
      }

      id = R.id.mTvEmptySubscribe;
      // findChildViewById is generic, so the LoadingButton type is fixed by this assignment; a
      // view with this id of another class throws a ClassCastException here.
      LoadingButton mTvEmptySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvEmptySubscribe == null) {
        break missingId;
      }

      id = R.id.mTvErrorTitle;
      TextView mTvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvErrorTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, since the constructor stores it as one.
      return new ItemHostUnactivateBinding((LinearLayout) rootView, mIvEmpty, mTvEmptySubscribe,
          mTvErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
