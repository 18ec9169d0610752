/*
 * Binds a small row of an icon-font view and a title under a ConstraintLayout root. Inflation
 * delegates to bind, which finds both children and throws with the missing id's name if either is
 * absent. The title id is taken from the common module's resource class, not this app's.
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

public final class LayoutIconTitleBinding implements ViewBinding {
  /**
   * The cast in bind requires a ConstraintLayout as the layout's top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView itvIcon;

  @NonNull
  public final TextView tvTitle;

  private LayoutIconTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView itvIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvIcon = itvIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets the parent supply layout params. The flag is honoured by addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_icon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itvIcon;
      IconFontTextView itvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itvIcon == null) {
        break missingId;
      }

      // This id belongs to the common module's R, so the layout must reference that id for the
      // lookup to succeed.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutIconTitleBinding((ConstraintLayout) rootView, itvIcon, tvTitle);
    }
    // Resolving the name through the root's resources also works for the common module's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
