/*
 * Binds the fragment_blogger_posts_search layout, whose root is a ConstraintLayout holding one
 * required RecyclerView. inflate builds the view tree, and bind looks up the list and throws if it
 * is absent; the private constructor then stores both references.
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

public final class FragmentBloggerPostsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvList;

  private FragmentBloggerPostsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloggerPostsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloggerPostsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; the view is added
    // next, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blogger_posts_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloggerPostsSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a root of another type fails with
      // ClassCastException only once mRvList has been found.
      return new FragmentBloggerPostsSearchBinding((ConstraintLayout) rootView, mRvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
