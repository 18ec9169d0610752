/*
 * Binds the views of item_inspiration_member_auth_manage, including a Switch and a project
 * IconFontTextView, to final typed fields behind a ConstraintLayout root. Inflation and binding
 * are split: the inflate overloads build the tree, optionally attach it, and delegate to bind.
 * bind checks nine required ids in order and throws naming the first one absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemInspirationMemberAuthManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's IconFontTextView, so the view carrying this id in the layout must be
   * that class or the assignment in bind fails.
   */
  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final ImageView mIvHeader;

  /**
   * A platform android.widget.Switch; the layout must declare this class or a subclass for the id,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch mSwitch;

  @NonNull
  public final TextView mTvAuth;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvNumber;

  @NonNull
  public final View mViewAuth;

  @NonNull
  public final View mViewEnd;

  @NonNull
  public final View mViewTopLine;

  /**
   * Private, so an instance exists only after bind has found all nine views.
   */
  private ItemInspirationMemberAuthManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIvDown, @NonNull ImageView mIvHeader, @NonNull Switch mSwitch,
      @NonNull TextView mTvAuth, @NonNull TextView mTvName, @NonNull TextView mTvNumber,
      @NonNull View mViewAuth, @NonNull View mViewEnd, @NonNull View mViewTopLine) {
    this.rootView = rootView;
    this.mIvDown = mIvDown;
    this.mIvHeader = mIvHeader;
    this.mSwitch = mSwitch;
    this.mTvAuth = mTvAuth;
    this.mTvName = mTvName;
    this.mTvNumber = mTvNumber;
    this.mViewAuth = mViewAuth;
    this.mViewEnd = mViewEnd;
    this.mViewTopLine = mViewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationMemberAuthManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationMemberAuthManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only provides layout parameters. Attaching
    // is done by addView below, which throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_inspiration_member_auth_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationMemberAuthManageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves id naming the view that failed. With mIvDown
    // present but mIvHeader missing, the message reports mIvHeader.
    missingId: {
      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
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

      id = R.id.mViewAuth;
      View mViewAuth = ViewBindings.findChildViewById(rootView, id);
      if (mViewAuth == null) {
        break missingId;
      }

      id = R.id.mViewEnd;
      View mViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (mViewEnd == null) {
        break missingId;
      }

      id = R.id.mViewTopLine;
      View mViewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewTopLine == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException even after all lookups succeed.
      return new ItemInspirationMemberAuthManageBinding((ConstraintLayout) rootView, mIvDown,
          mIvHeader, mSwitch, mTvAuth, mTvName, mTvNumber, mViewAuth, mViewEnd, mViewTopLine);
    }
    // Reached only via break; getResourceName turns the numeric id back into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
