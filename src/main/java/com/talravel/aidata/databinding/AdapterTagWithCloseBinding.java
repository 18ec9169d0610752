/*
 * Binds a tag row: a LinearLayout root holding a close icon and a title text. Callers either
 * inflate the layout through one of the two inflate overloads or hand an already inflated root to
 * bind. bind finds both children and fails fast if either is absent. The resulting object then
 * exposes those views as final fields for its lifetime.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class AdapterTagWithCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontTextView itvClose;

  @NonNull
  public final TextView tvTitle;

  private AdapterTagWithCloseBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView itvClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTagWithCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTagWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params; attaching
    // is done by addView below, and a true attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_tag_with_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTagWithCloseBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.itvClose;
      IconFontTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      // The title id is taken from the common module's R class rather than this package's R,
      // unlike the close icon's id.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterTagWithCloseBinding((LinearLayout) rootView, itvClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
