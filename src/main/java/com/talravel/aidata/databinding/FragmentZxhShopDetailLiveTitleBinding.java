/*
 * Binds the fragment_zxh_shop_detail_live_title layout to typed references: the
 * NestedScrolledLinearLayout root plus two required children, the mRvTitleList RecyclerView and
 * the mVpList ViewPager. Both inflate overloads build the view tree and pass it to bind, which
 * finds each child by id. If a child is absent, bind throws a NullPointerException naming the
 * first missing id, so dropping or renaming either view fails on the first bind instead of leaving
 * a null field.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

public final class FragmentZxhShopDetailLiveTitleBinding implements ViewBinding {
  @NonNull
  private final NestedScrolledLinearLayout rootView;

  @NonNull
  public final RecyclerView mRvTitleList;

  @NonNull
  public final ViewPager mVpList;

  private FragmentZxhShopDetailLiveTitleBinding(@NonNull NestedScrolledLinearLayout rootView,
      @NonNull RecyclerView mRvTitleList, @NonNull ViewPager mVpList) {
    this.rootView = rootView;
    this.mRvTitleList = mRvTitleList;
    this.mVpList = mVpList;
  }

  @Override
  @NonNull
  public NestedScrolledLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhShopDetailLiveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhShopDetailLiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, parent only supplies layout params, and inflate returns the
    // layout's own root. Attaching happens separately below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_zxh_shop_detail_live_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhShopDetailLiveTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just searched, and the
    // message below names that view. If mRvTitleList is missing, mVpList is never searched.
    missingId: {
      id = R.id.mRvTitleList;
      RecyclerView mRvTitleList = ViewBindings.findChildViewById(rootView, id);
      if (mRvTitleList == null) {
        break missingId;
      }

      id = R.id.mVpList;
      ViewPager mVpList = ViewBindings.findChildViewById(rootView, id);
      if (mVpList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrolledLinearLayout, and any other root
      // type throws ClassCastException here.
      return new FragmentZxhShopDetailLiveTitleBinding((NestedScrolledLinearLayout) rootView,
          mRvTitleList, mVpList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
