/*
 * Binds the fragment_home_picture layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView. Only mRvList is looked up by id; mSrlList is the root itself, so it and getRoot()
 * return the same object.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talravel.aidata.R;

public final class FragmentHomePictureBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final SmartRefreshLayout mSrlList;

  private FragmentHomePictureBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView mRvList, @NonNull SmartRefreshLayout mSrlList) {
    this.rootView = rootView;
    this.mRvList = mRvList;
    this.mSrlList = mSrlList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with false so that the layout root, not the parent, is returned to bind; a true
   * attachToParent requires a non-null parent.
   */
  @NonNull
  public static FragmentHomePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one id can fail here, so when the block is left by break, id always holds R.id.mRvList.
    missingId: {
      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // The refresh layout is not looked up; the root is cast directly, so a root of another type
      // throws a ClassCastException rather than reaching the missing-id path.
      SmartRefreshLayout mSrlList = (SmartRefreshLayout) rootView;

      return new FragmentHomePictureBinding((SmartRefreshLayout) rootView, mRvList, mSrlList);
    }
    // Reached only when mRvList is absent; the resource name turns its id into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
