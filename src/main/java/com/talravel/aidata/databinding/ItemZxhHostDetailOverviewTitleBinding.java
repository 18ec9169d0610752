/*
 * Binds the item_zxh_host_detail_overview_title layout, a ConstraintLayout with a title TextView
 * and a plain View, to typed fields. inflate creates the tree and passes its root to bind. bind
 * resolves the title first and then viewSelected, and throws a NullPointerException naming the
 * first id that is absent.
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

public final class ItemZxhHostDetailOverviewTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only generic View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View viewSelected;

  private ItemZxhHostDetailOverviewTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxhHostDetailOverviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxhHostDetailOverviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the returned view is this item's root; addView
    // below attaches it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_zxh_host_detail_overview_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxhHostDetailOverviewTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // This id is referenced through the com.talravel.aidata.common package rather than this
      // package, so the layout's title must use the id of that name.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new ItemZxhHostDetailOverviewTitleBinding((ConstraintLayout) rootView, tvTitle,
          viewSelected);
    }
    // If the title is found but viewSelected is not, id still holds viewSelected's id here, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
