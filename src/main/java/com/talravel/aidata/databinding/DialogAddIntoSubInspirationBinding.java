/*
 * Binds the dialog_add_into_sub_inspiration layout. inflate builds the ConstraintLayout tree, and
 * bind looks up eight children by ID in a fixed order: a RecyclerView, an IconFontTextView, five
 * TextViews and a ConstraintLayout toolbar. The IDs come from three resource classes: this
 * package's, one for the toolbar and one for the title. A binding is returned only when every
 * lookup succeeds; otherwise the first missing ID is named in a NullPointerException.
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

public final class DialogAddIntoSubInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCommit;

  @NonNull
  public final TextView mTvCreateAndJoin;

  @NonNull
  public final TextView mTvFinish;

  @NonNull
  public final TextView mTvIdeasTips;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private DialogAddIntoSubInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvList, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvCommit, @NonNull TextView mTvCreateAndJoin, @NonNull TextView mTvFinish,
      @NonNull TextView mTvIdeasTips, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvCommit = mTvCommit;
    this.mTvCreateAndJoin = mTvCreateAndJoin;
    this.mTvFinish = mTvFinish;
    this.mTvIdeasTips = mTvIdeasTips;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddIntoSubInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddIntoSubInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; parent, if given, shapes the layout params. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_into_sub_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddIntoSubInspirationBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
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

      id = R.id.mTvCommit;
      TextView mTvCommit = ViewBindings.findChildViewById(rootView, id);
      if (mTvCommit == null) {
        break missingId;
      }

      id = R.id.mTvCreateAndJoin;
      TextView mTvCreateAndJoin = ViewBindings.findChildViewById(rootView, id);
      if (mTvCreateAndJoin == null) {
        break missingId;
      }

      id = R.id.mTvFinish;
      TextView mTvFinish = ViewBindings.findChildViewById(rootView, id);
      if (mTvFinish == null) {
        break missingId;
      }

      id = R.id.mTvIdeasTips;
      TextView mTvIdeasTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvIdeasTips == null) {
        break missingId;
      }

      // The toolbar's ID is taken from the com.talravel.filter_ease resource class. The layout's
      // toolbar must use that ID, and the view found must be a ConstraintLayout, or the assignment
      // throws ClassCastException.
      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The title ID comes from com.talravel.aidata.common.R. It is checked last, so it is
      // reported only when the seven earlier views were all found.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Several of them are TextView, so
      // swapping two would still compile.
      return new DialogAddIntoSubInspirationBinding((ConstraintLayout) rootView, mRvList, mTvBack,
          mTvCommit, mTvCreateAndJoin, mTvFinish, mTvIdeasTips, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
