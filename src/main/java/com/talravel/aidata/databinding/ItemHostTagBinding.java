/*
 * Gives typed access to the item_host_tag layout: two IconFontTextView views, an image, a title
 * text view and the LinearLayout root, which is exposed both as getRoot and as ll. The
 * one-argument inflate delegates to the three-argument one, which inflates the resource and hands
 * the root to bind. bind resolves the child ids in order, stops at the first that is absent and
 * throws with that id's resource name.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemHostTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontTextView icon;

  @NonNull
  public final IconFontTextView icon2;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvTitle;

  private ItemHostTagBinding(@NonNull LinearLayout rootView, @NonNull IconFontTextView icon,
      @NonNull IconFontTextView icon2, @NonNull ImageView ivSign, @NonNull LinearLayout ll,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.icon2 = icon2;
    this.ivSign = ivSign;
    this.ll = ll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_host_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostTagBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The id for icon comes from the androidx.media R class, not this module's, so the layout's
      // icon view must carry that id for the lookup to succeed.
      id = androidx.media.R.id.icon;
      IconFontTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon2;
      IconFontTextView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.ivSign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      // ll is the root itself, taken by cast because findChildViewById searches only the root's
      // descendants; this step cannot fail and leaves id unchanged.
      LinearLayout ll = (LinearLayout) rootView;

      // tvTitle's id comes from the common module's R class, so the layout must use that id on the
      // title view.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHostTagBinding((LinearLayout) rootView, icon, icon2, ivSign, ll, tvTitle);
    }
    // Because lookups run icon, icon2, ivSign, tvTitle, the message names the first of these that
    // is missing, even when several are.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
