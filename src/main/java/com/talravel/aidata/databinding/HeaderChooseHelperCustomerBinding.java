/*
 * Wraps the header_choose_helper_customer layout, whose root is a ConstraintLayout, and keeps
 * typed references to it and five of its children. The inflate overloads create the tree and
 * delegate to bind. bind finds the children in a fixed order and throws on the first missing id,
 * naming it. The root appears twice: as the private rootView returned by getRoot and as the public
 * mCl, which are the same object.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class HeaderChooseHelperCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself rather than a child, so changes made through mCl also show through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final TextView mTvCustomerCount;

  @NonNull
  public final TextView mTvCustomerCountTitle;

  @NonNull
  public final IconFontTextView mTvDown;

  @NonNull
  public final TextView mTvType;

  @NonNull
  public final View mVDown;

  private HeaderChooseHelperCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull TextView mTvCustomerCount,
      @NonNull TextView mTvCustomerCountTitle, @NonNull IconFontTextView mTvDown,
      @NonNull TextView mTvType, @NonNull View mVDown) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mTvCustomerCount = mTvCustomerCount;
    this.mTvCustomerCountTitle = mTvCustomerCountTitle;
    this.mTvDown = mTvDown;
    this.mTvType = mTvType;
    this.mVDown = mVDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderChooseHelperCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderChooseHelperCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the add below is done on it directly
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.header_choose_helper_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderChooseHelperCustomerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the code after this block. At that point id still names the failed
    // view, and no later view is searched for.
    missingId: {
      // Taken straight from rootView with no id lookup, so it can't be missing. It fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mTvCustomerCount;
      TextView mTvCustomerCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvCustomerCount == null) {
        break missingId;
      }

      id = R.id.mTvCustomerCountTitle;
      TextView mTvCustomerCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCustomerCountTitle == null) {
        break missingId;
      }

      id = R.id.mTvDown;
      IconFontTextView mTvDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvDown == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mVDown;
      View mVDown = ViewBindings.findChildViewById(rootView, id);
      if (mVDown == null) {
        break missingId;
      }

      return new HeaderChooseHelperCustomerBinding((ConstraintLayout) rootView, mCl,
          mTvCustomerCount, mTvCustomerCountTitle, mTvDown, mTvType, mVDown);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
