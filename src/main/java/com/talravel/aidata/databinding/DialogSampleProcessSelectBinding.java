/*
 * Binds the dialog_sample_process_select layout, whose ConstraintLayout root holds a close icon, a
 * RecyclerView and a TitleBar, to typed fields. inflate inflates the layout and hands the root to
 * bind, and bind also works on a view inflated elsewhere. bind looks up the three children in
 * order and returns a binding only when all are present. Otherwise it reports the first id it
 * could not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisafen.titlebar.support.widget.TitleBar;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogSampleProcessSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Reached only from bind, so all three child fields are non-null once it runs.
   */
  private DialogSampleProcessSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconClose, @NonNull RecyclerView mRvList,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.mIconClose = mIconClose;
    this.mRvList = mRvList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSampleProcessSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSampleProcessSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params during inflation. Adding to it happens separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sample_process_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSampleProcessSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A failed lookup breaks here with id set to that view, skipping later lookups. For example,
    // if mRvList is missing, titleBar is never searched and the message names mRvList.
    missingId: {
      id = R.id.mIconClose;
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws if the layout's root element is of
      // another type.
      return new DialogSampleProcessSelectBinding((ConstraintLayout) rootView, mIconClose, mRvList,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName so the absent view can be
    // identified.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
