/*
 * Binds the fabric detail screen: a close icon, a menu icon, a title strip and a
 * FragmentContainerView. inflate creates the tree and delegates to bind. bind resolves the four
 * children by id and returns a binding that owns references to them and to the ConstraintLayout
 * root. The container is only located here; any fragment placed in it is managed elsewhere.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActFabricDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView ivClose;

  /**
   * FragmentContainerView is the slot where a fragment's view is placed.
   */
  @NonNull
  public final FragmentContainerView mFlContainer;

  @NonNull
  public final IconFontTextView mIvMenu;

  /**
   * Typed as a plain View because only its View API is used through the binding.
   */
  @NonNull
  public final View mViewTitle;

  private ActFabricDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivClose, @NonNull FragmentContainerView mFlContainer,
      @NonNull IconFontTextView mIvMenu, @NonNull View mViewTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mFlContainer = mFlContainer;
    this.mIvMenu = mIvMenu;
    this.mViewTitle = mViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFabricDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFabricDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching gives correct layout params while keeping the returned
    // view as this layout's root.
    View root = inflater.inflate(R.layout.act_fabric_detail, parent, false);
    // addView runs on parent directly, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFabricDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported below.
    int id;
    missingId: {
      // id is assigned before each search so that the throw below names the failed child.
      id = R.id.ivClose;
      IconFontTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mFlContainer;
      FragmentContainerView mFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFlContainer == null) {
        break missingId;
      }

      id = R.id.mIvMenu;
      IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIvMenu == null) {
        break missingId;
      }

      id = R.id.mViewTitle;
      View mViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mViewTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must also be a ConstraintLayout, or the
      // cast throws.
      return new ActFabricDetailBinding((ConstraintLayout) rootView, ivClose, mFlContainer, mIvMenu,
          mViewTitle);
    }
    // Turns the integer id into a name such as "<package>:id/mFlContainer" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
