/*
 * Binds a small row made of a tag text and a circle view inside a LinearLayout. inflate creates
 * the views and delegates to bind. bind finds both children by id, text first and circle second,
 * and throws if either is absent, so both fields are non-null in any returned instance.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CircleView;

public final class AdapterTrendTagBinding implements ViewBinding {
  /**
   * Root of the row. getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvTag;

  @NonNull
  public final CircleView mViewCircle;

  private AdapterTrendTagBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvTag,
      @NonNull CircleView mViewCircle) {
    this.rootView = rootView;
    this.mTvTag = mTvTag;
    this.mViewCircle = mViewCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTrendTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTrendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation lets the flag decide attachment. A true flag requires a non-null
    // parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_trend_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTrendTagBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so if mTvTag is absent the message names mTvTag and the circle
    // lookup is skipped.
    missingId: {
      id = R.id.mTvTag;
      TextView mTvTag = ViewBindings.findChildViewById(rootView, id);
      if (mTvTag == null) {
        break missingId;
      }

      id = R.id.mViewCircle;
      // The result is cast to CircleView on assignment. A view with this id of another class
      // throws ClassCastException.
      CircleView mViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (mViewCircle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has another type.
      return new AdapterTrendTagBinding((LinearLayout) rootView, mTvTag, mViewCircle);
    }
    // Builds the error text from the resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
