/*
 * Binds the dialog_blogger_include layout to four TextViews under a ConstraintLayout root. The ids
 * come from two resource classes: two from com.talravel.filter_ease.R and two from the app's R.
 * inflate builds the tree and calls bind. bind checks the children in field order and returns a
 * binding only when all four are present; otherwise it throws, naming the first one missing.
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

public final class DialogBloggerIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The parameter order matches the arguments in bind. All four children are TextViews, so a
   * reordering here or there would compile but bind fields to the wrong views.
   */
  private DialogBloggerIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvCancel, @NonNull TextView mTvDetail, @NonNull TextView mTvTitle,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvDetail = mTvDetail;
    this.mTvTitle = mTvTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBloggerIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBloggerIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. The optional addView that follows is the only place
    // it joins parent, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_blogger_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBloggerIncludeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first miss. For example, if mTvDetail and tvConfirm are both absent,
    // id ends at com.talravel.filter_ease.R.id.mTvDetail, and tvConfirm is never checked.
    missingId: {
      // mTvCancel and mTvDetail take their ids from com.talravel.filter_ease.R, while mTvTitle
      // and tvConfirm use the app's R.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the layout root to have that type; otherwise this
      // throws ClassCastException after all four children were found.
      return new DialogBloggerIncludeBinding((ConstraintLayout) rootView, mTvCancel, mTvDetail,
          mTvTitle, tvConfirm);
    }
    // getResourceName gives the package-qualified name, so the message shows which of the two R
    // classes the missing id belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
