/*
 * Wraps the dialog_style_duplicate layout, exposing a close icon view, a RecyclerView and a title
 * TextView. bind is the single place where views are resolved; inflate only produces the tree and
 * forwards it there.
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

public final class DialogStyleDuplicateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the common module's IconFontTextView. The lookup's generic result is assigned to this
   * type, so a view of another class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final IconFontTextView itvClose;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView tvTitle;

  private DialogStyleDuplicateBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView itvClose, @NonNull RecyclerView mRvList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.mRvList = mRvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStyleDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStyleDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches; the branch below does that.
    // Calling with attachToParent true and a null parent therefore fails in addView.
    View root = inflater.inflate(R.layout.dialog_style_duplicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStyleDuplicateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run in field order, and the first null breaks out with id still naming that view. For
    // example, a missing mRvList reports R.id.mRvList even if tvTitle is also missing.
    missingId: {
      id = R.id.itvClose;
      IconFontTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // The title id comes from the common module's R class.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogStyleDuplicateBinding((ConstraintLayout) rootView, itvClose, mRvList,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
