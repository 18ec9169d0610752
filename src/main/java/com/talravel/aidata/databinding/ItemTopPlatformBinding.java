/*
 * Binds the item_top_platform layout to typed fields: a title container, a RecyclerView, two text
 * views and a line view. The inflate overloads build the tree and pass it to bind. bind looks up
 * the four children by id and constructs the binding only when all of them exist. Otherwise it
 * throws NullPointerException with the missing id's resource name.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemTopPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final RecyclerView mRvTag;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUnActive;

  @NonNull
  public final View mViewLine;

  private ItemTopPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull RecyclerView mRvTag, @NonNull TextView mTvTitle,
      @NonNull TextView mTvUnActive, @NonNull View mViewLine) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mRvTag = mRvTag;
    this.mTvTitle = mTvTitle;
    this.mTvUnActive = mTvUnActive;
    this.mViewLine = mViewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than the inflater. If attachToParent is true and
    // parent is null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_top_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopPlatformBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title container is not looked up; it is the root view itself, cast directly. mClTitle
      // and getRoot() therefore return the same object, and a root of another type fails here with
      // ClassCastException before any child is searched.
      ConstraintLayout mClTitle = (ConstraintLayout) rootView;

      id = R.id.mRvTag;
      RecyclerView mRvTag = ViewBindings.findChildViewById(rootView, id);
      if (mRvTag == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvUnActive;
      TextView mTvUnActive = ViewBindings.findChildViewById(rootView, id);
      if (mTvUnActive == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      return new ItemTopPlatformBinding((ConstraintLayout) rootView, mClTitle, mRvTag, mTvTitle,
          mTvUnActive, mViewLine);
    }
    // id still holds the value set just before the failing lookup. For example, a layout lacking
    // only mTvUnActive reports that name, since mRvTag and mTvTitle were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
