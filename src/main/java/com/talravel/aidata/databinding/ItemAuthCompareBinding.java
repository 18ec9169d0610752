/*
 * Binds an item whose root is a LinearLayout, exposing another LinearLayout, two
 * IconFontTextViews, four TextViews and the root itself. inflate builds R.layout.item_auth_compare
 * and passes the root to bind, which finds each child by id in field order and throws naming the
 * first id not found. mLl is never searched for: it is the root cast to LinearLayout, so mLl and
 * getRoot return the same object.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemAuthCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout despite the mIcon prefix, so it is a layout container and not a
   * text or image view.
   */
  @NonNull
  public final LinearLayout mIconAll;

  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final IconFontTextView mIconTest;

  /**
   * Always the same instance as rootView, so both references act on one view.
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvAll;

  @NonNull
  public final TextView mTvTest;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvWeb;

  private ItemAuthCompareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mIconAll,
      @NonNull IconFontTextView mIconClose, @NonNull IconFontTextView mIconTest,
      @NonNull LinearLayout mLl, @NonNull TextView mTvAll, @NonNull TextView mTvTest,
      @NonNull TextView mTvTitle, @NonNull TextView mTvWeb) {
    this.rootView = rootView;
    this.mIconAll = mIconAll;
    this.mIconClose = mIconClose;
    this.mIconTest = mIconTest;
    this.mLl = mLl;
    this.mTvAll = mTvAll;
    this.mTvTest = mTvTest;
    this.mTvTitle = mTvTitle;
    this.mTvWeb = mTvWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation gives the root layout params from parent; addView runs only when the
    // flag is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_auth_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthCompareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.mIconAll;
      LinearLayout mIconAll = ViewBindings.findChildViewById(rootView, id);
      if (mIconAll == null) {
        break missingId;
      }

      id = R.id.mIconClose;
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
        break missingId;
      }

      id = R.id.mIconTest;
      IconFontTextView mIconTest = ViewBindings.findChildViewById(rootView, id);
      if (mIconTest == null) {
        break missingId;
      }

      // Needs no lookup and no null check because the root itself serves as mLl; id is left
      // unchanged, and every later lookup sets its own id before it can fail.
      LinearLayout mLl = (LinearLayout) rootView;

      id = R.id.mTvAll;
      TextView mTvAll = ViewBindings.findChildViewById(rootView, id);
      if (mTvAll == null) {
        break missingId;
      }

      id = R.id.mTvTest;
      TextView mTvTest = ViewBindings.findChildViewById(rootView, id);
      if (mTvTest == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvWeb;
      TextView mTvWeb = ViewBindings.findChildViewById(rootView, id);
      if (mTvWeb == null) {
        break missingId;
      }

      // The root is passed twice, as the root and as mLl; a root of another type would already
      // have failed with ClassCastException at the earlier cast.
      return new ItemAuthCompareBinding((LinearLayout) rootView, mIconAll, mIconClose, mIconTest,
          mLl, mTvAll, mTvTest, mTvTitle, mTvWeb);
    }
    // With mTvWeb missing, id was last set to R.id.mTvWeb, so that is the resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
