/*
 * Binds the fragment_helper_customer_sub_today layout to a title container, a goods list, a count
 * text and three choose views under a ConstraintLayout root. inflate creates the tree and calls
 * bind. bind looks up the six IDs in declaration order and builds the binding only if every one
 * exists. The first absent ID stops the walk and is named in the thrown exception.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentHelperCustomerSubTodayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first by bind, so if it is missing no other child is looked up.
   */
  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final RecyclerView mRvGoodsList;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final TextView mTvNum;

  /**
   * Typed as plain View, so its lookup only needs the ID to be present.
   */
  @NonNull
  public final View mViewChoose;

  /**
   * Private; instances come only from bind.
   */
  private FragmentHelperCustomerSubTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull RecyclerView mRvGoodsList,
      @NonNull TextView mTvChoose, @NonNull IconFontTextView mTvIconChoose,
      @NonNull TextView mTvNum, @NonNull View mViewChoose) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mRvGoodsList = mRvGoodsList;
    this.mTvChoose = mTvChoose;
    this.mTvIconChoose = mTvIconChoose;
    this.mTvNum = mTvNum;
    this.mViewChoose = mViewChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelperCustomerSubTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelperCustomerSubTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays out of the inflater call. Attachment happens in the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_helper_customer_sub_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelperCustomerSubTodayBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mClTitle;
      // findChildViewById searches the root's children and their subtrees. A root that is not a
      // ViewGroup makes every lookup null, so mClTitle would be reported missing.
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mRvGoodsList;
      RecyclerView mRvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (mRvGoodsList == null) {
        break missingId;
      }

      id = R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = R.id.mTvIconChoose;
      IconFontTextView mTvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconChoose == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      TextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentHelperCustomerSubTodayBinding((ConstraintLayout) rootView, mClTitle,
          mRvGoodsList, mTvChoose, mTvIconChoose, mTvNum, mViewChoose);
    }
    // An ID the resources cannot name throws Resources.NotFoundException here instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
