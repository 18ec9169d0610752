/*
 * Gives typed access to the common_toolbar layout: a close image, a back IconFontTextView and a
 * title TextView, with the ConstraintLayout root also exposed as toolbar. bind finds the three
 * children by ID, stopping at the first missing one, and builds the object only when all are
 * present.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class CommonToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final IconFontTextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private CommonToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvClose,
      @NonNull ConstraintLayout toolbar, @NonNull IconFontTextView tvBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mIvClose = mIvClose;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not parent, is returned; attaching with a null
    // parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.mIvClose;
      ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      // toolbar is the root itself, taken by cast; a root that is not a ConstraintLayout throws
      // ClassCastException after mIvClose is found.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      // This ID comes from the com.talravel.filter_ease R class and the next from
      // com.talravel.aidata.common's R class. The lookups succeed only if the layout's views carry
      // those exact IDs.
      id = com.talravel.filter_ease.R.id.tv_back;
      IconFontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonToolbarBinding((ConstraintLayout) rootView, mIvClose, toolbar, tvBack,
          tvTitle);
    }
    // id names the view that was not found, for example R.id.mIvClose when the close image is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
