/*
 * Binds the two views of item_inspiration_mult_choose, an IconFontTextView and a TextView,
 * together with the ConstraintLayout root. The inflate overloads produce the tree and pass it to
 * bind, which resolves both ids and throws naming the first one absent.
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

public final class ItemInspirationMultChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's IconFontTextView, so the view carrying this id in the layout must be
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final IconFontTextView mIconSelected;

  @NonNull
  public final TextView mTvContent;

  private ItemInspirationMultChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconSelected, @NonNull TextView mTvContent) {
    this.rootView = rootView;
    this.mIconSelected = mIconSelected;
    this.mTvContent = mTvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationMultChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationMultChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; addView
    // then attaches when requested, and it fails if parent is null.
    View root = inflater.inflate(R.layout.item_inspiration_mult_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationMultChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIconSelected;
      IconFontTextView mIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIconSelected == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemInspirationMultChooseBinding((ConstraintLayout) rootView, mIconSelected,
          mTvContent);
    }
    // With mIconSelected found and mTvContent absent, id still holds R.id.mTvContent here, and
    // that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
