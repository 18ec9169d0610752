/*
 * Binds the header_zk_search_topic layout, a ConstraintLayout root with a single required
 * TextView, mTvTotalNum. inflate delegates to bind, which looks up that one child and throws
 * naming its id if it is absent.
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

public final class HeaderZkSearchTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvTotalNum;

  private HeaderZkSearchTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvTotalNum) {
    this.rootView = rootView;
    this.mTvTotalNum = mTvTotalNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderZkSearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderZkSearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_zk_search_topic, parent, false);
    // Setting attachToParent to true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderZkSearchTopicBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means mTvTotalNum was not found, so the thrown
    // message always names that id.
    missingId: {
      id = R.id.mTvTotalNum;
      TextView mTvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotalNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new HeaderZkSearchTopicBinding((ConstraintLayout) rootView, mTvTotalNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
