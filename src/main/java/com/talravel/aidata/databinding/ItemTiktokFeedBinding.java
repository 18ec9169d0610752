/*
 * Binds the video feed item layout, whose root is a LinearLayout, to typed fields for the video
 * image, host avatar and name, video name and time, and two tags. inflate builds the tree and
 * passes it to bind. bind resolves seven children in order and throws a NullPointerException
 * naming the first one absent. Unlike the ConstraintLayout bindings, getRoot here returns
 * LinearLayout, and bind casts to that type only after all children are found.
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

public final class ItemTiktokFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvVideo;

  @NonNull
  public final ImageView mIvVideoHost;

  @NonNull
  public final TextView mTvTagOne;

  @NonNull
  public final TextView mTvTagTwo;

  @NonNull
  public final TextView mTvVideoHostName;

  @NonNull
  public final TextView mTvVideoName;

  @NonNull
  public final TextView mTvVideoTime;

  private ItemTiktokFeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvVideo,
      @NonNull ImageView mIvVideoHost, @NonNull TextView mTvTagOne, @NonNull TextView mTvTagTwo,
      @NonNull TextView mTvVideoHostName, @NonNull TextView mTvVideoName,
      @NonNull TextView mTvVideoTime) {
    this.rootView = rootView;
    this.mIvVideo = mIvVideo;
    this.mIvVideoHost = mIvVideoHost;
    this.mTvTagOne = mTvTagOne;
    this.mTvTagTwo = mTvTagTwo;
    this.mTvVideoHostName = mTvVideoHostName;
    this.mTvVideoName = mTvVideoName;
    this.mTvVideoTime = mTvVideoTime;
  }

  /**
   * Returns the root typed as LinearLayout rather than plain View, so callers can use its
   * orientation and other layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root. The container that later
    // adds the view supplies them instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the inflated root instead of the parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_tiktok_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokFeedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step writes its id before searching, so the id of the first failing lookup survives the
    // break. For example, if mTvTagTwo is absent, the first three lookups succeed and id equals
    // R.id.mTvTagTwo.
    missingId: {
      id = R.id.mIvVideo;
      ImageView mIvVideo = ViewBindings.findChildViewById(rootView, id);
      if (mIvVideo == null) {
        break missingId;
      }

      id = R.id.mIvVideoHost;
      ImageView mIvVideoHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvVideoHost == null) {
        break missingId;
      }

      id = R.id.mTvTagOne;
      TextView mTvTagOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagOne == null) {
        break missingId;
      }

      id = R.id.mTvTagTwo;
      TextView mTvTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagTwo == null) {
        break missingId;
      }

      id = R.id.mTvVideoHostName;
      TextView mTvVideoHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoHostName == null) {
        break missingId;
      }

      id = R.id.mTvVideoName;
      TextView mTvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoName == null) {
        break missingId;
      }

      id = R.id.mTvVideoTime;
      TextView mTvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Because this cast comes after the lookups, a wrong root
      // type raises ClassCastException only once all seven children were found.
      return new ItemTiktokFeedBinding((LinearLayout) rootView, mIvVideo, mIvVideoHost, mTvTagOne,
          mTvTagTwo, mTvVideoHostName, mTvVideoName, mTvVideoTime);
    }
    // The numeric id is turned into its resource name for the exception text. getResourceName
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
