/*
 * Binds the item_account_security_title layout, a ConstraintLayout root with one required
 * TextView, mTvTitle. Both inflate overloads end in bind, which finds that TextView or throws
 * naming its id.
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

public final class ItemAccountSecurityTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvTitle;

  private ItemAccountSecurityTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSecurityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSecurityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_security_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSecurityTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip construction and fall through to the throw
    // below.
    missingId: {
      id = R.id.mTvTitle;
      // findChildViewById searches only below rootView, so the root itself cannot satisfy this id.
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout; other root types throw ClassCastException.
      return new ItemAccountSecurityTitleBinding((ConstraintLayout) rootView, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
