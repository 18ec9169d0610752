/*
 * Gives typed access to the views of the item_camera_result_category layout, so callers need no
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind checks
 * each required child in turn and builds the binding only when all are found; otherwise it throws
 * with the name of the missing ID. The root LinearLayout is held twice, as rootView and as mLl.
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

public final class ItemCameraResultCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view, not a child of it. bind casts the root to fill this field
   * instead of searching for it.
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvCategoryName;

  @NonNull
  public final TextView mTvZKCategoryName;

  @NonNull
  public final View mViewEnd;

  @NonNull
  public final View mViewStart;

  private ItemCameraResultCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLl, @NonNull TextView mTvCategoryName,
      @NonNull TextView mTvZKCategoryName, @NonNull View mViewEnd, @NonNull View mViewStart) {
    this.rootView = rootView;
    this.mLl = mLl;
    this.mTvCategoryName = mTvCategoryName;
    this.mTvZKCategoryName = mTvZKCategoryName;
    this.mViewEnd = mViewEnd;
    this.mViewStart = mViewStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraResultCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraResultCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only reads layout params from parent. Attaching happens
    // through addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_camera_result_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraResultCategoryBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break out of the block, it still names the first
    // required view that was not found.
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout mLl = (LinearLayout) rootView;

      id = R.id.mTvCategoryName;
      TextView mTvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryName == null) {
        break missingId;
      }

      id = R.id.mTvZKCategoryName;
      TextView mTvZKCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (mTvZKCategoryName == null) {
        break missingId;
      }

      id = R.id.mViewEnd;
      View mViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (mViewEnd == null) {
        break missingId;
      }

      id = R.id.mViewStart;
      View mViewStart = ViewBindings.findChildViewById(rootView, id);
      if (mViewStart == null) {
        break missingId;
      }

      return new ItemCameraResultCategoryBinding((LinearLayout) rootView, mLl, mTvCategoryName,
          mTvZKCategoryName, mViewEnd, mViewStart);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
