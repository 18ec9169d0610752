/*
 * Holds the views of a filter title row under a ConstraintLayout root: two icon-font views, three
 * text views and a mask view. inflate inflates the layout and hands the root to bind. bind finds
 * each child by ID in order and either builds the binding or throws, naming the first absent ID.
 * Other bindings in this package call bind directly on an included title view, so its checks run
 * inside theirs.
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

public final class FilterItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView itvDataTip;

  @NonNull
  public final IconFontTextView itvNext;

  @NonNull
  public final TextView mTvMutiChooseNum;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvValue;

  @NonNull
  public final View mValueViewMask;

  private FilterItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView itvDataTip, @NonNull IconFontTextView itvNext,
      @NonNull TextView mTvMutiChooseNum, @NonNull TextView mTvTitle, @NonNull TextView mTvValue,
      @NonNull View mValueViewMask) {
    this.rootView = rootView;
    this.itvDataTip = itvDataTip;
    this.itvNext = itvNext;
    this.mTvMutiChooseNum = mTvMutiChooseNum;
    this.mTvTitle = mTvTitle;
    this.mTvValue = mTvValue;
    this.mValueViewMask = mValueViewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes set on the layout's root are not applied; use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand when asked. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.filter_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the absent ID. For example, a
    // layout without mTvValue passes four checks and then throws naming mTvValue.
    missingId: {
      id = R.id.itvDataTip;
      IconFontTextView itvDataTip = ViewBindings.findChildViewById(rootView, id);
      if (itvDataTip == null) {
        break missingId;
      }

      id = R.id.itvNext;
      IconFontTextView itvNext = ViewBindings.findChildViewById(rootView, id);
      if (itvNext == null) {
        break missingId;
      }

      id = R.id.mTvMutiChooseNum;
      TextView mTvMutiChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvMutiChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvValue;
      TextView mTvValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvValue == null) {
        break missingId;
      }

      id = R.id.mValueViewMask;
      View mValueViewMask = ViewBindings.findChildViewById(rootView, id);
      if (mValueViewMask == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FilterItemTitleBinding((ConstraintLayout) rootView, itvDataTip, itvNext,
          mTvMutiChooseNum, mTvTitle, mTvValue, mValueViewMask);
    }
    // getResourceName gives id in package:type/entry form for the message. An ID with no name
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
