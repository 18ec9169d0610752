/*
 * Binds the item_recommend_tag layout: a ConstraintLayout root with one required TextView,
 * mTvTags. inflate builds the view, attaches it if asked, and hands it to bind, which checks the
 * child and wraps both.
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

import com.talravel.aidata.R;

public final class ItemRecommendTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvTags;

  private ItemRecommendTagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvTags) {
    this.rootView = rootView;
    this.mTvTags = mTvTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, so parent only supplies layout params. The addView call below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned first so that, if mTvTags is not found beneath the root, the error path
      // below can report which view was missing.
      id = R.id.mTvTags;
      TextView mTvTags = ViewBindings.findChildViewById(rootView, R.id.mTvTags);
      if (mTvTags == null) {
        break missingId;
      }

      return new ItemRecommendTagBinding((ConstraintLayout) rootView, mTvTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
