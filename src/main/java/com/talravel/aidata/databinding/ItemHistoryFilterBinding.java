/*
 * Binds the item_history_filter layout, a ConstraintLayout root with an IconFontTextView,
 * mIconClose, and a TextView, mTvTitle. inflate creates the layout and bind looks up both children
 * by ID. bind throws a NullPointerException naming the first missing one, so a returned binding
 * always has both views.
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

public final class ItemHistoryFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final TextView mTvTitle;

  private ItemHistoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconClose, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIconClose = mIconClose;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and inflate returns the new root, which is what
    // bind expects. addView attaches it if attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryFilterBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup skip straight to the throw with id still set to that
    // view's ID, for example R.id.mIconClose when the close icon is absent.
    missingId: {
      id = R.id.mIconClose;
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new ItemHistoryFilterBinding((ConstraintLayout) rootView, mIconClose, mTvTitle);
    }
    // getResourceName turns that ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
