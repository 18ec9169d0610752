/*
 * Binds the layout_home_main_zk_style layout to typed fields for a ConstraintLayout Group, an
 * IconFontTextView, a RecyclerView and two plain Views. inflate builds the tree and passes the
 * root to bind, which finds the five children in a fixed order and throws a NullPointerException
 * naming the first missing id. The root has no public field and is reached through getRoot.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class LayoutHomeMainZkStyleBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only when constructing the binding, after all five
   * lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout, so
   * hiding it can hide views held in other fields here.
   */
  @NonNull
  public final Group mGroupStyleDown;

  @NonNull
  public final IconFontTextView mItvStyleDown;

  @NonNull
  public final RecyclerView mRvStyle;

  @NonNull
  public final View mViewBgExpand;

  @NonNull
  public final View mViewStyleDown;

  private LayoutHomeMainZkStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group mGroupStyleDown, @NonNull IconFontTextView mItvStyleDown,
      @NonNull RecyclerView mRvStyle, @NonNull View mViewBgExpand, @NonNull View mViewStyleDown) {
    this.rootView = rootView;
    this.mGroupStyleDown = mGroupStyleDown;
    this.mItvStyleDown = mItvStyleDown;
    this.mRvStyle = mRvStyle;
    this.mViewBgExpand = mViewBgExpand;
    this.mViewStyleDown = mViewStyleDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMainZkStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMainZkStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_home_main_zk_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMainZkStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The Group is found by id like any child view, since it is itself a View in the tree.
      id = R.id.mGroupStyleDown;
      Group mGroupStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mGroupStyleDown == null) {
        break missingId;
      }

      id = R.id.mItvStyleDown;
      IconFontTextView mItvStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mItvStyleDown == null) {
        break missingId;
      }

      id = R.id.mRvStyle;
      RecyclerView mRvStyle = ViewBindings.findChildViewById(rootView, id);
      if (mRvStyle == null) {
        break missingId;
      }

      id = R.id.mViewBgExpand;
      View mViewBgExpand = ViewBindings.findChildViewById(rootView, id);
      if (mViewBgExpand == null) {
        break missingId;
      }

      id = R.id.mViewStyleDown;
      View mViewStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mViewStyleDown == null) {
        break missingId;
      }

      return new LayoutHomeMainZkStyleBinding((ConstraintLayout) rootView, mGroupStyleDown,
          mItvStyleDown, mRvStyle, mViewBgExpand, mViewStyleDown);
    }
    // For a missing mRvStyle, id is R.id.mRvStyle here and the message ends with :id/mRvStyle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
