/*
 * Binds the dialog_multi_filter layout to a MaxHeightRecyclerView and two TextViews under a
 * ConstraintLayout root. inflate inflates the layout and calls bind, which finds the three
 * required children in order. bind then returns a binding or throws a NullPointerException naming
 * the first absent id.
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
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;

public final class DialogMultiFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView mRvFilter;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DialogMultiFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightRecyclerView mRvFilter, @NonNull TextView tvFinish,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mRvFilter = mRvFilter;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens after inflation and before bind; the lookups only search below root, so the
   * attach does not change what they find.
   */
  @NonNull
  public static DialogMultiFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_multi_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups run in order: mRvFilter, then tvFinish, then tvTitle. If tvFinish is absent,
    // id is R.id.tvFinish when the block breaks, and mRvFilter's result is discarded.
    missingId: {
      id = R.id.mRvFilter;
      MaxHeightRecyclerView mRvFilter = ViewBindings.findChildViewById(rootView, id);
      if (mRvFilter == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // tvTitle's id comes from the com.talravel.aidata.common R class, so it must remain defined
      // in that module.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all three views non-null. The root cast here throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new DialogMultiFilterBinding((ConstraintLayout) rootView, mRvFilter, tvFinish, tvTitle);
    }
    // The message uses the resource name of the missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
