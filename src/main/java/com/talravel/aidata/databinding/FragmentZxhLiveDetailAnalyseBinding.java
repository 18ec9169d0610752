/*
 * Binds fragment_zxh_live_detail_analyse, whose root is a NestedScrollView holding two
 * DropDownView controls and two RecyclerViews. bind resolves them in the order mDvIndustry,
 * mDvPrice, mRvChartList, mRvPieType. It returns the binding only when all four exist; otherwise
 * it throws and names the first missing id.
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
import com.talravel.aidata.widget.DropDownView;

public final class FragmentZxhLiveDetailAnalyseBinding implements ViewBinding {
  /**
   * The scroll view itself is the root, so getRoot returns the NestedScrollView that wraps every
   * other bound view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DropDownView mDvIndustry;

  @NonNull
  public final DropDownView mDvPrice;

  @NonNull
  public final RecyclerView mRvChartList;

  @NonNull
  public final RecyclerView mRvPieType;

  private FragmentZxhLiveDetailAnalyseBinding(@NonNull NestedScrollView rootView,
      @NonNull DropDownView mDvIndustry, @NonNull DropDownView mDvPrice,
      @NonNull RecyclerView mRvChartList, @NonNull RecyclerView mRvPieType) {
    this.rootView = rootView;
    this.mDvIndustry = mDvIndustry;
    this.mDvPrice = mDvPrice;
    this.mRvChartList = mRvChartList;
    this.mRvPieType = mRvPieType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhLiveDetailAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhLiveDetailAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root. Attaching is done by addView below only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_zxh_live_detail_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhLiveDetailAnalyseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // For example, if mDvPrice is missing, id holds R.id.mDvPrice at the break, and neither
    // RecyclerView is looked up.
    missingId: {
      id = R.id.mDvIndustry;
      DropDownView mDvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (mDvIndustry == null) {
        break missingId;
      }

      id = R.id.mDvPrice;
      DropDownView mDvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mDvPrice == null) {
        break missingId;
      }

      id = R.id.mRvChartList;
      RecyclerView mRvChartList = ViewBindings.findChildViewById(rootView, id);
      if (mRvChartList == null) {
        break missingId;
      }

      id = R.id.mRvPieType;
      RecyclerView mRvPieType = ViewBindings.findChildViewById(rootView, id);
      if (mRvPieType == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root type throws a
      // ClassCastException.
      return new FragmentZxhLiveDetailAnalyseBinding((NestedScrollView) rootView, mDvIndustry,
          mDvPrice, mRvChartList, mRvPieType);
    }
    // The leftover id is turned into its full resource name so the exception states which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
