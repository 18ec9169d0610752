/*
 * Binds the dialog_my_blogger_tips layout to three views under a ConstraintLayout root: an
 * IconFontTextView and two TextViews. inflate inflates the layout and passes the root to bind.
 * bind requires all three children and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class DialogMyBloggerTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as IconFontTextView, so the layout's view with this id must be that class or a subclass
   * of it.
   */
  @NonNull
  public final IconFontTextView mTvClose;

  @NonNull
  public final TextView mTvInfo;

  @NonNull
  public final TextView mTvTitle;

  private DialogMyBloggerTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mTvClose, @NonNull TextView mTvInfo, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mTvClose = mTvClose;
    this.mTvInfo = mTvInfo;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyBloggerTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static DialogMyBloggerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my_blogger_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyBloggerTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the steps decides which id is reported when several are missing. If both
    // mTvInfo and mTvTitle are absent, only mTvInfo is named, since its break happens first.
    missingId: {
      id = R.id.mTvClose;
      IconFontTextView mTvClose = ViewBindings.findChildViewById(rootView, id);
      if (mTvClose == null) {
        break missingId;
      }

      id = R.id.mTvInfo;
      TextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child lookup has succeeded.
      return new DialogMyBloggerTipsBinding((ConstraintLayout) rootView, mTvClose, mTvInfo,
          mTvTitle);
    }
    // getResourceName throws Resources.NotFoundException rather than returning if rootView's
    // resources do not contain the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
