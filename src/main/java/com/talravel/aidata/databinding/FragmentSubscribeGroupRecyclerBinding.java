/*
 * Binds the fragment_subscribe_group_recycler layout to typed view references. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up a RecyclerView, an
 * IconFontTextView and a TextView by id and keeps them with the FrameLayout root in a new instance
 * whose fields are final. Callers can also inflate the layout themselves and call bind directly.
 * Both routes throw when a required view is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentSubscribeGroupRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvChoose;

  @NonNull
  public final TextView tvChoose;

  private FragmentSubscribeGroupRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mRvList, @NonNull IconFontTextView mTvChoose,
      @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.mRvList = mRvList;
    this.mTvChoose = mTvChoose;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout params. Attaching,
    // when requested, happens through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_subscribe_group_recycler, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeGroupRecyclerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break out of the labeled block leaves it holding
    // the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // This id comes from com.talravel.filter_ease.R, not this package's R.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      IconFontTextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentSubscribeGroupRecyclerBinding((FrameLayout) rootView, mRvList, mTvChoose,
          tvChoose);
    }
    // getResourceName turns the int id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
