/*
 * Binds adapter_choose_item: a ConstraintLayout root with an IconFontTextView, mIvDown, and a
 * TextView, tvTitle. bind finds mIvDown by this module's id and tvTitle by an id from the common
 * module's R class. It throws naming the first one missing, and both inflate overloads end in
 * bind.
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

public final class AdapterChooseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An IconFontTextView despite the Iv prefix; the view under this id must be that class.
   */
  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final TextView tvTitle;

  private AdapterChooseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIvDown, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mIvDown = mIvDown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind runs before any addView. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      // The id comes from com.talravel.aidata.common.R, not this module's R. The layout must use
      // that shared id, or the lookup returns null and the failure names it.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root.
      return new AdapterChooseItemBinding((ConstraintLayout) rootView, mIvDown, tvTitle);
    }
    // getResourceName resolves the failed id, including one from the common module, into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
