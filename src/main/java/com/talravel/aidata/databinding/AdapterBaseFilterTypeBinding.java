/*
 * Binds adapter_base_filter_type, whose LinearLayout root also serves as the mLl field. bind finds
 * mIconExpandDown, mLlChild and tvTitle by id. It takes tvTitle's id from the common module's R
 * class rather than this module's. It throws naming the first view that is missing, and the
 * inflate overloads delegate to bind.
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

public final class AdapterBaseFilterTypeBinding implements ViewBinding {
  /**
   * Same object as mLl; both are the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontTextView mIconExpandDown;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final LinearLayout mLlChild;

  @NonNull
  public final TextView tvTitle;

  private AdapterBaseFilterTypeBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView mIconExpandDown, @NonNull LinearLayout mLl,
      @NonNull LinearLayout mLlChild, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mIconExpandDown = mIconExpandDown;
    this.mLl = mLl;
    this.mLlChild = mLlChild;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBaseFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBaseFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a true attachToParent relies on a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.adapter_base_filter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBaseFilterTypeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.mIconExpandDown;
      IconFontTextView mIconExpandDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconExpandDown == null) {
        break missingId;
      }

      // mLl is the root itself, cast rather than looked up, so it can never be reported missing. A
      // root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout mLl = (LinearLayout) rootView;

      id = R.id.mLlChild;
      LinearLayout mLlChild = ViewBindings.findChildViewById(rootView, id);
      if (mLlChild == null) {
        break missingId;
      }

      // The id comes from com.talravel.aidata.common.R, so the layout must use the tv_title id
      // declared there. If it is absent, the message shows whatever name getResourceName gives for
      // that id.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterBaseFilterTypeBinding((LinearLayout) rootView, mIconExpandDown, mLl,
          mLlChild, tvTitle);
    }
    // Builds the exception text from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
