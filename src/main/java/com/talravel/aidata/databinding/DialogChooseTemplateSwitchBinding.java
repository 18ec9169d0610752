/*
 * Binds the dialog_choose_template_switch layout to typed view fields. inflate builds the view
 * tree and passes its root to bind, which finds six child views by ID and hands them, with the
 * root, to the private constructor. All fields are final and set once, so callers read views from
 * the binding instead of repeating findViewById. If any required child is absent, bind throws
 * before a binding exists, so every binding returned holds all six views.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.RectShadowView;

public final class DialogChooseTemplateSwitchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot, which callers
   * use to show or attach the dialog content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mLlLoading;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvManageTemplate;

  @NonNull
  public final TextView mTvNewTemplate;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final RectShadowView mViewShadow;

  private DialogChooseTemplateSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mLlLoading, @NonNull RecyclerView mRvList,
      @NonNull TextView mTvManageTemplate, @NonNull TextView mTvNewTemplate,
      @NonNull TextView mTvTitle, @NonNull RectShadowView mViewShadow) {
    this.rootView = rootView;
    this.mLlLoading = mLlLoading;
    this.mRvList = mRvList;
    this.mTvManageTemplate = mTvManageTemplate;
    this.mTvNewTemplate = mTvNewTemplate;
    this.mTvTitle = mTvTitle;
    this.mViewShadow = mViewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseTemplateSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the returned view is the layout root rather than the
   * parent, while the parent still supplies layout parameters. When attachToParent is true, parent
   * must be non-null because it receives addView.
   */
  @NonNull
  public static DialogChooseTemplateSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_template_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTemplateSwitchBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. On a break it still holds the ID that failed, so the
    // exception names the first missing view. Lookups run in field order, so if several views are
    // missing, only the earliest is reported.
    int id;
    missingId: {
      id = R.id.mLlLoading;
      View mLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (mLlLoading == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvManageTemplate;
      TextView mTvManageTemplate = ViewBindings.findChildViewById(rootView, id);
      if (mTvManageTemplate == null) {
        break missingId;
      }

      id = R.id.mTvNewTemplate;
      TextView mTvNewTemplate = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewTemplate == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // This ID comes from the filter_ease module's R class, not this module's, so the layout must
      // declare that ID for the lookup to match.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogChooseTemplateSwitchBinding((ConstraintLayout) rootView, mLlLoading,
          mRvList, mTvManageTemplate, mTvNewTemplate, mTvTitle, mViewShadow);
    }
    // Reached only through a break. Turns the numeric ID into its resource name, in
    // package:id/name form, so the message reads as a view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
