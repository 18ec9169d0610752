/*
 * Binds the header_taobao_cateogry layout, whose ConstraintLayout root is exposed both through
 * getRoot and as mCl, along with a RecyclerView and a title text view. bind, reached from inflate
 * or called on an existing tree, casts the root and then resolves the two children in order. It
 * throws with the resource name of the first child it cannot find.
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

public final class HeaderTaobaoCateogryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, taken from the root cast rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final RecyclerView mRvCategory;

  @NonNull
  public final TextView tvTitle;

  private HeaderTaobaoCateogryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull RecyclerView mRvCategory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mRvCategory = mRvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTaobaoCateogryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTaobaoCateogryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachment is requested, parent.addView does it, so parent
    // must be non-null.
    View root = inflater.inflate(R.layout.header_taobao_cateogry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTaobaoCateogryBinding bind(@NonNull View rootView) {
    // The root layout itself is bound as mCl.
    ConstraintLayout mCl = (ConstraintLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mRvCategory;
      RecyclerView mRvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mRvCategory == null) {
        break missingId;
      }

      // tvTitle's id comes from the common module's R class, not this module's, so the layout must
      // use that shared id.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HeaderTaobaoCateogryBinding((ConstraintLayout) rootView, mCl, mRvCategory,
          tvTitle);
    }
    // id here is either mRvCategory or tvTitle, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
