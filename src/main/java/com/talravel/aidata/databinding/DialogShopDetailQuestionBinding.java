/*
 * Binds the dialog_shop_detail_question layout, whose root is a LinearLayout, to typed fields for
 * a MaxHeightRecyclerView and a title TextView. Both inflate overloads inflate the layout and pass
 * the root to bind. In bind, mLl is the root itself, cast to LinearLayout rather than found by id.
 * The other two children are found by id, and a missing one ends in a NullPointerException naming
 * its id.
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
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;

public final class DialogShopDetailQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final MaxHeightRecyclerView mRvList;

  @NonNull
  public final TextView mTvTitle;

  /**
   * mLl and rootView receive the same LinearLayout object from bind.
   */
  private DialogShopDetailQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLl,
      @NonNull MaxHeightRecyclerView mRvList, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mLl = mLl;
    this.mRvList = mRvList;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopDetailQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopDetailQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. Only the explicit addView attaches the root, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shop_detail_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopDetailQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout ll = (LinearLayout) rootView;

      // Only these two children need a search. If mRvList is absent, the break leaves id at
      // R.id.mRvList and mTvTitle is never looked up.
      id = R.id.mRvList;
      MaxHeightRecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as mLl.
      return new DialogShopDetailQuestionBinding((LinearLayout) rootView, ll, mRvList, mTvTitle);
    }
    // getResourceName yields the missing view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
