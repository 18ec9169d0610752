/*
 * Binds the item_group_manage layout into typed references for its menu icon and six text views.
 * The ConstraintLayout root is kept under two names, rootView and mClRoot. inflate builds the
 * layout from resources and hands the root to bind, which resolves each child by ID in declaration
 * order. A missing child ends binding at once with a NullPointerException carrying that child's
 * resource name, so a returned binding never holds a null view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemGroupManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final TextView mTvCreateAt;

  @NonNull
  public final TextView mTvCreateDate;

  @NonNull
  public final TextView mTvCreaterName;

  @NonNull
  public final TextView mTvGroupDetail;

  @NonNull
  public final TextView mTvGroupName;

  @NonNull
  public final TextView mTvSign;

  /**
   * Parameter order must match the argument order in bind, because several parameters share the
   * TextView type and a swap would still compile.
   */
  private ItemGroupManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClRoot, @NonNull IconFontTextView mIconMenu,
      @NonNull TextView mTvCreateAt, @NonNull TextView mTvCreateDate,
      @NonNull TextView mTvCreaterName, @NonNull TextView mTvGroupDetail,
      @NonNull TextView mTvGroupName, @NonNull TextView mTvSign) {
    this.rootView = rootView;
    this.mClRoot = mClRoot;
    this.mIconMenu = mIconMenu;
    this.mTvCreateAt = mTvCreateAt;
    this.mTvCreateDate = mTvCreateDate;
    this.mTvCreaterName = mTvCreaterName;
    this.mTvGroupDetail = mTvGroupDetail;
    this.mTvGroupName = mTvGroupName;
    this.mTvSign = mTvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, which is what
    // bind requires. addView then attaches it when asked, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_group_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManageBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every break, so it is always set when read after the block, even
    // though the first statement inside does not touch it.
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup runs.
      ConstraintLayout mClRoot = (ConstraintLayout) rootView;

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mTvCreateAt;
      TextView mTvCreateAt = ViewBindings.findChildViewById(rootView, id);
      if (mTvCreateAt == null) {
        break missingId;
      }

      id = R.id.mTvCreateDate;
      TextView mTvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvCreateDate == null) {
        break missingId;
      }

      id = R.id.mTvCreaterName;
      TextView mTvCreaterName = ViewBindings.findChildViewById(rootView, id);
      if (mTvCreaterName == null) {
        break missingId;
      }

      id = R.id.mTvGroupDetail;
      TextView mTvGroupDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvGroupDetail == null) {
        break missingId;
      }

      id = R.id.mTvGroupName;
      TextView mTvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (mTvGroupName == null) {
        break missingId;
      }

      // Last required view: if all six earlier lookups pass but this one fails, the message names
      // R.id.mTvSign.
      id = R.id.mTvSign;
      TextView mTvSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvSign == null) {
        break missingId;
      }

      return new ItemGroupManageBinding((ConstraintLayout) rootView, mClRoot, mIconMenu, mTvCreateAt,
          mTvCreateDate, mTvCreaterName, mTvGroupDetail, mTvGroupName, mTvSign);
    }
    // getResourceName maps the stored integer to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
