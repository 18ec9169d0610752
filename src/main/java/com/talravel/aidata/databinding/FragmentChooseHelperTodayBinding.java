/*
 * Binds the twelve views of fragment_choose_helper_today to typed fields under a ConstraintLayout
 * root, mixing ids from this module with ids from other modules' resource classes. inflate creates
 * the tree and passes it to bind. bind resolves the views one at a time and either returns a fully
 * populated binding or throws an exception naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentChooseHelperTodayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClMessage;

  @NonNull
  public final ImageView mIvMessage;

  @NonNull
  public final ImageView mIvMessageEnd;

  @NonNull
  public final LinearLayout mLlStatus;

  @NonNull
  public final TextView mTvMessage;

  @NonNull
  public final View mViewMessageLine;

  @NonNull
  public final RecyclerView rvGoodsList;

  /**
   * Declared as ConstraintLayout, so the view carrying the toolbar id must be a ConstraintLayout
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Typed as the project's IconFontTextView; the view under tv_back must be that class for bind to
   * succeed.
   */
  @NonNull
  public final IconFontTextView tvBack;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so a binding exists only after bind has found all twelve views; the arguments are
   * positional and must match the order bind passes.
   */
  private FragmentChooseHelperTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClMessage, @NonNull ImageView mIvMessage,
      @NonNull ImageView mIvMessageEnd, @NonNull LinearLayout mLlStatus,
      @NonNull TextView mTvMessage, @NonNull View mViewMessageLine,
      @NonNull RecyclerView rvGoodsList, @NonNull ConstraintLayout toolbar,
      @NonNull IconFontTextView tvBack, @NonNull TextView tvCollect, @NonNull TextView tvTitle,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.mClMessage = mClMessage;
    this.mIvMessage = mIvMessage;
    this.mIvMessageEnd = mIvMessageEnd;
    this.mLlStatus = mLlStatus;
    this.mTvMessage = mTvMessage;
    this.mViewMessageLine = mViewMessageLine;
    this.rvGoodsList = rvGoodsList;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvCollect = tvCollect;
    this.tvTitle = tvTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseHelperTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseHelperTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params, while adding to
    // parent happens separately; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_helper_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseHelperTodayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break out of this block leaves id holding the view
    // that was missing; later views are not searched.
    missingId: {
      id = R.id.mClMessage;
      // findChildViewById searches the descendants of rootView and yields null when the id is
      // absent; a view of the wrong class under the id throws ClassCastException here rather than
      // breaking out.
      ConstraintLayout mClMessage = ViewBindings.findChildViewById(rootView, R.id.mClMessage);
      if (mClMessage == null) {
        break missingId;
      }

      id = R.id.mIvMessage;
      ImageView mIvMessage = ViewBindings.findChildViewById(rootView, R.id.mIvMessage);
      if (mIvMessage == null) {
        break missingId;
      }

      id = R.id.mIvMessageEnd;
      ImageView mIvMessageEnd = ViewBindings.findChildViewById(rootView, R.id.mIvMessageEnd);
      if (mIvMessageEnd == null) {
        break missingId;
      }

      id = R.id.mLlStatus;
      LinearLayout mLlStatus = ViewBindings.findChildViewById(rootView, R.id.mLlStatus);
      if (mLlStatus == null) {
        break missingId;
      }

      id = R.id.mTvMessage;
      TextView mTvMessage = ViewBindings.findChildViewById(rootView, R.id.mTvMessage);
      if (mTvMessage == null) {
        break missingId;
      }

      id = R.id.mViewMessageLine;
      View mViewMessageLine = ViewBindings.findChildViewById(rootView, R.id.mViewMessageLine);
      if (mViewMessageLine == null) {
        break missingId;
      }

      id = R.id.rvGoodsList;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, R.id.rvGoodsList);
      if (rvGoodsList == null) {
        break missingId;
      }

      // The toolbar and back-button ids belong to com.talravel.filter_ease.R, and the title id to
      // com.talravel.aidata.common.R. The layout must use those exact ids. id takes the same
      // module's constant, so getResourceName reports the name that was actually searched for.
      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView,
          com.talravel.filter_ease.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.tv_back;
      IconFontTextView tvBack = ViewBindings.findChildViewById(rootView,
          com.talravel.filter_ease.R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      // tvCollect and viewStatus use this module's R again, so only toolbar, tv_back and tv_title
      // depend on ids from the other modules.
      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, R.id.tvCollect);
      if (tvCollect == null) {
        break missingId;
      }

      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView,
          com.talravel.aidata.common.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, R.id.viewStatus);
      if (viewStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or supplied root is not a
      // ConstraintLayout.
      return new FragmentChooseHelperTodayBinding((ConstraintLayout) rootView, mClMessage,
          mIvMessage, mIvMessageEnd, mLlStatus, mTvMessage, mViewMessageLine, rvGoodsList, toolbar,
          tvBack, tvCollect, tvTitle, viewStatus);
    }
    // For example, a missing viewStatus leaves id at R.id.viewStatus, and the message ends with a
    // resource name of the form package:id/viewStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
