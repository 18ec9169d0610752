/*
 * Binds the views of the layout_guide_search_update layout to typed fields. The root itself is a
 * GuideLayout, and it fills both rootView and mClSearchUpdateGuide. The two inflate overloads
 * build the view tree and pass it to bind(). bind() looks up eight child views by id in a fixed
 * order. It either returns a binding with every field non-null or throws naming the first id it
 * could not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.GuideLayout;

public final class LayoutGuideSearchUpdateBinding implements ViewBinding {
  /**
   * Holds the same GuideLayout object as mClSearchUpdateGuide, and getRoot() hands it back
   * unchanged.
   */
  @NonNull
  private final GuideLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTitle;

  /**
   * This is the root view cast to GuideLayout, not a child found by id, so setting it up never
   * fails on a missing id.
   */
  @NonNull
  public final GuideLayout mClSearchUpdateGuide;

  @NonNull
  public final View spaceBottom;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewTopBg;

  private LayoutGuideSearchUpdateBinding(@NonNull GuideLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivTitle,
      @NonNull GuideLayout mClSearchUpdateGuide, @NonNull View spaceBottom,
      @NonNull TextView tvConfirm, @NonNull TextView tvTip, @NonNull TextView tvUpdateContent,
      @NonNull View viewBg, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivTitle = ivTitle;
    this.mClSearchUpdateGuide = mClSearchUpdateGuide;
    this.spaceBottom = spaceBottom;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvUpdateContent = tvUpdateContent;
    this.viewBg = viewBg;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public GuideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideSearchUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideSearchUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is left
    // to the explicit addView. If attachToParent is true and parent is null, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_guide_search_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideSearchUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of the block.
    // The code after the block therefore names the id that just failed. Only a run where all eight
    // lookups succeed reaches the return.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The cast comes after the ivArrow and ivTitle checks, so a missing ivArrow is reported
      // before a root of the wrong type. A root that is not a GuideLayout throws
      // ClassCastException here.
      GuideLayout mClSearchUpdateGuide = (GuideLayout) rootView;
      id = R.id.spaceBottom;
      View spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUpdateContent;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // mClSearchUpdateGuide is passed twice, once as the root and once as the field of that name,
      // since both are the same view.
      return new LayoutGuideSearchUpdateBinding(mClSearchUpdateGuide, ivArrow, ivTitle,
          mClSearchUpdateGuide, spaceBottom, tvConfirm, tvTip, tvUpdateContent, viewBg,
          viewTopBg);
    }
    // getResourceName yields package:type/entry. For a missing tvTip the message reads "Missing
    // required view with ID: com.talravel.aidata:id/tvTip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
