/*
 * Binds the dialog_bottom_attr_extra_info layout, a LinearLayout root holding an IconFontTextView
 * and a RecyclerView. Either inflate method builds the tree and passes it to bind. bind finds
 * iconClose and then mRvList, and returns a binding only when both exist. Otherwise it throws with
 * the first missing id's resource name.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogBottomAttrExtraInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as IconFontTextView, so the view found under R.id.iconClose must be that class
   * or a subclass of it, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final IconFontTextView iconClose;

  @NonNull
  public final RecyclerView mRvList;

  private DialogBottomAttrExtraInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView iconClose, @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAttrExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAttrExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens only through the addView below
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_attr_extra_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAttrExtraInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If iconClose is missing, the break leaves id at
    // R.id.iconClose, and mRvList is not checked.
    missingId: {
      id = R.id.iconClose;
      IconFontTextView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException even though both children were found.
      return new DialogBottomAttrExtraInfoBinding((LinearLayout) rootView, iconClose, mRvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
