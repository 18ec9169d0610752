/*
 * Binds the footer_taobao_cateogry layout: a ConstraintLayout root holding a TagFlowLayout and a
 * title TextView. Either inflate overload ends in bind, which looks up both children by ID under
 * the root. bind throws a NullPointerException naming the first ID it cannot find. One of the two
 * IDs is read from another R class, so the layout has to use that same ID value for its title
 * view.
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
import com.talravel.aidata.widget.flow.TagFlowLayout;

public final class FooterTaobaoCateogryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout mTagFl;

  @NonNull
  public final TextView tvTitle;

  private FooterTaobaoCateogryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout mTagFl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mTagFl = mTagFl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterTaobaoCateogryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterTaobaoCateogryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params here; a true attachToParent
    // adds the root afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.footer_taobao_cateogry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterTaobaoCateogryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and the first failed one breaks out with id still set to its ID,
    // so mTagFl is reported before tvTitle if both are absent.
    missingId: {
      id = R.id.mTagFl;
      TagFlowLayout mTagFl = ViewBindings.findChildViewById(rootView, id);
      if (mTagFl == null) {
        break missingId;
      }

      // This ID comes from the common module's R class, not the app's. The search is still by
      // numeric value under rootView, so the layout's title view must carry this exact ID.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FooterTaobaoCateogryBinding((ConstraintLayout) rootView, mTagFl, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
