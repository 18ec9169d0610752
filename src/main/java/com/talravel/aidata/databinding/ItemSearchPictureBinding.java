/*
 * Builds the views of the item_search_picture layout and keeps references to three ImageView
 * children. bind looks up each child by id in a fixed order and throws on the first one it cannot
 * find. An instance is created only when all three are present, so each field is non-null.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemSearchPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIconVideo;

  @NonNull
  public final ImageView mIvMultiple;

  @NonNull
  public final ImageView mIvPicture;

  private ItemSearchPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIconVideo, @NonNull ImageView mIvMultiple,
      @NonNull ImageView mIvPicture) {
    this.rootView = rootView;
    this.mIconVideo = mIconVideo;
    this.mIvMultiple = mIvMultiple;
    this.mIvPicture = mIvPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so it gets layout params, and it is attached only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_picture, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPictureBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this block early, while id still holds the id that was not found.
    missingId: {
      id = R.id.mIconVideo;
      ImageView mIconVideo = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideo == null) {
        break missingId;
      }

      // Runs only if mIconVideo was found, since each check must pass before the next lookup.
      id = R.id.mIvMultiple;
      ImageView mIvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (mIvMultiple == null) {
        break missingId;
      }

      id = R.id.mIvPicture;
      ImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicture == null) {
        break missingId;
      }

      // All three views exist; the cast requires the layout root to be a ConstraintLayout.
      return new ItemSearchPictureBinding((ConstraintLayout) rootView, mIconVideo, mIvMultiple,
          mIvPicture);
    }
    // With mIvMultiple missing, id is R.id.mIvMultiple and the message ends in ":id/mIvMultiple".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
