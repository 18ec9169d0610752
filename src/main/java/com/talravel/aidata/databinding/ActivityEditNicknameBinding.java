/*
 * Holds typed references to the views of the activity_edit_nickname layout, with a nested
 * CommonToolbarBinding in place of a raw toolbar view. inflate builds the tree and hands its root
 * to bind. bind looks up each id in order, wraps the toolbar view with CommonToolbarBinding.bind
 * as soon as it is found, and throws a NullPointerException naming the first id that is absent.
 * The resulting object is immutable and only exists with all six references set.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ActivityEditNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the CommonToolbarBinding built from the view found under the toolbar id, not that view
   * itself.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View viewCloseClickBg;

  private ActivityEditNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etName, @NonNull ImageView ivClose, @NonNull CommonToolbarBinding toolbar,
      @NonNull TextView tvCount, @NonNull TextView tvSave, @NonNull View viewCloseClickBg) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClose = ivClose;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvSave = tvSave;
    this.viewCloseClickBg = viewCloseClickBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the root's layout params here; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This id comes from the R class of com.talravel.filter_ease rather than from this package's
      // R, so the view carrying that id value must be present in the layout.
      id = com.talravel.filter_ease.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and anything it throws leaves this
      // method directly without going through the break, even when later ids are also absent.
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewCloseClickBg;
      View viewCloseClickBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseClickBg == null) {
        break missingId;
      }

      return new ActivityEditNicknameBinding((ConstraintLayout) rootView, etName, ivClose,
          binding_toolbar, tvCount, tvSave, viewCloseClickBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
