/*
 * Binds the tag item layout, whose root is a ConstraintLayout, to a holder that exposes its single
 * text view mTvTags. inflate loads the layout and defers to bind, which finds the child or fails.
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

public final class ItemPicTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvTags;

  private ItemPicTagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvTags) {
    this.rootView = rootView;
    this.mTvTags = mTvTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_pic_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported below.
    int id;
    // If mTvTags is not found below the root, the break skips construction and the name of
    // R.id.mTvTags is reported in a NullPointerException. A root that is not a ConstraintLayout
    // fails the cast instead.
    missingId: {
      id = R.id.mTvTags;
      TextView mTvTags = ViewBindings.findChildViewById(rootView, id);
      if (mTvTags == null) {
        break missingId;
      }

      return new ItemPicTagBinding((ConstraintLayout) rootView, mTvTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
