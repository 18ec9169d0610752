/*
 * Binds the header_tiktok_host_title layout, whose ConstraintLayout root also serves as the mCl
 * field and which has one required child, tvTitle. The inflate overloads build the tree and pass
 * it to bind, which checks that child and throws if it is absent.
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

public final class HeaderTiktokHostTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final TextView tvTitle;

  private HeaderTiktokHostTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTiktokHostTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTiktokHostTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_tiktok_host_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTiktokHostTitleBinding bind(@NonNull View rootView) {
    // mCl is taken by casting the root, because findChildViewById searches only the root's
    // descendants, never the root itself. A root of another type throws ClassCastException.
    ConstraintLayout mCl = (ConstraintLayout) rootView;

    // The id comes from the com.talravel.aidata.common R class rather than this package's R. The
    // lookup therefore depends on the id as declared in that package's resources.
    int id = com.talravel.aidata.common.R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root object is passed twice, once as rootView for getRoot and once as mCl.
    return new HeaderTiktokHostTitleBinding((ConstraintLayout) rootView, mCl, tvTitle);
  }
}
