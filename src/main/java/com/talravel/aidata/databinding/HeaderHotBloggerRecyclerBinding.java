/*
 * Binds the header_hot_blogger_recycler layout to four typed child references plus its
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind resolves each id
 * under the root in a fixed order and either returns a complete holder or throws naming the first
 * id it could not find. Nothing is shared between instances or changed after construction.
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

public final class HeaderHotBloggerRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mTvBloggerChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvFliter;

  @NonNull
  public final TextView tvBloggerChoose;

  private HeaderHotBloggerRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mTvBloggerChoose, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvFliter, @NonNull TextView tvBloggerChoose) {
    this.rootView = rootView;
    this.mTvBloggerChoose = mTvBloggerChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvFliter = mTvFliter;
    this.tvBloggerChoose = tvBloggerChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHotBloggerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHotBloggerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with
    // parent.addView rather than by the inflater.
    View root = inflater.inflate(R.layout.header_hot_blogger_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHotBloggerRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mTvBloggerChoose;
      IconFontTextView mTvBloggerChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvBloggerChoose == null) {
        break missingId;
      }

      // This id is read from the filter_ease package's R class rather than this module's, so the
      // view in the layout must carry the id defined there; the other lookups here use the
      // module's own R.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvFliter;
      TextView mTvFliter = ViewBindings.findChildViewById(rootView, id);
      if (mTvFliter == null) {
        break missingId;
      }

      id = R.id.tvBloggerChoose;
      TextView tvBloggerChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvBloggerChoose == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast to ConstraintLayout here,
      // after the child checks.
      return new HeaderHotBloggerRecyclerBinding((ConstraintLayout) rootView, mTvBloggerChoose,
          mTvChooseNum, mTvFliter, tvBloggerChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
