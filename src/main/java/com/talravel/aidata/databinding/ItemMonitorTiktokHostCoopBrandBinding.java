/*
 * Binds the item_monitor_tiktok_host_coop_brand layout: a RecyclerView, a LinearLayout container,
 * a brand name, two title texts and two SaleNumberTextView values inside a ConstraintLayout root.
 * Both inflate overloads end in bind, which looks up the seven children by ID one after another.
 * bind returns a binding only when all are found; otherwise it throws NullPointerException with
 * the resource name of the first missing one. Every field is final and non-null once construction
 * succeeds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemMonitorTiktokHostCoopBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvList;

  /**
   * Held as a LinearLayout. The generic lookup in bind assigns the found view to this type, so a
   * view of another class under this ID throws ClassCastException at that assignment.
   */
  @NonNull
  public final LinearLayout mRvListCoop;

  @NonNull
  public final TextView mTvBrandName;

  @NonNull
  public final TextView mTvTitleOne;

  @NonNull
  public final TextView mTvTitleTwo;

  @NonNull
  public final SaleNumberTextView mTvValueOne;

  @NonNull
  public final SaleNumberTextView mTvValueTwo;

  private ItemMonitorTiktokHostCoopBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvList, @NonNull LinearLayout mRvListCoop,
      @NonNull TextView mTvBrandName, @NonNull TextView mTvTitleOne, @NonNull TextView mTvTitleTwo,
      @NonNull SaleNumberTextView mTvValueOne, @NonNull SaleNumberTextView mTvValueTwo) {
    this.rootView = rootView;
    this.mRvList = mRvList;
    this.mRvListCoop = mRvListCoop;
    this.mTvBrandName = mTvBrandName;
    this.mTvTitleOne = mTvTitleOne;
    this.mTvTitleTwo = mTvTitleTwo;
    this.mTvValueOne = mTvValueOne;
    this.mTvValueTwo = mTvValueTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorTiktokHostCoopBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorTiktokHostCoopBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only lets it build layout params for the
    // root. addView below attaches on request, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_monitor_tiktok_host_coop_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorTiktokHostCoopBrandBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the error path knows which view failed. Checks run
    // mRvList, mRvListCoop, mTvBrandName, the two titles, then the two values: if mTvTitleTwo is
    // absent, four lookups succeed and the fifth breaks with id set to mTvTitleTwo.
    missingId: {
      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvListCoop;
      LinearLayout mRvListCoop = ViewBindings.findChildViewById(rootView, id);
      if (mRvListCoop == null) {
        break missingId;
      }

      id = R.id.mTvBrandName;
      TextView mTvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandName == null) {
        break missingId;
      }

      id = R.id.mTvTitleOne;
      TextView mTvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleOne == null) {
        break missingId;
      }

      id = R.id.mTvTitleTwo;
      TextView mTvTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleTwo == null) {
        break missingId;
      }

      id = R.id.mTvValueOne;
      SaleNumberTextView mTvValueOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvValueOne == null) {
        break missingId;
      }

      id = R.id.mTvValueTwo;
      SaleNumberTextView mTvValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvValueTwo == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root cast to ConstraintLayout can
      // still throw ClassCastException if the root has another type.
      return new ItemMonitorTiktokHostCoopBrandBinding((ConstraintLayout) rootView, mRvList,
          mRvListCoop, mTvBrandName, mTvTitleOne, mTvTitleTwo, mTvValueOne, mTvValueTwo);
    }
    // Translates the stored id into its resource name so the exception identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
