/*
 * Binds the small layout_blogger_recommend_empty layout, whose LinearLayout root holds an image
 * and a text view. inflate builds the tree and passes the root to bind. bind finds both children
 * by ID and throws naming the first one missing; otherwise it returns an object holding the root
 * and both children.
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

public final class LayoutBloggerRecommendEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvBg;

  /**
   * The root LinearLayout itself, not a child.
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvNoPicture;

  private LayoutBloggerRecommendEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvBg, @NonNull LinearLayout mLl, @NonNull TextView mTvNoPicture) {
    this.rootView = rootView;
    this.mIvBg = mIvBg;
    this.mLl = mLl;
    this.mTvNoPicture = mTvNoPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloggerRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloggerRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the view returned for bind; attaching, if asked,
    // is done by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_blogger_recommend_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloggerRecommendEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      // Taken by casting the root, so no lookup can fail for it; a root of another class throws
      // ClassCastException.
      LinearLayout mLl = (LinearLayout) rootView;

      id = R.id.mTvNoPicture;
      TextView mTvNoPicture = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoPicture == null) {
        break missingId;
      }

      return new LayoutBloggerRecommendEmptyBinding((LinearLayout) rootView, mIvBg, mLl,
          mTvNoPicture);
    }
    // Only reached through a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
