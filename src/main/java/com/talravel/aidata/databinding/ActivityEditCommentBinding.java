/*
 * Wraps the activity_edit_comment layout with typed references to its EditText et_comment and
 * TextView tv_count. inflate builds the tree from the layout and passes its root to bind, which
 * can also be called alone on a tree that is already inflated. bind resolves et_comment first,
 * then tv_count, and casts the root to ConstraintLayout only after both are found. The first id
 * that is absent is reported in a NullPointerException, so no binding is ever returned with a null
 * field.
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

public final class ActivityEditCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvCount;

  private ActivityEditCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etComment, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root gets layout params suited to it; the
    // attaching is done by hand below, and asking to attach with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ActivityEditCommentBinding((ConstraintLayout) rootView, etComment, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
