/*
 * Binds a ConstraintLayout-rooted layout containing a single RecyclerView. Inflation and binding
 * share one path: inflate creates the tree and calls bind, which looks the list up by id and
 * returns a binding or throws a NullPointerException naming the id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutCompilationAlbumFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once built, because bind exits before the constructor when this lookup fails.
   */
  @NonNull
  public final RecyclerView mRvRank;

  private LayoutCompilationAlbumFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvRank) {
    this.rootView = rootView;
    this.mRvRank = mRvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompilationAlbumFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompilationAlbumFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation, and attaching is a separate step
    // below.
    View root = inflater.inflate(R.layout.layout_compilation_album_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompilationAlbumFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView mRvRank = ViewBindings.findChildViewById(rootView, R.id.mRvRank);
      // A null result means no view with this id was found under the root.
      if (mRvRank == null) {
        id = R.id.mRvRank;
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutCompilationAlbumFilterBinding((ConstraintLayout) rootView, mRvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
