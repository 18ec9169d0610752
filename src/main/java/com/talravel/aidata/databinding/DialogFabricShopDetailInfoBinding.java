/*
 * Binds the dialog_fabric_shop_detail_info layout to typed references for its close icon, title,
 * list, scroll view and container views. Both inflate overloads end in bind, which looks up each
 * required child by id and either returns a binding holding all of them or throws, so a returned
 * binding never has a null field. The object keeps only these final references and no other state.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogFabricShopDetailInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final IconFontTextView iconClose;

  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView topNsv;

  @NonNull
  public final TextView tvTitle;

  private DialogFabricShopDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull IconFontTextView iconClose,
      @NonNull ConstraintLayout mClRoot, @NonNull RecyclerView rvList,
      @NonNull NestedScrollView topNsv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl = cl;
    this.iconClose = iconClose;
    this.mClRoot = mClRoot;
    this.rvList = rvList;
    this.topNsv = topNsv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFabricShopDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFabricShopDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on: parent only supplies layout params here, and addView below
    // does the attaching, so a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fabric_shop_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFabricShopDetailInfoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cl;
      // findChildViewById searches below the root; on null the break leaves the block with id
      // still R.id.cl, and the code after it reports that id.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iconClose;
      IconFontTextView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // mClRoot is the root itself, the same object getRoot returns, so it is cast rather than
      // found; a root of another class fails with ClassCastException.
      ConstraintLayout mClRoot = (ConstraintLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.topNsv;
      NestedScrollView topNsv = ViewBindings.findChildViewById(rootView, id);
      if (topNsv == null) {
        break missingId;
      }

      // This id comes from the com.talravel.aidata.common R class rather than this package's R.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFabricShopDetailInfoBinding((ConstraintLayout) rootView, cl, iconClose,
          mClRoot, rvList, topNsv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
