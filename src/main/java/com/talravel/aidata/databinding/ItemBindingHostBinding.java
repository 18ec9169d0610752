/*
 * Binds the item_binding_host layout, whose ConstraintLayout root holds three required children:
 * an IconFontTextView, an ImageView and a TextView. inflate creates the tree and calls bind, which
 * either returns a binding with all three set or throws, naming the first ID it could not find.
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

/**
 * Instances come only from bind; the fields are final and set once there.
 */
public final class ItemBindingHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconAdd;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final TextView mTvName;

  private ItemBindingHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconAdd, @NonNull ImageView mIvHeader,
      @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mIconAdd = mIconAdd;
    this.mIvHeader = mIvHeader;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindingHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; a request to attach with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_binding_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks mIconAdd, mIvHeader and mTvName in that order and stops at the first one that is
   * missing.
   */
  @NonNull
  public static ItemBindingHostBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.mIconAdd;
      IconFontTextView mIconAdd = ViewBindings.findChildViewById(rootView, id);
      if (mIconAdd == null) {
        break missingId;
      }

      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a ConstraintLayout.
      return new ItemBindingHostBinding((ConstraintLayout) rootView, mIconAdd, mIvHeader,
          mTvName);
    }
    // The value left in id is the one whose lookup failed; it is resolved here to a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
