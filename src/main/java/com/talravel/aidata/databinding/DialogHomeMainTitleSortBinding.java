/*
 * Binds the dialog_home_main_title_sort layout, whose LinearLayout root holds a sort list, an
 * unused list with its title, and a finish button. bind uses the root for mLlRoot and finds four
 * children in order, throwing on the first absent one; inflate creates the tree and calls bind.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogHomeMainTitleSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, identical to the object getRoot() returns.
   */
  @NonNull
  public final LinearLayout mLlRoot;

  @NonNull
  public final RecyclerView mRvSortList;

  @NonNull
  public final RecyclerView mRvUnusedList;

  @NonNull
  public final TextView mTvFinish;

  @NonNull
  public final TextView mTvUnusedTitle;

  private DialogHomeMainTitleSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLlRoot, @NonNull RecyclerView mRvSortList,
      @NonNull RecyclerView mRvUnusedList, @NonNull TextView mTvFinish,
      @NonNull TextView mTvUnusedTitle) {
    this.rootView = rootView;
    this.mLlRoot = mLlRoot;
    this.mRvSortList = mRvSortList;
    this.mRvUnusedList = mRvUnusedList;
    this.mTvFinish = mTvFinish;
    this.mTvUnusedTitle = mTvUnusedTitle;
  }

  /**
   * Returns LinearLayout, narrowing ViewBinding.getRoot()'s View return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeMainTitleSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeMainTitleSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only informs layout params here; the root is attached by the addView
    // call below, never by the inflater.
    View root = inflater.inflate(R.layout.dialog_home_main_title_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeMainTitleSortBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast replaces a lookup for the root; a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      LinearLayout mLlRoot = (LinearLayout) rootView;

      id = R.id.mRvSortList;
      RecyclerView mRvSortList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSortList == null) {
        break missingId;
      }

      // Reached only if mRvSortList was found; if this list is absent, the break leaves id as
      // R.id.mRvUnusedList for the error message.
      id = R.id.mRvUnusedList;
      RecyclerView mRvUnusedList = ViewBindings.findChildViewById(rootView, id);
      if (mRvUnusedList == null) {
        break missingId;
      }

      id = R.id.mTvFinish;
      TextView mTvFinish = ViewBindings.findChildViewById(rootView, id);
      if (mTvFinish == null) {
        break missingId;
      }

      id = R.id.mTvUnusedTitle;
      TextView mTvUnusedTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvUnusedTitle == null) {
        break missingId;
      }

      return new DialogHomeMainTitleSortBinding((LinearLayout) rootView, mLlRoot, mRvSortList,
          mRvUnusedList, mTvFinish, mTvUnusedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
