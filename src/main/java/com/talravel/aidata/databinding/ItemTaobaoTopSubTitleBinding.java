/*
 * Wraps the item_taobao_top_sub_title layout, whose root is a single TextView. inflate builds it
 * and bind casts that root, which then serves both as getRoot and as mTvSubTitle.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ItemTaobaoTopSubTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, since the layout has no children to look up.
   */
  @NonNull
  public final TextView mTvSubTitle;

  private ItemTaobaoTopSubTitleBinding(@NonNull TextView rootView, @NonNull TextView mTvSubTitle) {
    this.rootView = rootView;
    this.mTvSubTitle = mTvSubTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaobaoTopSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaobaoTopSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_taobao_top_sub_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaobaoTopSubTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that isn't a TextView throws ClassCastException here; no id lookup is needed because
    // the root is the subtitle view.
    TextView textView = (TextView) rootView;

    return new ItemTaobaoTopSubTitleBinding((TextView) rootView, textView);
  }
}
