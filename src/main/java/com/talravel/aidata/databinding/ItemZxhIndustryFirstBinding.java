/*
 * Binds the item_zxh_industry_first layout, a ConstraintLayout holding an icon-font view, a
 * TextView and a plain View, to typed fields. The root itself is exposed both as getRoot() and as
 * clBg. inflate builds the tree and hands its root to bind. bind casts the root first, then
 * resolves the three children in order, and throws a NullPointerException naming the first id that
 * is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemZxhIndustryFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind assigns the root here rather than looking up a child, so
   * changing this background or padding affects the whole item.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final IconFontTextView iconSelector;

  @NonNull
  public final TextView tvIndustryFirst;

  /**
   * A plain View, so callers get only generic View methods such as visibility on it.
   */
  @NonNull
  public final View viewChoose;

  private ItemZxhIndustryFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull IconFontTextView iconSelector,
      @NonNull TextView tvIndustryFirst, @NonNull View viewChoose) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.iconSelector = iconSelector;
    this.tvIndustryFirst = tvIndustryFirst;
    this.viewChoose = viewChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxhIndustryFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxhIndustryFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the inflater returns this item's root; addView below
    // attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zxh_industry_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxhIndustryFirstBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-id check.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.icon_selector;
      IconFontTextView iconSelector = ViewBindings.findChildViewById(rootView, id);
      if (iconSelector == null) {
        break missingId;
      }

      id = R.id.tv_industry_first;
      TextView tvIndustryFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryFirst == null) {
        break missingId;
      }

      // Last lookup; if the two views above exist and only this one is missing, id still holds
      // this view's id for the message.
      id = R.id.viewChoose;
      View viewChoose = ViewBindings.findChildViewById(rootView, id);
      if (viewChoose == null) {
        break missingId;
      }

      // Reached only when all three children were found; rootView and clBg end up as the same
      // object.
      return new ItemZxhIndustryFirstBinding((ConstraintLayout) rootView, clBg, iconSelector,
          tvIndustryFirst, viewChoose);
    }
    // The int id is resolved to its resource name so the error tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
