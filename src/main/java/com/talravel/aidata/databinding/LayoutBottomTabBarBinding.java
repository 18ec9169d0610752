/*
 * Binds the layout_bottom_tab_bar layout, which has a LinearLayout root and one required
 * ImageView. inflate creates the tree and passes its root to bind. bind returns a binding when the
 * image is found and throws naming its ID otherwise.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutBottomTabBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvIcon;

  private LayoutBottomTabBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvIcon) {
    this.rootView = rootView;
    this.mIvIcon = mIvIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects; the parent, if any, only
    // sets LayoutParams, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTabBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing image is the only way bind reaches the exception
      // below. The root is cast to LinearLayout only on success.
      id = R.id.mIvIcon;
      ImageView mIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvIcon == null) {
        break missingId;
      }

      return new LayoutBottomTabBarBinding((LinearLayout) rootView, mIvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
