/*
 * Holds typed references to the views of the fragment_blogger_post layout, so callers need no
 * repeated id lookups. Both inflate overloads build the view tree and hand it to bind. bind finds
 * each required child by id in a fixed order and throws at the first one that is absent; otherwise
 * it passes every view to the private constructor. The fields are final and set once, so a binding
 * always describes one view tree, and callers display getRoot.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentBloggerPostBinding implements ViewBinding {
  /**
   * The layout's outermost view; it is the same object as flRoot, since bind takes both from the
   * one root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flRoot;

  /**
   * A ConstraintLayout helper: setting its visibility applies that visibility to the views it
   * references, rather than to children of its own.
   */
  @NonNull
  public final Group groupSwitch;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final IconFontTextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final IconFontTextView mTvDown;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final IconFontTextView mTvSortDown;

  @NonNull
  public final TextView mTvSortTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mVChoose;

  @NonNull
  public final View mViewSearch;

  @NonNull
  public final View mViewSort;

  @NonNull
  public final View mViewSwitch;

  @NonNull
  public final View mViewTitle;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvSwitchLabel;

  private FragmentBloggerPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flRoot, @NonNull Group groupSwitch, @NonNull ImageView mIvSearch,
      @NonNull RecyclerView mRvList, @NonNull ImageView mSwitch,
      @NonNull IconFontTextView mTvChoose, @NonNull TextView mTvChooseNum,
      @NonNull IconFontTextView mTvDown, @NonNull TextView mTvSearch,
      @NonNull IconFontTextView mTvSortDown, @NonNull TextView mTvSortTitle,
      @NonNull TextView mTvTitle, @NonNull View mVChoose, @NonNull View mViewSearch,
      @NonNull View mViewSort, @NonNull View mViewSwitch, @NonNull View mViewTitle,
      @NonNull TextView tvChoose, @NonNull TextView tvSwitchLabel) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.groupSwitch = groupSwitch;
    this.mIvSearch = mIvSearch;
    this.mRvList = mRvList;
    this.mSwitch = mSwitch;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvDown = mTvDown;
    this.mTvSearch = mTvSearch;
    this.mTvSortDown = mTvSortDown;
    this.mTvSortTitle = mTvSortTitle;
    this.mTvTitle = mTvTitle;
    this.mVChoose = mVChoose;
    this.mViewSearch = mViewSearch;
    this.mViewSort = mViewSort;
    this.mViewSwitch = mViewSwitch;
    this.mViewTitle = mViewTitle;
    this.tvChoose = tvChoose;
    this.tvSwitchLabel = tvSwitchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static FragmentBloggerPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloggerPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent supplies layout params
    // but does not receive the view yet; the view is added just below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_blogger_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloggerPostBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it; reaching
    // the return means every lookup succeeded.
    missingId: {
      // The root itself serves as flRoot, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any lookup runs.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.groupSwitch;
      // findChildViewById searches the views below the root and casts to the declared type, so a
      // view with this id but another class throws ClassCastException instead of giving null.
      Group groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      ImageView mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      // Uses the id from the com.talravel.filter_ease R class, as mTvChooseNum does below, so the
      // layout must carry a view under that package's id.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      IconFontTextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvDown;
      IconFontTextView mTvDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvDown == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvSortDown;
      IconFontTextView mTvSortDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvSortDown == null) {
        break missingId;
      }

      id = R.id.mTvSortTitle;
      TextView mTvSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSortTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mVChoose;
      View mVChoose = ViewBindings.findChildViewById(rootView, id);
      if (mVChoose == null) {
        break missingId;
      }

      id = R.id.mViewSearch;
      View mViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSearch == null) {
        break missingId;
      }

      id = R.id.mViewSort;
      View mViewSort = ViewBindings.findChildViewById(rootView, id);
      if (mViewSort == null) {
        break missingId;
      }

      id = R.id.mViewSwitch;
      View mViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSwitch == null) {
        break missingId;
      }

      id = R.id.mViewTitle;
      View mViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mViewTitle == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvSwitchLabel;
      TextView tvSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLabel == null) {
        break missingId;
      }

      // Lookups run in the order above, so when several views are absent only the first is
      // reported; adding a view needs its own lookup here and a matching constructor argument.
      return new FragmentBloggerPostBinding((ConstraintLayout) rootView, flRoot, groupSwitch,
          mIvSearch, mRvList, mSwitch, mTvChoose, mTvChooseNum, mTvDown, mTvSearch, mTvSortDown,
          mTvSortTitle, mTvTitle, mVChoose, mViewSearch, mViewSort, mViewSwitch, mViewTitle,
          tvChoose, tvSwitchLabel);
    }
    // id still holds the value set just before the failed lookup: if groupSwitch is found but
    // mIvSearch is not, id equals R.id.mIvSearch, and getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a complete binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
