/*
 * Binds the fragment_camera_result layout, a ConstraintLayout holding a header section and a
 * RecyclerView. bind looks up the header view and wraps it in HeaderCameraResultBinding before
 * looking up the list, then builds the instance. If either view is missing, bind raises an
 * exception naming its id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentCameraResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: bind wraps the view with id mCl in it, so the header's own views
   * are reached through this object.
   */
  @NonNull
  public final HeaderCameraResultBinding mCl;

  @NonNull
  public final RecyclerView mRvList;

  private FragmentCameraResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderCameraResultBinding mCl, @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mCl;
      View mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }
      // Created before mRvList is looked up, so it exists even if that later lookup fails and bind
      // throws.
      HeaderCameraResultBinding binding_mCl = HeaderCameraResultBinding.bind(mCl);

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      return new FragmentCameraResultBinding((ConstraintLayout) rootView, binding_mCl, mRvList);
    }
    // id still holds whichever lookup broke out of the block, either mCl or mRvList, and is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
