/*
 * Binds fragment_zxh_host_detail_sub, a LinearLayout root holding a NestedScrollView, a tab
 * RecyclerView and five included sections, each wrapped in its own nested binding class. bind
 * walks the seven ids in order. For each included section it finds the view and immediately passes
 * it to that section's bind, so the result gives typed access two levels deep. The binding is
 * built only after all seven lookups succeed; the first absent id ends the walk and is reported by
 * name.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentZxhHostDetailSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the next four Layout*Binding fields are nested bindings for included layouts, each
   * built in bind from the view found under its id.
   */
  @NonNull
  public final LayoutZxhBestWorksBinding mLayoutBestNote;

  @NonNull
  public final LayoutZxhHostBrightSpotBinding mLayoutBrightSpot;

  @NonNull
  public final LayoutZxhHostDetailDataProfileBinding mLayoutDataProfile;

  @NonNull
  public final LayoutZxhHostDataTrendBinding mLayoutDataTrend;

  @NonNull
  public final LayoutZxhHostKeywordsBinding mLayoutHostKeywords;

  @NonNull
  public final NestedScrollView mNSv;

  @NonNull
  public final RecyclerView mRvTab;

  private FragmentZxhHostDetailSubBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutZxhBestWorksBinding mLayoutBestNote,
      @NonNull LayoutZxhHostBrightSpotBinding mLayoutBrightSpot,
      @NonNull LayoutZxhHostDetailDataProfileBinding mLayoutDataProfile,
      @NonNull LayoutZxhHostDataTrendBinding mLayoutDataTrend,
      @NonNull LayoutZxhHostKeywordsBinding mLayoutHostKeywords, @NonNull NestedScrollView mNSv,
      @NonNull RecyclerView mRvTab) {
    this.rootView = rootView;
    this.mLayoutBestNote = mLayoutBestNote;
    this.mLayoutBrightSpot = mLayoutBrightSpot;
    this.mLayoutDataProfile = mLayoutDataProfile;
    this.mLayoutDataTrend = mLayoutDataTrend;
    this.mLayoutHostKeywords = mLayoutHostKeywords;
    this.mNSv = mNSv;
    this.mRvTab = mRvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhHostDetailSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhHostDetailSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false returns the layout's own root. Attaching
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zxh_host_detail_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhHostDetailSubBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // For example, if mLayoutDataTrend is missing, the nested bindings for mLayoutBestNote,
    // mLayoutBrightSpot and mLayoutDataProfile have already been created and are simply dropped
    // when the block exits.
    missingId: {
      id = R.id.mLayoutBestNote;
      View mLayoutBestNote = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutBestNote == null) {
        break missingId;
      }
      // Each nested binding is created right after its view is found and before the next id is
      // checked.
      LayoutZxhBestWorksBinding binding_mLayoutBestNote = LayoutZxhBestWorksBinding.bind(mLayoutBestNote);

      id = R.id.mLayoutBrightSpot;
      View mLayoutBrightSpot = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutBrightSpot == null) {
        break missingId;
      }
      LayoutZxhHostBrightSpotBinding binding_mLayoutBrightSpot = LayoutZxhHostBrightSpotBinding.bind(mLayoutBrightSpot);

      id = R.id.mLayoutDataProfile;
      View mLayoutDataProfile = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutDataProfile == null) {
        break missingId;
      }
      LayoutZxhHostDetailDataProfileBinding binding_mLayoutDataProfile = LayoutZxhHostDetailDataProfileBinding.bind(mLayoutDataProfile);

      id = R.id.mLayoutDataTrend;
      View mLayoutDataTrend = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutDataTrend == null) {
        break missingId;
      }
      LayoutZxhHostDataTrendBinding binding_mLayoutDataTrend = LayoutZxhHostDataTrendBinding.bind(mLayoutDataTrend);

      id = R.id.mLayoutHostKeywords;
      View mLayoutHostKeywords = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutHostKeywords == null) {
        break missingId;
      }
      LayoutZxhHostKeywordsBinding binding_mLayoutHostKeywords = LayoutZxhHostKeywordsBinding.bind(mLayoutHostKeywords);

      id = R.id.mNSv;
      // Unlike the included sections, mNSv and mRvTab are stored as the views themselves, with no
      // nested binding.
      NestedScrollView mNSv = ViewBindings.findChildViewById(rootView, id);
      if (mNSv == null) {
        break missingId;
      }

      id = R.id.mRvTab;
      RecyclerView mRvTab = ViewBindings.findChildViewById(rootView, id);
      if (mRvTab == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new FragmentZxhHostDetailSubBinding((LinearLayout) rootView, binding_mLayoutBestNote,
          binding_mLayoutBrightSpot, binding_mLayoutDataProfile, binding_mLayoutDataTrend,
          binding_mLayoutHostKeywords, mNSv, mRvTab);
    }
    // The id still held from the break is expanded to its package:id/entry name, so the message
    // identifies the first missing section or view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
