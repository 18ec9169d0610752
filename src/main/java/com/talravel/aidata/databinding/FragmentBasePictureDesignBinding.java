/*
 * Binds the fragment_base_picture_design layout, whose root is a NestedScrollView. bind finds four
 * views under it: a LinearLayout, a ConstraintLayout, a RecyclerView and a TextView. It creates
 * the binding only if all four are present. Any absent id makes bind throw a NullPointerException
 * that names it, and no binding is returned.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentBasePictureDesignBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Required like every other field; since it is looked up first, a layout without llDesignNoData
   * fails in bind before any other id is checked.
   */
  @NonNull
  public final LinearLayout llDesignNoData;

  @NonNull
  public final ConstraintLayout mClDesign;

  @NonNull
  public final RecyclerView mRvDesign;

  @NonNull
  public final TextView mTvDesignTitle;

  private FragmentBasePictureDesignBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llDesignNoData, @NonNull ConstraintLayout mClDesign,
      @NonNull RecyclerView mRvDesign, @NonNull TextView mTvDesignTitle) {
    this.rootView = rootView;
    this.llDesignNoData = llDesignNoData;
    this.mClDesign = mClDesign;
    this.mRvDesign = mRvDesign;
    this.mTvDesignTitle = mTvDesignTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasePictureDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasePictureDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so parent only supplies layout params; the root is
    // added to parent afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_picture_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasePictureDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The four lookups run in field order, and each null result leaves the block at once with that
    // id still held in id.
    missingId: {
      id = R.id.llDesignNoData;
      LinearLayout llDesignNoData = ViewBindings.findChildViewById(rootView, id);
      if (llDesignNoData == null) {
        break missingId;
      }

      id = R.id.mClDesign;
      ConstraintLayout mClDesign = ViewBindings.findChildViewById(rootView, id);
      if (mClDesign == null) {
        break missingId;
      }

      id = R.id.mRvDesign;
      RecyclerView mRvDesign = ViewBindings.findChildViewById(rootView, id);
      if (mRvDesign == null) {
        break missingId;
      }

      id = R.id.mTvDesignTitle;
      TextView mTvDesignTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvDesignTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so it must be that type or a subclass; otherwise
      // ClassCastException is thrown even after all lookups succeed.
      return new FragmentBasePictureDesignBinding((NestedScrollView) rootView, llDesignNoData,
          mClDesign, mRvDesign, mTvDesignTitle);
    }
    // For example, if mRvDesign is absent, the lookups of llDesignNoData and mClDesign succeed, id
    // holds R.id.mRvDesign, and the message shows a name ending in id/mRvDesign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
