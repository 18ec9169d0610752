/*
 * Binds the item_sample_info layout: a FolderTextView, an IconFontTextView, a TextView and a plain
 * View inside a ConstraintLayout root. Inflation passes the root to bind, which looks up the four
 * children in field order. bind fails on the first missing child by throwing an exception that
 * names it.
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
import com.talravel.aidata.common.widget.FolderTextView;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemSampleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as FolderTextView, but its ID is the same mTvDetail from
   * com.talravel.filter_ease that the sample item layouts use.
   */
  @NonNull
  public final FolderTextView mTvDetail;

  @NonNull
  public final IconFontTextView mTvNext;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewBottom;

  private ItemSampleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FolderTextView mTvDetail, @NonNull IconFontTextView mTvNext,
      @NonNull TextView mTvTitle, @NonNull View mViewBottom) {
    this.rootView = rootView;
    this.mTvDetail = mTvDetail;
    this.mTvNext = mTvNext;
    this.mTvTitle = mTvTitle;
    this.mViewBottom = mViewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here only gives the root matching layout params; a true flag then adds it, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sample_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampleInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the ID of the child that was not found, and that is the ID the
    // exception below reports.
    missingId: {
      id = com.talravel.filter_ease.R.id.mTvDetail;
      // The found view is cast to FolderTextView on assignment, so an ordinary TextView under this
      // ID throws ClassCastException rather than taking the missing-view path.
      FolderTextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvNext;
      // The same typed-cast rule applies here: the view with ID mTvNext must be an
      // IconFontTextView.
      IconFontTextView mTvNext = ViewBindings.findChildViewById(rootView, id);
      if (mTvNext == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewBottom;
      View mViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottom == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemSampleInfoBinding((ConstraintLayout) rootView, mTvDetail, mTvNext, mTvTitle,
          mViewBottom);
    }
    // Shows the full resource name, such as package:id/mViewBottom when only the bottom view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
