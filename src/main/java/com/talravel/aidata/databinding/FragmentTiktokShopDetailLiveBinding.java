/*
 * Gives typed access to a layout whose ConstraintLayout root doubles as the field mCl, plus eleven
 * required children that bind looks up by id in a fixed order. inflate creates the root and hands
 * it to bind; bind either builds the holder with every view or throws naming the first id not
 * found. mTvChoose is found through the com.talravel.filter_ease R class, while the others use the
 * app's own ids.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentTiktokShopDetailLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView: bind takes it from the root itself rather than by id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClTitles;

  @NonNull
  public final ImageView mIvSearchs;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final IconFontTextView mTvIconDowns;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final TextView mTvTypes;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewSearchs;

  @NonNull
  public final View mViewTypeClicks;

  /**
   * Private; bind passes the root twice, once as rootView and once as mCl.
   */
  private FragmentTiktokShopDetailLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClTitles,
      @NonNull ImageView mIvSearchs, @NonNull RecyclerView mRvList, @NonNull TextView mTvChoose,
      @NonNull IconFontTextView mTvIconChoose, @NonNull IconFontTextView mTvIconDowns,
      @NonNull TextView mTvSearch, @NonNull TextView mTvTypes, @NonNull View mViewChoose,
      @NonNull View mViewSearchs, @NonNull View mViewTypeClicks) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClTitles = mClTitles;
    this.mIvSearchs = mIvSearchs;
    this.mRvList = mRvList;
    this.mTvChoose = mTvChoose;
    this.mTvIconChoose = mTvIconChoose;
    this.mTvIconDowns = mTvIconDowns;
    this.mTvSearch = mTvSearch;
    this.mTvTypes = mTvTypes;
    this.mViewChoose = mViewChoose;
    this.mViewSearchs = mViewSearchs;
    this.mViewTypeClicks = mViewTypeClicks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokShopDetailLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokShopDetailLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching is
    // left to addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tiktok_shop_detail_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokShopDetailLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup sets id and leaves the block, so only the first missing view is reported.
    missingId: {
      // There is no lookup and no missing-id path for mCl; if the root is not a ConstraintLayout,
      // this cast throws ClassCastException before any child is searched.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      ConstraintLayout mClTitles = ViewBindings.findChildViewById(rootView, R.id.mClTitles);
      if (mClTitles == null) {
        id = R.id.mClTitles;
        break missingId;
      }
      ImageView mIvSearchs = ViewBindings.findChildViewById(rootView, R.id.mIvSearchs);
      if (mIvSearchs == null) {
        id = R.id.mIvSearchs;
        break missingId;
      }
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, R.id.mRvList);
      if (mRvList == null) {
        id = R.id.mRvList;
        break missingId;
      }
      // The only id in this class taken from the filter_ease R class; the next lookup,
      // mTvIconChoose, uses the app's R.
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, com.talravel.filter_ease.R.id.mTvChoose);
      if (mTvChoose == null) {
        id = com.talravel.filter_ease.R.id.mTvChoose;
        break missingId;
      }
      IconFontTextView mTvIconChoose = ViewBindings.findChildViewById(rootView, R.id.mTvIconChoose);
      if (mTvIconChoose == null) {
        id = R.id.mTvIconChoose;
        break missingId;
      }
      // IconFontTextView is the app's own widget; a view of another class under this id fails the
      // typed assignment at runtime.
      IconFontTextView mTvIconDowns = ViewBindings.findChildViewById(rootView, R.id.mTvIconDowns);
      if (mTvIconDowns == null) {
        id = R.id.mTvIconDowns;
        break missingId;
      }
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, R.id.mTvSearch);
      if (mTvSearch == null) {
        id = R.id.mTvSearch;
        break missingId;
      }
      TextView mTvTypes = ViewBindings.findChildViewById(rootView, R.id.mTvTypes);
      if (mTvTypes == null) {
        id = R.id.mTvTypes;
        break missingId;
      }
      View mViewChoose = ViewBindings.findChildViewById(rootView, R.id.mViewChoose);
      if (mViewChoose == null) {
        id = R.id.mViewChoose;
        break missingId;
      }
      View mViewSearchs = ViewBindings.findChildViewById(rootView, R.id.mViewSearchs);
      if (mViewSearchs == null) {
        id = R.id.mViewSearchs;
        break missingId;
      }
      View mViewTypeClicks = ViewBindings.findChildViewById(rootView, R.id.mViewTypeClicks);
      if (mViewTypeClicks == null) {
        id = R.id.mViewTypeClicks;
        break missingId;
      }
      // Reached only after all eleven lookups found a view, so every field of the new instance is
      // non-null.
      return new FragmentTiktokShopDetailLiveBinding((ConstraintLayout) rootView, mCl, mClTitles,
          mIvSearchs, mRvList, mTvChoose, mTvIconChoose, mTvIconDowns, mTvSearch, mTvTypes,
          mViewChoose, mViewSearchs, mViewTypeClicks);
    }
    // Maps the int id back to its resource name, e.g. package:id/mTvTypes, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
