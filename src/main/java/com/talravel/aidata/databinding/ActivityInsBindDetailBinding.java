/*
 * Binds activity_ins_bind_detail, whose ConstraintLayout root holds a FrameLayout, a toolbar
 * layout, back and menu icon views, an ImageView and a TextView. bind finds the six children in a
 * fixed order and builds the binding, or throws a NullPointerException naming the first one
 * absent. The toolbar's id is taken from a different module's R class rather than this app's.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityInsBindDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final IconFontTextView mIvMenu;

  @NonNull
  public final ImageView mIvTitleHead;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvTitleUserName;

  /**
   * Found through com.talravel.filter_ease.R instead of this app's R, so the layout must give the
   * toolbar that module's id.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  private ActivityInsBindDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull IconFontTextView mIvMenu,
      @NonNull ImageView mIvTitleHead, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvTitleUserName, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.mIvMenu = mIvMenu;
    this.mIvTitleHead = mIvTitleHead;
    this.mTvBack = mTvBack;
    this.mTvTitleUserName = mTvTitleUserName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsBindDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsBindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies layout params. addView below attaches
    // it, so the view handed to bind is the inflated layout.
    View root = inflater.inflate(R.layout.activity_ins_bind_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsBindDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // flContent is looked up first and toolbar last, so a layout missing both reports flContent.
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.mIvMenu;
      IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIvMenu == null) {
        break missingId;
      }

      id = R.id.mIvTitleHead;
      ImageView mIvTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (mIvTitleHead == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvTitleUserName;
      TextView mTvTitleUserName = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleUserName == null) {
        break missingId;
      }

      // This lookup uses another module's R class. If it fails, the message carries whatever name
      // getResourceName gives for that id.
      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed.
      return new ActivityInsBindDetailBinding((ConstraintLayout) rootView, flContent, mIvMenu,
          mIvTitleHead, mTvBack, mTvTitleUserName, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
