/*
 * Binds the item_select_member_share layout, a ConstraintLayout root holding two ImageViews and
 * two TextViews, to typed fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the four children in order and throws on the first missing one, giving its
 * resource name. If all four are found, bind builds the binding.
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

public final class ItemSelectMemberShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvAvatar;

  @NonNull
  public final ImageView mIvSelected;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvType;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ItemSelectMemberShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvAvatar, @NonNull ImageView mIvSelected, @NonNull TextView mTvTitle,
      @NonNull TextView mTvType) {
    this.rootView = rootView;
    this.mIvAvatar = mIvAvatar;
    this.mIvSelected = mIvSelected;
    this.mTvTitle = mTvTitle;
    this.mTvType = mTvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMemberShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMemberShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_member_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMemberShareBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.mIvAvatar;
      ImageView mIvAvatar = ViewBindings.findChildViewById(rootView, R.id.mIvAvatar);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.mIvSelected;
      ImageView mIvSelected = ViewBindings.findChildViewById(rootView, R.id.mIvSelected);
      if (mIvSelected == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, R.id.mTvTitle);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, R.id.mTvType);
      if (mTvType == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found, so a wrong root
      // type shows up as ClassCastException rather than as the missing-view error.
      return new ItemSelectMemberShareBinding((ConstraintLayout) rootView, mIvAvatar, mIvSelected,
          mTvTitle, mTvType);
    }
    // Reached only through a break; id holds the failed lookup's id, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
