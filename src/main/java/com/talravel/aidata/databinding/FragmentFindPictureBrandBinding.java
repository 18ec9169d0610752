/*
 * Binds fragment_find_picture_brand, a ConstraintLayout that holds a header and a RecyclerView.
 * The header is not exposed as a view but as its own HeaderFindPictureBrandBinding, built from the
 * view that bind finds by id.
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

public final class FragmentFindPictureBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the header view. Its views are reached through this object, and the
   * header view itself through getRoot().
   */
  @NonNull
  public final HeaderFindPictureBrandBinding mClBar;

  @NonNull
  public final RecyclerView mRvList;

  private FragmentFindPictureBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderFindPictureBrandBinding mClBar, @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.mClBar = mClBar;
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindPictureBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPictureBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find_picture_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPictureBrandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.mClBar;
      // Found as a plain View, since only its id matters here; the typed wrapping happens in the
      // next step.
      View mClBar = ViewBindings.findChildViewById(rootView, id);
      if (mClBar == null) {
        break missingId;
      }
      // Runs after the null check, so HeaderFindPictureBrandBinding.bind never receives null. It
      // also runs before mRvList is searched.
      HeaderFindPictureBrandBinding binding_mClBar = HeaderFindPictureBrandBinding.bind(mClBar);

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFindPictureBrandBinding((ConstraintLayout) rootView, binding_mClBar,
          mRvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
