/*
 * Binds the fragment_search_recycler layout to typed fields. inflate builds the view tree and then
 * hands it to bind. bind finds the five required children under the FrameLayout root and passes
 * them to the private constructor. Any binding that is returned has every field set; otherwise a
 * NullPointerException names the first id that could not be found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentSearchRecyclerBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton mRbDef;

  @NonNull
  public final RadioButton mRbFans;

  @NonNull
  public final RadioButton mRbSale;

  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final RecyclerView rvSearch;

  private FragmentSearchRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton mRbDef, @NonNull RadioButton mRbFans, @NonNull RadioButton mRbSale,
      @NonNull RadioGroup mRgRank, @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.mRbDef = mRbDef;
    this.mRbFans = mRbFans;
    this.mRbSale = mRbSale;
    this.mRgRank = mRgRank;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are resolved against it, and attaching is left to
    // the next step. This means attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // findChildViewById searches rootView's children, not rootView itself, and returns null when
    // rootView is not a ViewGroup.
    missingId: {
      id = R.id.mRbDef;
      RadioButton mRbDef = ViewBindings.findChildViewById(rootView, id);
      if (mRbDef == null) {
        break missingId;
      }

      id = R.id.mRbFans;
      RadioButton mRbFans = ViewBindings.findChildViewById(rootView, id);
      if (mRbFans == null) {
        break missingId;
      }

      id = R.id.mRbSale;
      RadioButton mRbSale = ViewBindings.findChildViewById(rootView, id);
      if (mRbSale == null) {
        break missingId;
      }

      id = R.id.mRgRank;
      RadioGroup mRgRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgRank == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // The cast runs only after all five lookups pass, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentSearchRecyclerBinding((FrameLayout) rootView, mRbDef, mRbFans, mRbSale,
          mRgRank, rvSearch);
    }
    // This is reached only by a break, so id still holds the lookup that failed. For example, if
    // mRbDef is found but mRbFans is absent, id is R.id.mRbFans and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
