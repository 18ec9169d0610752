/*
 * Inflates the brand filter fragment layout and holds references to its root and fourteen named
 * child views. These include a search field, title and search containers, an IndexableLayout and
 * text and icon views. inflate creates the view tree and hands its root to bind. bind looks up
 * each child by id in the order of the fields and returns a binding only if all of them exist. The
 * first missing child stops the search and raises a NullPointerException carrying that view's
 * resource name. The binding never changes after construction, so callers read the public fields
 * directly.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.indexablerv.IndexableLayout;

public final class FragmentFilterBrandBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view given to bind, cast to ConstraintLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held with its own CloseEditText type, so the layout element with this id must be that class; a
   * mismatched type fails when bind assigns the found view.
   */
  @NonNull
  public final CloseEditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout mClSearch;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconIsDesign;

  /**
   * Typed as the project's IndexableLayout; like every other field, it is non-null once the
   * binding exists.
   */
  @NonNull
  public final IndexableLayout mIlBrand;

  @NonNull
  public final LinearLayout mLlEmpty;

  @NonNull
  public final LinearLayout mLlIsDesigner;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvIsDesignTitle;

  @NonNull
  public final TextView mTvMsg;

  @NonNull
  public final TextView mTvShopNameTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewEditBg;

  /**
   * Private so that instances only come from bind, which guarantees that none of the fifteen
   * arguments is null.
   */
  private FragmentFilterBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloseEditText etSearch, @NonNull ImageView ivSearch,
      @NonNull ConstraintLayout mClSearch, @NonNull ConstraintLayout mClTitle,
      @NonNull IconFontTextView mIconIsDesign, @NonNull IndexableLayout mIlBrand,
      @NonNull LinearLayout mLlEmpty, @NonNull LinearLayout mLlIsDesigner,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvIsDesignTitle,
      @NonNull TextView mTvMsg, @NonNull TextView mTvShopNameTitle, @NonNull TextView tvSearch,
      @NonNull View viewEditBg) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.mClSearch = mClSearch;
    this.mClTitle = mClTitle;
    this.mIconIsDesign = mIconIsDesign;
    this.mIlBrand = mIlBrand;
    this.mLlEmpty = mLlEmpty;
    this.mLlIsDesigner = mLlIsDesigner;
    this.mTvBack = mTvBack;
    this.mTvIsDesignTitle = mTvIsDesignTitle;
    this.mTvMsg = mTvMsg;
    this.mTvShopNameTitle = mTvShopNameTitle;
    this.tvSearch = tvSearch;
    this.viewEditBg = viewEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is created without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because the inflater would otherwise return the parent rather
    // than the new root; passing the parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.fragment_filter_brand, parent, false);
    // Manual attachment happens only after inflation succeeds; bind still runs on the new root,
    // not on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBrandBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit: each null check breaks out to the code below
    // it, and id then holds the id of the view that was missing.
    missingId: {
      // Lookups run in field order, so if both etSearch and ivSearch were absent only etSearch
      // would be reported.
      id = R.id.etSearch;
      CloseEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mClSearch;
      ConstraintLayout mClSearch = ViewBindings.findChildViewById(rootView, id);
      if (mClSearch == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIconIsDesign;
      IconFontTextView mIconIsDesign = ViewBindings.findChildViewById(rootView, id);
      if (mIconIsDesign == null) {
        break missingId;
      }

      id = R.id.mIlBrand;
      IndexableLayout mIlBrand = ViewBindings.findChildViewById(rootView, id);
      if (mIlBrand == null) {
        break missingId;
      }

      id = R.id.mLlEmpty;
      LinearLayout mLlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mLlEmpty == null) {
        break missingId;
      }

      id = R.id.mLlIsDesigner;
      LinearLayout mLlIsDesigner = ViewBindings.findChildViewById(rootView, id);
      if (mLlIsDesigner == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvIsDesignTitle;
      TextView mTvIsDesignTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvIsDesignTitle == null) {
        break missingId;
      }

      id = R.id.mTvMsg;
      TextView mTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (mTvMsg == null) {
        break missingId;
      }

      id = R.id.mTvShopNameTitle;
      TextView mTvShopNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopNameTitle == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewEditBg;
      View viewEditBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast of rootView happens here,
      // after the searches.
      return new FragmentFilterBrandBinding((ConstraintLayout) rootView, etSearch, ivSearch,
          mClSearch, mClTitle, mIconIsDesign, mIlBrand, mLlEmpty, mLlIsDesigner, mTvBack,
          mTvIsDesignTitle, mTvMsg, mTvShopNameTitle, tvSearch, viewEditBg);
    }
    // The numeric id is converted to its resource name so the message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
