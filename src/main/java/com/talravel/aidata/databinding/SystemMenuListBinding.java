package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SquareView;

public final class SystemMenuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPopupMenu;

  @NonNull
  public final LinearLayout llListContainer;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final SquareView svUp;

  private SystemMenuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPopupMenu, @NonNull LinearLayout llListContainer,
      @NonNull ConstraintLayout mCl, @NonNull LinearLayout mLlContent,
      @NonNull RecyclerView mRvList, @NonNull SquareView svUp) {
    this.rootView = rootView;
    this.clPopupMenu = clPopupMenu;
    this.llListContainer = llListContainer;
    this.mCl = mCl;
    this.mLlContent = mLlContent;
    this.mRvList = mRvList;
    this.svUp = svUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.system_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMenuListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.clPopupMenu;
      ConstraintLayout clPopupMenu = ViewBindings.findChildViewById(rootView, id);
      if (clPopupMenu == null) {
        break missingId;
      }

      id = R.id.llListContainer;
      LinearLayout llListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llListContainer == null) {
        break missingId;
      }

      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.svUp;
      SquareView svUp = ViewBindings.findChildViewById(rootView, id);
      if (svUp == null) {
        break missingId;
      }

      return new SystemMenuListBinding((ConstraintLayout) rootView, clPopupMenu, llListContainer,
          mCl, mLlContent, mRvList, svUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
