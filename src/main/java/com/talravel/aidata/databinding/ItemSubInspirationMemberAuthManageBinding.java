/*
 * Keeps typed references to a header image and three text views in the
 * item_sub_inspiration_member_auth_manage layout. The inflate overloads inflate that layout and
 * pass its root to bind. bind may also be given a view that was inflated elsewhere. bind finds all
 * four children by id, in field order, and throws with the first id it cannot find. getRoot
 * returns the ConstraintLayout at the top of the layout.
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

public final class ItemSubInspirationMemberAuthManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final TextView mTvAuth;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvNumber;

  private ItemSubInspirationMemberAuthManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvHeader, @NonNull TextView mTvAuth, @NonNull TextView mTvName,
      @NonNull TextView mTvNumber) {
    this.rootView = rootView;
    this.mIvHeader = mIvHeader;
    this.mTvAuth = mTvAuth;
    this.mTvName = mTvName;
    this.mTvNumber = mTvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubInspirationMemberAuthManageBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root has no container layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubInspirationMemberAuthManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens on the next lines, so the
    // inflater returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.item_sub_inspiration_member_auth_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubInspirationMemberAuthManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup lets a break carry the failing id out of the block; with
      // several children missing, mIvHeader is reported before the text views.
      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mTvAuth;
      TextView mTvAuth = ViewBindings.findChildViewById(rootView, id);
      if (mTvAuth == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvNumber;
      TextView mTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all four lookups succeed.
      return new ItemSubInspirationMemberAuthManageBinding((ConstraintLayout) rootView, mIvHeader,
          mTvAuth, mTvName, mTvNumber);
    }
    // Reached only through a break; the message carries the resource name of the missing view's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
