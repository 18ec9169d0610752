/*
 * Binds the dialog_edit_department layout, whose root is a ConstraintLayout, to five required
 * children: a title container, an EditText, an IconFontTextView and two TextViews. inflate always
 * hands the new root to bind. bind checks the children in a fixed order and builds the holder only
 * when all of them exist. Otherwise it throws, naming the first ID it could not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogEditDepartmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout, or bind's cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final EditText mEtDepartment;

  /**
   * Declared as the project's IconFontTextView. A view of another class under this ID makes the
   * lookup's generic cast throw ClassCastException.
   */
  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCreate;

  @NonNull
  public final TextView mTvEditDepartmentTitle;

  private DialogEditDepartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull EditText mEtDepartment,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvCreate,
      @NonNull TextView mTvEditDepartmentTitle) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mEtDepartment = mEtDepartment;
    this.mTvBack = mTvBack;
    this.mTvCreate = mTvCreate;
    this.mTvEditDepartmentTitle = mTvEditDepartmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView, so attachToParent true needs a non-null parent, or
    // NullPointerException follows.
    View root = inflater.inflate(R.layout.dialog_edit_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditDepartmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so any break leaves id naming the child that was missing. For
    // example, if mEtDepartment is absent, the later three lookups are skipped and mEtDepartment
    // is reported.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mEtDepartment;
      EditText mEtDepartment = ViewBindings.findChildViewById(rootView, id);
      if (mEtDepartment == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      // The found view is cast to IconFontTextView by the generic lookup, so a mismatched class
      // fails here rather than later in use.
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvCreate;
      TextView mTvCreate = ViewBindings.findChildViewById(rootView, id);
      if (mTvCreate == null) {
        break missingId;
      }

      id = R.id.mTvEditDepartmentTitle;
      TextView mTvEditDepartmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvEditDepartmentTitle == null) {
        break missingId;
      }

      // Reached only when all five children were found. The root is cast to ConstraintLayout as it
      // is passed in.
      return new DialogEditDepartmentBinding((ConstraintLayout) rootView, mClTitle, mEtDepartment,
          mTvBack, mTvCreate, mTvEditDepartmentTitle);
    }
    // Converts the first missing ID into its package:type/name resource name. An unknown ID throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
