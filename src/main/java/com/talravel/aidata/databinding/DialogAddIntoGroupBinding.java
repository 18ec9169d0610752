/*
 * Binds the dialog_add_into_group layout. Its ConstraintLayout root also serves as the mCl field,
 * and a toolbar container, a RecyclerView, an IconFontTextView and three TextViews are found below
 * it. inflate builds the tree and calls bind, which fills the fields in a fixed order and throws a
 * NullPointerException naming the first absent ID. The title's ID is taken from a common resource
 * class, while the rest come from this package's.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogAddIntoGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the same object as rootView; bind assigns it by cast, not by ID lookup.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClToolbar;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCreate;

  @NonNull
  public final TextView mTvFinish;

  @NonNull
  public final TextView tvTitle;

  private DialogAddIntoGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClToolbar,
      @NonNull RecyclerView mRvList, @NonNull IconFontTextView mTvBack, @NonNull TextView mTvCreate,
      @NonNull TextView mTvFinish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClToolbar = mClToolbar;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvCreate = mTvCreate;
    this.mTvFinish = mTvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddIntoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddIntoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_add_into_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddIntoGroupBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      // No ID has been set before this cast, so a root that is not a ConstraintLayout throws
      // ClassCastException directly instead of reaching the missing-ID path.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mClToolbar;
      // The view found under this ID is cast to ConstraintLayout on assignment, so the layout's
      // toolbar child must be one.
      ConstraintLayout mClToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mClToolbar == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvCreate;
      TextView mTvCreate = ViewBindings.findChildViewById(rootView, id);
      if (mTvCreate == null) {
        break missingId;
      }

      id = R.id.mTvFinish;
      TextView mTvFinish = ViewBindings.findChildViewById(rootView, id);
      if (mTvFinish == null) {
        break missingId;
      }

      // tvTitle's ID comes from com.talravel.aidata.common.R. The search covers only rootView and
      // its descendants, so the title view must sit inside this layout's tree.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddIntoGroupBinding((ConstraintLayout) rootView, mCl, mClToolbar, mRvList,
          mTvBack, mTvCreate, mTvFinish, tvTitle);
    }
    // id holds whichever lookup failed. For example, if mRvList is the first absent view, the
    // message carries the resource name of R.id.mRvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
