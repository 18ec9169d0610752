/*
 * Binds the item_tiktok_sub_title_tag layout to typed fields. inflate builds the view tree and
 * bind checks for its one required child, tv_name, before wrapping it, and getRoot hands back the
 * top view. The root FrameLayout is exposed twice, as the private root and as the public mFl.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemTiktokSubTitleTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind casts the root itself instead of looking it up by id.
   */
  @NonNull
  public final FrameLayout mFl;

  @NonNull
  public final TextView tvName;

  private ItemTiktokSubTitleTagBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mFl,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.mFl = mFl;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokSubTitleTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokSubTitleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps attaching
    // under this method's control; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tiktok_sub_title_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokSubTitleTagBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    FrameLayout mFl = (FrameLayout) rootView;

    int id;
    missingId: {
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new ItemTiktokSubTitleTagBinding((FrameLayout) rootView, mFl, tvName);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_name yields a message
    // ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
