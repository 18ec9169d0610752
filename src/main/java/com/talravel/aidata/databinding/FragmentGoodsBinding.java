/*
 * Binds fragment_goods, whose root is a NestedScrolledConstantLayout, to typed fields for that
 * root and three child views. bind needs no lookup for the root itself. It resolves the three
 * children by ID and throws on the first one absent, naming its resource.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.NestedScrolledConstantLayout;

public final class FragmentGoodsBinding implements ViewBinding {
  @NonNull
  private final NestedScrolledConstantLayout rootView;

  /**
   * Holds the same object as rootView, since bind fills it from the root.
   */
  @NonNull
  public final NestedScrolledConstantLayout mClBg;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final RecyclerView mRvSubTitle;

  @NonNull
  public final ViewPager mVp;

  private FragmentGoodsBinding(@NonNull NestedScrolledConstantLayout rootView,
      @NonNull NestedScrolledConstantLayout mClBg, @NonNull LinearLayout mLl,
      @NonNull RecyclerView mRvSubTitle, @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.mClBg = mClBg;
    this.mLl = mLl;
    this.mRvSubTitle = mRvSubTitle;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public NestedScrolledConstantLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; when attachToParent is true, the root is added by
    // hand and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as mClBg, so this field and getRoot return the same object; the
      // cast runs before any lookup and throws ClassCastException if the root has another type,
      // outside the missing-ID path.
      NestedScrolledConstantLayout mClBg = (NestedScrolledConstantLayout) rootView;

      // From here on, id tracks the last ID tried, so a failure reports exactly which child was
      // absent.
      id = R.id.mLl;
      LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
      if (mLl == null) {
        break missingId;
      }

      id = R.id.mRvSubTitle;
      RecyclerView mRvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mRvSubTitle == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // Repeats the cast from above on the same object, so it cannot fail once that one has
      // passed.
      return new FragmentGoodsBinding((NestedScrolledConstantLayout) rootView, mClBg, mLl,
          mRvSubTitle, mVp);
    }
    // Reached only via a break, so id is the ID of mLl, mRvSubTitle or mVp, whichever was the
    // first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
