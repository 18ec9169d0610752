/*
 * Wraps the header_design_list_view layout and keeps typed references to its ConstraintLayout root
 * and nine children. These include a Group, icon-font views and plain views. Both inflate
 * overloads create the tree and pass it to bind. bind looks the children up in a fixed order and
 * stops at the first missing one, throwing with its resource name. After a successful bind, every
 * public field is a non-null reference into that one tree.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class HeaderDesignListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that lists other views by id. Setting its visibility or
   * elevation applies to all the views it references.
   */
  @NonNull
  public final Group mGroupRank;

  @NonNull
  public final IconFontTextView mIconRank;

  /**
   * mTvChoose is an IconFontTextView, while tvChoose further down is a plain TextView. The two
   * names differ only in prefix, so pick by type when editing.
   */
  @NonNull
  public final IconFontTextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvColor;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final TextView tvChoose;

  private HeaderDesignListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group mGroupRank, @NonNull IconFontTextView mIconRank,
      @NonNull IconFontTextView mTvChoose, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvColor, @NonNull TextView mTvRank, @NonNull View mViewPadding,
      @NonNull View mViewRank, @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.mGroupRank = mGroupRank;
    this.mIconRank = mIconRank;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvColor = mTvColor;
    this.mTvRank = mTvRank;
    this.mViewPadding = mViewPadding;
    this.mViewRank = mViewRank;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDesignListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDesignListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the manual addView below is called
    // on it.
    View root = inflater.inflate(R.layout.header_design_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDesignListViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still set, so the error names that view, and
    // later lookups are skipped.
    missingId: {
      id = R.id.mGroupRank;
      Group mGroupRank = ViewBindings.findChildViewById(rootView, id);
      if (mGroupRank == null) {
        break missingId;
      }

      id = R.id.mIconRank;
      IconFontTextView mIconRank = ViewBindings.findChildViewById(rootView, id);
      if (mIconRank == null) {
        break missingId;
      }

      // mTvChoose and mTvChooseNum take their ids from the com.talravel.filter_ease R class,
      // unlike the other ids here, but the search still covers only the views below rootView.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      IconFontTextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvColor;
      TextView mTvColor = ViewBindings.findChildViewById(rootView, id);
      if (mTvColor == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast then fails only if the
      // layout's root is not a ConstraintLayout.
      return new HeaderDesignListViewBinding((ConstraintLayout) rootView, mGroupRank, mIconRank,
          mTvChoose, mTvChooseNum, mTvColor, mTvRank, mViewPadding, mViewRank, tvChoose);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
