/*
 * Binds the pack update tip card so callers reach its root card and four child views through typed
 * fields. Both inflate overloads build the view tree and pass it to bind. Bind looks up each
 * required child by id and throws if one is absent. Bind can also be called directly on a tree
 * inflated elsewhere.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.zyp.cardview.YcCardView;

public final class LayoutHomePackTipUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the root to YcCardView, so the layout's top element must be
   * that type or a ClassCastException follows.
   */
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final IconFontTextView itvAnnounce;

  @NonNull
  public final IconFontTextView itvNext;

  @NonNull
  public final TextView tvPackTitle;

  @NonNull
  public final TextView tvTime;

  private LayoutHomePackTipUpdateBinding(@NonNull YcCardView rootView,
      @NonNull IconFontTextView itvAnnounce, @NonNull IconFontTextView itvNext,
      @NonNull TextView tvPackTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itvAnnounce = itvAnnounce;
    this.itvNext = itvNext;
    this.tvPackTitle = tvPackTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePackTipUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePackTipUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params for the root.
    // Attaching happens in the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_pack_tip_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePackTipUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id naming the view that was
    // missing. For example, if itvNext is absent, id holds R.id.itvNext when control reaches the
    // message below.
    missingId: {
      id = R.id.itvAnnounce;
      IconFontTextView itvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (itvAnnounce == null) {
        break missingId;
      }

      id = R.id.itvNext;
      IconFontTextView itvNext = ViewBindings.findChildViewById(rootView, id);
      if (itvNext == null) {
        break missingId;
      }

      id = R.id.tvPackTitle;
      TextView tvPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutHomePackTipUpdateBinding((YcCardView) rootView, itvAnnounce, itvNext,
          tvPackTitle, tvTime);
    }
    // Turns the numeric id into its resource name so the exception text identifies the missing
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
