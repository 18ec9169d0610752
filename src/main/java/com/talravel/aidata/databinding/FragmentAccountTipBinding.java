/*
 * Binds the fragment_account_tip layout, whose root is a NestedScrollView, to typed non-null
 * fields for its step images, step texts and two LinearLayout containers. inflate creates the tree
 * and defers to bind. bind checks each child in order and throws with the name of the first
 * missing one. The root view is exposed twice, through getRoot and through the mSv field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentAccountTipBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ImageView mIvImgStep1;

  @NonNull
  public final ImageView mIvImgStep2;

  @NonNull
  public final LinearLayout mLlInsBindAccount;

  @NonNull
  public final LinearLayout mLlXhsBindAccount;

  /**
   * The same object as rootView: bind assigns it from the root instead of searching for it among
   * the children.
   */
  @NonNull
  public final NestedScrollView mSv;

  @NonNull
  public final TextView mTvStep1;

  @NonNull
  public final TextView mTvStep2;

  private FragmentAccountTipBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivStep,
      @NonNull ImageView mIvImgStep1, @NonNull ImageView mIvImgStep2,
      @NonNull LinearLayout mLlInsBindAccount, @NonNull LinearLayout mLlXhsBindAccount,
      @NonNull NestedScrollView mSv, @NonNull TextView mTvStep1, @NonNull TextView mTvStep2) {
    this.rootView = rootView;
    this.ivStep = ivStep;
    this.mIvImgStep1 = mIvImgStep1;
    this.mIvImgStep2 = mIvImgStep2;
    this.mLlInsBindAccount = mLlInsBindAccount;
    this.mLlXhsBindAccount = mLlXhsBindAccount;
    this.mSv = mSv;
    this.mTvStep1 = mTvStep1;
    this.mTvStep2 = mTvStep2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountTipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root is detached and carries no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind expects.
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountTipBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order. A null result breaks out with id naming that view, and views
    // after it are not checked.
    missingId: {
      id = R.id.ivStep;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.mIvImgStep1;
      ImageView mIvImgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (mIvImgStep1 == null) {
        break missingId;
      }

      id = R.id.mIvImgStep2;
      ImageView mIvImgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (mIvImgStep2 == null) {
        break missingId;
      }

      id = R.id.mLlInsBindAccount;
      LinearLayout mLlInsBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (mLlInsBindAccount == null) {
        break missingId;
      }

      id = R.id.mLlXhsBindAccount;
      LinearLayout mLlXhsBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (mLlXhsBindAccount == null) {
        break missingId;
      }

      // The root is not looked up among the children but cast directly. A layout whose root is not
      // a NestedScrollView therefore fails here with ClassCastException, before the remaining
      // lookups run.
      NestedScrollView mSv = (NestedScrollView) rootView;

      id = R.id.mTvStep1;
      TextView mTvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvStep1 == null) {
        break missingId;
      }

      id = R.id.mTvStep2;
      TextView mTvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvStep2 == null) {
        break missingId;
      }

      // The first argument and mSv are the same reference, so getRoot() and mSv both return the
      // scroll view.
      return new FragmentAccountTipBinding((NestedScrollView) rootView, ivStep, mIvImgStep1,
          mIvImgStep2, mLlInsBindAccount, mLlXhsBindAccount, mSv, mTvStep1, mTvStep2);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
