/*
 * Gives typed access to dialog_brand_detail_info: a ConstraintLayout root that also serves as the
 * cl field, a close icon, a tvDetail view of type AlignTextView and a title. The tvTitle id is
 * read from the com.talravel.aidata.common R class, and the other ids from this app's R. bind is
 * reached from either inflate overload or called directly, and throws naming the first missing id.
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
import com.talravel.aidata.widget.AlignTextView;

public final class DialogBrandDetailInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final IconFontTextView tvClose;

  @NonNull
  public final AlignTextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private DialogBrandDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull IconFontTextView tvClose,
      @NonNull AlignTextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvClose = tvClose;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrandDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrandDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned. Attachment
    // happens next only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_brand_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrandDetailInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before every lookup, so a break names the missing view. The checks run
    // tvClose, tvDetail, tvTitle.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.tvClose;
      IconFontTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AlignTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // This id comes from the common package's R class, so the layout's title view must carry the
      // id as that class defines it.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBrandDetailInfoBinding((ConstraintLayout) rootView, cl, tvClose, tvDetail,
          tvTitle);
    }
    // getResourceName gives the full name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
