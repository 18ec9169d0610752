/*
 * Binds the fragment_fabric_attr_info layout, a NestedScrollView root holding one required
 * RecyclerView. inflate builds the tree, and bind looks up mRvAttr below the root. bind either
 * wraps both views or throws an error naming the missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentFabricAttrInfoBinding implements ViewBinding {
  /**
   * Kept as a NestedScrollView, so a root of another type fails with a ClassCastException in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView mRvAttr;

  private FragmentFabricAttrInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView mRvAttr) {
    this.rootView = rootView;
    this.mRvAttr = mRvAttr;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFabricAttrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFabricAttrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only when requested. With
    // attachToParent true, a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_fabric_attr_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFabricAttrInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mRvAttr;
      RecyclerView mRvAttr = ViewBindings.findChildViewById(rootView, id);
      if (mRvAttr == null) {
        break missingId;
      }

      // Reached only when mRvAttr was found.
      return new FragmentFabricAttrInfoBinding((NestedScrollView) rootView, mRvAttr);
    }
    // Names the id that was not found, in package:id/mRvAttr form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
