/*
 * Binds a list row: a LinearLayout root also exposed as mLl, an IconFontTextView mIconExpandDown
 * and a TextView tvContent. inflate loads the row and passes its root to bind, which checks both
 * children and returns a holder whose fields are all non-null.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemPopTaobaoPublishTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontTextView mIconExpandDown;

  /**
   * Same object as the root view, not a separate child layout.
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView tvContent;

  private ItemPopTaobaoPublishTimeBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView mIconExpandDown, @NonNull LinearLayout mLl,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.mIconExpandDown = mIconExpandDown;
    this.mLl = mLl;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopTaobaoPublishTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopTaobaoPublishTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. When attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.item_pop_taobao_publish_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopTaobaoPublishTimeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported below.
    int id;
    missingId: {
      // The icon is looked up before the root is cast, so a missing icon is reported even when the
      // root is not a LinearLayout.
      id = R.id.mIconExpandDown;
      IconFontTextView mIconExpandDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconExpandDown == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this is reached only after
      // the icon was found.
      LinearLayout rootView_ = (LinearLayout) rootView;
      LinearLayout mLl = (LinearLayout) rootView;

      // If tvContent is missing, id now holds R.id.tvContent, and that name is reported.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemPopTaobaoPublishTimeBinding(rootView_, mIconExpandDown, mLl, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
