/*
 * Binds the dialog_delete_department layout to four text views: cancel, delete, a detail line and
 * a title. inflate creates the views, and bind finds each by ID under the root before building the
 * binding through the private constructor. All fields are final. A missing view makes bind throw
 * rather than return.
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

public final class DialogDeleteDepartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvDelete;

  @NonNull
  public final TextView mTvDeleteDetail;

  @NonNull
  public final TextView mTvDeleteTitle;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private DialogDeleteDepartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvCancel, @NonNull TextView mTvDelete,
      @NonNull TextView mTvDeleteDetail, @NonNull TextView mTvDeleteTitle) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvDelete = mTvDelete;
    this.mTvDeleteDetail = mTvDeleteDetail;
    this.mTvDeleteTitle = mTvDeleteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that bind receives the layout's own root. When attachToParent is true,
   * parent must be non-null for addView.
   */
  @NonNull
  public static DialogDeleteDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteDepartmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; a break leaves the failing one here, so the message
    // names the first missing view in lookup order.
    int id;
    missingId: {
      // The cancel ID comes from the filter_ease module's R class, so the layout must declare that
      // ID for the lookup to find it.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvDelete;
      TextView mTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (mTvDelete == null) {
        break missingId;
      }

      id = R.id.mTvDeleteDetail;
      TextView mTvDeleteDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDeleteDetail == null) {
        break missingId;
      }

      id = R.id.mTvDeleteTitle;
      TextView mTvDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvDeleteTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogDeleteDepartmentBinding((ConstraintLayout) rootView, mTvCancel, mTvDelete,
          mTvDeleteDetail, mTvDeleteTitle);
    }
    // Reached only by a break; resolves the failing ID to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
