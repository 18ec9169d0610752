/*
 * Holds typed references to the header_recent_update_blogger_list layout: an image, a nested
 * ConstraintLayout, a RecyclerView and a text view, all beneath a ConstraintLayout root. Callers
 * get a holder from inflate, which builds and optionally attaches the tree, or from bind on an
 * existing tree. Both paths end in bind's ordered lookups, which either fill every field or throw.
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

public final class HeaderRecentUpdateBloggerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAllBlogger;

  @NonNull
  public final ConstraintLayout mClAllBlogger;

  @NonNull
  public final RecyclerView mRvBloggerList;

  /**
   * Named in camel case but bound from the resource id tv_all.
   */
  @NonNull
  public final TextView tvAll;

  private HeaderRecentUpdateBloggerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAllBlogger, @NonNull ConstraintLayout mClAllBlogger,
      @NonNull RecyclerView mRvBloggerList, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.ivAllBlogger = ivAllBlogger;
    this.mClAllBlogger = mClAllBlogger;
    this.mRvBloggerList = mRvBloggerList;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRecentUpdateBloggerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRecentUpdateBloggerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, even though the inflater does not attach;
    // a null parent leaves the root without them.
    View root = inflater.inflate(R.layout.header_recent_update_blogger_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRecentUpdateBloggerListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivAllBlogger;
      ImageView ivAllBlogger = ViewBindings.findChildViewById(rootView, id);
      if (ivAllBlogger == null) {
        break missingId;
      }

      id = R.id.mClAllBlogger;
      // mClAllBlogger is a separate ConstraintLayout found below the root, not the root itself, so
      // the holder keeps two distinct ConstraintLayout references.
      ConstraintLayout mClAllBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mClAllBlogger == null) {
        break missingId;
      }

      id = R.id.mRvBloggerList;
      RecyclerView mRvBloggerList = ViewBindings.findChildViewById(rootView, id);
      if (mRvBloggerList == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      return new HeaderRecentUpdateBloggerListBinding((ConstraintLayout) rootView, ivAllBlogger,
          mClAllBlogger, mRvBloggerList, tvAll);
    }
    // Runs only after a break, with id holding the failed lookup; if only tvAll was absent, for
    // example, the name is that of tv_all, reported through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
