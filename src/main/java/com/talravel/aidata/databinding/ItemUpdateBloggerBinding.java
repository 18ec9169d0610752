/*
 * Binds the item_update_blogger layout to an avatar ImageView and two TextViews under a
 * ConstraintLayout root. inflate builds the view tree from the layout and delegates to bind. bind
 * finds each child by ID, stops at the first missing one and throws with its resource name. No
 * field here aliases the root; the root is reachable only through getRoot.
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

public final class ItemUpdateBloggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAlterName;

  @NonNull
  public final TextView tvName;

  private ItemUpdateBloggerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvAlterName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAlterName = tvAlterName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateBloggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; it is attached separately below so that bind receives
    // this layout's root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_update_blogger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateBloggerBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Field names differ from the IDs here (ivAvatar reads R.id.iv_avatar), so renaming a layout
      // ID means changing these constants, not the field.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_alter_name;
      TextView tvAlterName = ViewBindings.findChildViewById(rootView, R.id.tv_alter_name);
      if (tvAlterName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A missing child is therefore
      // reported before a wrong root type is detected as a ClassCastException.
      return new ItemUpdateBloggerBinding((ConstraintLayout) rootView, ivAvatar, tvAlterName,
          tvName);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
