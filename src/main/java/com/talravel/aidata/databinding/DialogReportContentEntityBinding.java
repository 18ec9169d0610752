/*
 * Gives typed access to the close icon, item RecyclerView and title of the
 * dialog_report_content_entity layout, whose root is a ConstraintLayout. Both inflate overloads
 * delegate to bind. bind checks the three ids in order and returns a binding only when all of them
 * are present under the root.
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

public final class DialogReportContentEntityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final RecyclerView mRvItemList;

  @NonNull
  public final TextView mTvTitle;

  private DialogReportContentEntityBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconClose, @NonNull RecyclerView mRvItemList,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIconClose = mIconClose;
    this.mRvItemList = mRvItemList;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportContentEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportContentEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and the next step attaches it only on request. With
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_report_content_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportContentEntityBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set right before each search, a break reports exactly the view that failed.
    // For example, a missing mRvItemList stops the search before mTvTitle.
    missingId: {
      id = R.id.mIconClose;
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
        break missingId;
      }

      id = R.id.mRvItemList;
      RecyclerView mRvItemList = ViewBindings.findChildViewById(rootView, id);
      if (mRvItemList == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new DialogReportContentEntityBinding((ConstraintLayout) rootView, mIconClose,
          mRvItemList, mTvTitle);
    }
    // The exception message carries the resource name of the missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
