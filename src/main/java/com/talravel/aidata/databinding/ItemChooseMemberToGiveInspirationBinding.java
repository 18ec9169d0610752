/*
 * Binds layout item_choose_member_to_give_inspiration to its ConstraintLayout root, an ImageView
 * and three TextViews. Instances come only from bind. It is reached either directly with an
 * existing view tree or through the inflate overloads, which inflate the layout detached and
 * optionally add it to a parent first. bind checks the four ids in field order and throws for the
 * first missing one, so every field of a returned binding is non-null.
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

public final class ItemChooseMemberToGiveInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final TextView mTvMemberName;

  @NonNull
  public final TextView mTvToGiveAuth;

  @NonNull
  public final TextView mTvUserType;

  /**
   * Private. bind passes views in field order after checking each one.
   */
  private ItemChooseMemberToGiveInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvHeader, @NonNull TextView mTvMemberName,
      @NonNull TextView mTvToGiveAuth, @NonNull TextView mTvUserType) {
    this.rootView = rootView;
    this.mIvHeader = mIvHeader;
    this.mTvMemberName = mTvMemberName;
    this.mTvToGiveAuth = mTvToGiveAuth;
    this.mTvUserType = mTvUserType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseMemberToGiveInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseMemberToGiveInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, so the method returns the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.item_choose_member_to_give_inspiration, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseMemberToGiveInspirationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mTvMemberName;
      TextView mTvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (mTvMemberName == null) {
        break missingId;
      }

      id = R.id.mTvToGiveAuth;
      TextView mTvToGiveAuth = ViewBindings.findChildViewById(rootView, id);
      if (mTvToGiveAuth == null) {
        break missingId;
      }

      // Example: if only mTvUserType is missing, the first three lookups succeed and this break
      // leaves id as R.id.mTvUserType.
      id = R.id.mTvUserType;
      TextView mTvUserType = ViewBindings.findChildViewById(rootView, id);
      if (mTvUserType == null) {
        break missingId;
      }

      return new ItemChooseMemberToGiveInspirationBinding((ConstraintLayout) rootView, mIvHeader,
          mTvMemberName, mTvToGiveAuth, mTvUserType);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
