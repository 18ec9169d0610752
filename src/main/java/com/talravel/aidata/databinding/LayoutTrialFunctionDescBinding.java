/*
 * Keeps typed references to the views of the layout_trial_function_desc layout, so callers look
 * each view up by id only once. inflate inflates that layout and hands the new root to bind; bind
 * can also be called directly on a root that was inflated elsewhere. bind looks up seven child
 * views by id in a fixed order and throws at the first one that is missing. Only when all seven
 * are found does it cast the root to ConstraintLayout and build the binding, whose getRoot returns
 * that root for use as content or as a child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutTrialFunctionDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final View bgInner;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView mRvDesc;

  @NonNull
  public final TextView mTvLearnMore;

  @NonNull
  public final TextView tvTitleOpen;

  /**
   * Private, so the only way to get an instance is through bind, which supplies every view only
   * after it has been found.
   */
  private LayoutTrialFunctionDescBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View bgInner, @NonNull ImageView ivTitle, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView mRvDesc, @NonNull TextView mTvLearnMore,
      @NonNull TextView tvTitleOpen) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgInner = bgInner;
    this.ivTitle = ivTitle;
    this.ivTopBg = ivTopBg;
    this.mRvDesc = mRvDesc;
    this.mTvLearnMore = mTvLearnMore;
    this.tvTitleOpen = tvTitleOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrialFunctionDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrialFunctionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, and the
    // addView below decides attachment; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_trial_function_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrialFunctionDescBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names exactly the missing view; the
    // labeled block lets each failed lookup share the single throw below.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg_inner;
      View bgInner = ViewBindings.findChildViewById(rootView, id);
      if (bgInner == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.mRvDesc;
      RecyclerView mRvDesc = ViewBindings.findChildViewById(rootView, id);
      if (mRvDesc == null) {
        break missingId;
      }

      id = R.id.mTvLearnMore;
      TextView mTvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvLearnMore == null) {
        break missingId;
      }

      id = R.id.tv_title_open;
      TextView tvTitleOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOpen == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-id message.
      return new LayoutTrialFunctionDescBinding((ConstraintLayout) rootView, bg, bgInner, ivTitle,
          ivTopBg, mRvDesc, mTvLearnMore, tvTitleOpen);
    }
    // getResourceName turns the numeric id into its package:type/entry form; a missing iv_title,
    // for example, gives a message ending in id/iv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
