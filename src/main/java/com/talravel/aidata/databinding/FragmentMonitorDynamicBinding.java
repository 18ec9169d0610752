/*
 * Binds the fragment_monitor_dynamic layout, whose root is a FrameLayout, to typed fields for a
 * content container, an included empty-state layout, a list, an icon and a text view. inflate
 * creates the view tree and passes its root to bind. bind resolves the five required ids in order
 * and stops at the first missing one, throwing a NullPointerException that names it. Otherwise it
 * builds the binding through the private constructor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentMonitorDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mClContent;

  /**
   * This field holds the binding of the included empty-state layout rather than a view, and its
   * root is the view found under m_empty_view.
   */
  @NonNull
  public final LayoutBaseEmptyBinding mEmptyView;

  @NonNull
  public final IconFontTextView mIconAllNext;

  @NonNull
  public final RecyclerView mRvListMonitorInfo;

  @NonNull
  public final TextView mTvAll;

  private FragmentMonitorDynamicBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mClContent, @NonNull LayoutBaseEmptyBinding mEmptyView,
      @NonNull IconFontTextView mIconAllNext, @NonNull RecyclerView mRvListMonitorInfo,
      @NonNull TextView mTvAll) {
    this.rootView = rootView;
    this.mClContent = mClContent;
    this.mEmptyView = mEmptyView;
    this.mIconAllNext = mIconAllNext;
    this.mRvListMonitorInfo = mRvListMonitorInfo;
    this.mTvAll = mTvAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout root itself. The parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_monitor_dynamic, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorDynamicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this block with id set to the lookup that failed, skipping the return and
    // reaching the throw below. For example, a missing mRvListMonitorInfo means mTvAll is never
    // looked up.
    missingId: {
      id = R.id.m_cl_content;
      ConstraintLayout mClContent = ViewBindings.findChildViewById(rootView, id);
      if (mClContent == null) {
        break missingId;
      }

      id = R.id.m_empty_view;
      View mEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyView == null) {
        break missingId;
      }
      // An exception from the nested bind propagates from this call rather than through the
      // missingId path.
      LayoutBaseEmptyBinding binding_mEmptyView = LayoutBaseEmptyBinding.bind(mEmptyView);

      id = R.id.mIconAllNext;
      IconFontTextView mIconAllNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconAllNext == null) {
        break missingId;
      }

      id = R.id.mRvListMonitorInfo;
      RecyclerView mRvListMonitorInfo = ViewBindings.findChildViewById(rootView, id);
      if (mRvListMonitorInfo == null) {
        break missingId;
      }

      id = R.id.mTvAll;
      TextView mTvAll = ViewBindings.findChildViewById(rootView, id);
      if (mTvAll == null) {
        break missingId;
      }

      // This line is reached only when all five lookups found a view. The cast throws a
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentMonitorDynamicBinding((FrameLayout) rootView, mClContent,
          binding_mEmptyView, mIconAllNext, mRvListMonitorInfo, mTvAll);
    }
    // The resource name, not the raw integer id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
