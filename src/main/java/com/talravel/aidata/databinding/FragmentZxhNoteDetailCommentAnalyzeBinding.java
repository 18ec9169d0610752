/*
 * Binds the fragment_zxh_note_detail_comment_analyze layout, whose FrameLayout root holds two
 * required descendants: a NestedScrollView and a NestedScrolledLinearLayout. Both inflate
 * overloads end in bind, which looks the two up in that order and builds the binding only if both
 * exist. Otherwise it throws a NullPointerException naming the first id that is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

public final class FragmentZxhNoteDetailCommentAnalyzeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is typed NestedScrollView, so the view with this id in the layout must be of that
   * class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NestedScrollView mClNoMonitorView;

  @NonNull
  public final NestedScrolledLinearLayout mNestedScrolledLinearLayout;

  private FragmentZxhNoteDetailCommentAnalyzeBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView mClNoMonitorView,
      @NonNull NestedScrolledLinearLayout mNestedScrolledLinearLayout) {
    this.rootView = rootView;
    this.mClNoMonitorView = mClNoMonitorView;
    this.mNestedScrolledLinearLayout = mNestedScrolledLinearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhNoteDetailCommentAnalyzeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhNoteDetailCommentAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns this layout's root rather than the
    // parent. Attaching, if asked for, happens through addView below, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_zxh_note_detail_comment_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhNoteDetailCommentAnalyzeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If mClNoMonitorView is missing, the block exits before mNestedScrolledLinearLayout is
    // searched, so the message names only one id even when both are absent.
    missingId: {
      id = R.id.mClNoMonitorView;
      NestedScrollView mClNoMonitorView = ViewBindings.findChildViewById(rootView, id);
      if (mClNoMonitorView == null) {
        break missingId;
      }

      id = R.id.mNestedScrolledLinearLayout;
      NestedScrolledLinearLayout mNestedScrolledLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrolledLinearLayout == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. The cast happens only after both lookups succeed, so a
      // wrong root class surfaces as a ClassCastException rather than as a missing-view error.
      return new FragmentZxhNoteDetailCommentAnalyzeBinding((FrameLayout) rootView,
          mClNoMonitorView, mNestedScrolledLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
