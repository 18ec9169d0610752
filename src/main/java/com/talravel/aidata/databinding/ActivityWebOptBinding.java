/*
 * Wraps the activity_web_opt layout, whose root is a LinearLayout, in an object holding its
 * RecyclerView and back view. inflate creates the tree and passes its root to bind. bind looks
 * each child up in field order and then either builds the binding or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityWebOptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  private ActivityWebOptBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRvList,
      @NonNull IconFontTextView mTvBack) {
    this.rootView = rootView;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent instead of the layout root that bind
    // casts to LinearLayout, so it stays false here.
    View root = inflater.inflate(R.layout.activity_web_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebOptBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Every failed lookup sets id and breaks out of this block, and only a complete set of views
    // reaches the return inside it, so the throw below runs only when a view is missing. A layout
    // that has mRvList but lacks mTvBack fails the second check and reports mTvBack.
    missingId: {
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, R.id.mRvList);
      if (mRvList == null) {
        id = R.id.mRvList;
        break missingId;
      }

      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, R.id.mTvBack);
      if (mTvBack == null) {
        id = R.id.mTvBack;
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityWebOptBinding((LinearLayout) rootView, mRvList, mTvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
