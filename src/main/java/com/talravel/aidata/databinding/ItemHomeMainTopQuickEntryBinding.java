/*
 * Binds the top quick-entry layout, a ConstraintLayout root holding a YcCardView, an ImageView and
 * a TextView. Inflating goes through bind, which resolves the three children in order and throws
 * on the first one missing. The resulting fields are fixed for the binding's lifetime.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.zyp.cardview.YcCardView;

public final class ItemHomeMainTopQuickEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the view under R.id.mCv is not a YcCardView, the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final YcCardView mCv;

  @NonNull
  public final ImageView mIvIcon;

  @NonNull
  public final TextView mTvContent;

  private ItemHomeMainTopQuickEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull YcCardView mCv, @NonNull ImageView mIvIcon, @NonNull TextView mTvContent) {
    this.rootView = rootView;
    this.mCv = mCv;
    this.mIvIcon = mIvIcon;
    this.mTvContent = mTvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainTopQuickEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainTopQuickEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then addView attaches it only on request. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_main_top_quick_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainTopQuickEntryBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child ends the block with id still set to that child's ID. For example, a
    // layout lacking both mIvIcon and mTvContent reports only mIvIcon.
    missingId: {
      id = R.id.mCv;
      YcCardView mCv = ViewBindings.findChildViewById(rootView, id);
      if (mCv == null) {
        break missingId;
      }

      id = R.id.mIvIcon;
      ImageView mIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvIcon == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is a different class.
      return new ItemHomeMainTopQuickEntryBinding((ConstraintLayout) rootView, mCv, mIvIcon,
          mTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
