/*
 * Binds the item_base_filter_dialog_switch layout, a CardView root holding a Switch and a
 * TextView, to typed final fields. The inflate overloads create the layout and pass its root to
 * bind, which finds the two children by id and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemBaseFilterDialogSwitchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for it.
   */
  @NonNull
  public final CardView mCvSwitch;

  @NonNull
  public final Switch mSwitch;

  @NonNull
  public final TextView mTvTitle;

  private ItemBaseFilterDialogSwitchBinding(@NonNull CardView rootView, @NonNull CardView mCvSwitch,
      @NonNull Switch mSwitch, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mCvSwitch = mCvSwitch;
    this.mSwitch = mSwitch;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseFilterDialogSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseFilterDialogSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still takes layout params from parent but returns the
    // layout root; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_base_filter_dialog_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseFilterDialogSwitchBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view is missing; id holds its resource id.
    int id;
    missingId: {
      CardView mCvSwitch = (CardView) rootView;

      // mSwitch is checked before mTvTitle, so if both are absent the error names only mSwitch.
      id = R.id.mSwitch;
      Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new ItemBaseFilterDialogSwitchBinding((CardView) rootView, mCvSwitch, mSwitch,
          mTvTitle);
    }
    // Example: if mSwitch is found but mTvTitle is absent, id is left at R.id.mTvTitle, and
    // getResourceName renders it as a package:id/mTvTitle string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
