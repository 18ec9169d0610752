/*
 * Binds the item_mine_team_quota layout: a ProgressBar, a SaleNumberTextView for the quota and a
 * title TextView inside a ConstraintLayout root. Inflation goes through bind, which resolves the
 * three children in order. If one is absent, bind throws NullPointerException naming the first
 * missing ID, so a returned binding never holds a null view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemMineTeamQuotaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final SaleNumberTextView tvQuota;

  @NonNull
  public final TextView tvTitle;

  private ItemMineTeamQuotaBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pb,
      @NonNull SaleNumberTextView tvQuota, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pb = pb;
    this.tvQuota = tvQuota;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineTeamQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTeamQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attachment happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_team_quota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTeamQuotaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run pb, tv_quota, then tv_title. The first null result ends the block with id
      // still holding that view's ID.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_quota;
      SaleNumberTextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      // This ID comes from the common module's R class rather than this package's R, so the layout
      // must use that shared tv_title ID for the lookup to succeed.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMineTeamQuotaBinding((ConstraintLayout) rootView, pb, tvQuota, tvTitle);
    }
    // Resolves the stored id to its resource name so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
