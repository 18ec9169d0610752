/*
 * Binds the fragment_new_product layout, whose root is a LinearLayout, to eleven typed view
 * fields. inflate creates the tree and defers to bind, which looks up each view by id in
 * declaration order and throws on the first one absent. Most ids come from this app's R class.
 * mTvChoose, mTvChooseNum and mViewShadow take theirs from the com.talravel.filter_ease R class,
 * so the layout has to carry views with those ids too.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.CustomSwipeRefreshLayout;
import com.talravel.aidata.widget.RectShadowView;

public final class FragmentNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mClChoose;

  /**
   * A ConstraintLayout Group: changing its visibility also changes the views it references in the
   * layout.
   */
  @NonNull
  public final Group mGroupChoose;

  @NonNull
  public final IconFontTextView mIconChoose;

  @NonNull
  public final RecyclerView mRvChoose;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvSort;

  /**
   * Typed as CustomSwipeRefreshLayout, so the view with id mSw must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CustomSwipeRefreshLayout mSw;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final RectShadowView mViewShadow;

  /**
   * Receives only non-null views from bind. The order is positional and several parameters share
   * the RecyclerView or TextView type, so a swap would compile unnoticed.
   */
  private FragmentNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mClChoose, @NonNull Group mGroupChoose,
      @NonNull IconFontTextView mIconChoose, @NonNull RecyclerView mRvChoose,
      @NonNull RecyclerView mRvList, @NonNull RecyclerView mRvSort,
      @NonNull CustomSwipeRefreshLayout mSw, @NonNull TextView mTvChoose,
      @NonNull TextView mTvChooseNum, @NonNull View mViewChoose, @NonNull RectShadowView mViewShadow) {
    this.rootView = rootView;
    this.mClChoose = mClChoose;
    this.mGroupChoose = mGroupChoose;
    this.mIconChoose = mIconChoose;
    this.mRvChoose = mRvChoose;
    this.mRvList = mRvList;
    this.mRvSort = mRvSort;
    this.mSw = mSw;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mViewChoose = mViewChoose;
    this.mViewShadow = mViewShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies layout parameters, and attachToParent with
    // a null parent fails in addView below.
    View root = inflater.inflate(R.layout.fragment_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The first missing view in this order stops the search, and views after it are never looked
    // up.
    missingId: {
      id = R.id.mClChoose;
      ConstraintLayout mClChoose = ViewBindings.findChildViewById(rootView, id);
      if (mClChoose == null) {
        break missingId;
      }

      id = R.id.mGroupChoose;
      Group mGroupChoose = ViewBindings.findChildViewById(rootView, id);
      if (mGroupChoose == null) {
        break missingId;
      }

      id = R.id.mIconChoose;
      IconFontTextView mIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mIconChoose == null) {
        break missingId;
      }

      id = R.id.mRvChoose;
      RecyclerView mRvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mRvChoose == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvSort;
      RecyclerView mRvSort = ViewBindings.findChildViewById(rootView, id);
      if (mRvSort == null) {
        break missingId;
      }

      id = R.id.mSw;
      CustomSwipeRefreshLayout mSw = ViewBindings.findChildViewById(rootView, id);
      if (mSw == null) {
        break missingId;
      }

      // The id constant comes from the com.talravel.filter_ease R class, not
      // com.talravel.aidata.R. The view in this layout must carry that id's value for the lookup
      // to succeed.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new FragmentNewProductBinding((LinearLayout) rootView, mClChoose, mGroupChoose,
          mIconChoose, mRvChoose, mRvList, mRvSort, mSw, mTvChoose, mTvChooseNum, mViewChoose,
          mViewShadow);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
