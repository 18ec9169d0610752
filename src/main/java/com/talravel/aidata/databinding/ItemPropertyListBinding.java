/*
 * Binds the item_property_list layout: a ConstraintLayout root holding a link row, copy and link
 * texts, a property title and a FolderTextView value. Both inflate overloads end in bind. bind
 * looks up each required child by id and builds the binding only if all five are found; otherwise
 * it throws an exception that names the first missing one.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.FolderTextView;

public final class ItemPropertyListBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mLlLink;

  @NonNull
  public final TextView mTvCopy;

  @NonNull
  public final TextView mTvLink;

  @NonNull
  public final TextView mTvPropertyTitle;

  @NonNull
  public final FolderTextView mTvPropertyValue;

  private ItemPropertyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mLlLink, @NonNull TextView mTvCopy, @NonNull TextView mTvLink,
      @NonNull TextView mTvPropertyTitle, @NonNull FolderTextView mTvPropertyValue) {
    this.rootView = rootView;
    this.mLlLink = mLlLink;
    this.mTvCopy = mTvCopy;
    this.mTvLink = mTvLink;
    this.mTvPropertyTitle = mTvPropertyTitle;
    this.mTvPropertyValue = mTvPropertyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropertyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without a parent's layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params. The addView call below
    // attaches the view, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_property_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the first view that was
    // not found. Lookups run in this order and stop at the first miss.
    missingId: {
      id = R.id.mLlLink;
      LinearLayout mLlLink = ViewBindings.findChildViewById(rootView, R.id.mLlLink);
      if (mLlLink == null) {
        break missingId;
      }

      id = R.id.mTvCopy;
      TextView mTvCopy = ViewBindings.findChildViewById(rootView, R.id.mTvCopy);
      if (mTvCopy == null) {
        break missingId;
      }

      id = R.id.mTvLink;
      TextView mTvLink = ViewBindings.findChildViewById(rootView, R.id.mTvLink);
      if (mTvLink == null) {
        break missingId;
      }

      id = R.id.mTvPropertyTitle;
      TextView mTvPropertyTitle = ViewBindings.findChildViewById(rootView, R.id.mTvPropertyTitle);
      if (mTvPropertyTitle == null) {
        break missingId;
      }

      id = R.id.mTvPropertyValue;
      FolderTextView mTvPropertyValue = ViewBindings.findChildViewById(rootView, R.id.mTvPropertyValue);
      if (mTvPropertyValue == null) {
        break missingId;
      }

      return new ItemPropertyListBinding((ConstraintLayout) rootView, mLlLink, mTvCopy, mTvLink,
          mTvPropertyTitle, mTvPropertyValue);
    }
    // This is reached only through a break. For example, if mTvCopy is absent, id holds
    // R.id.mTvCopy and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
