/*
 * Holds typed references to the views of the fragment_topic_detail layout: a ConstraintLayout root
 * and nineteen required child views. Both inflate overloads inflate the layout and pass its root
 * to bind. bind resolves each child by id in a fixed order and either throws for the first one
 * absent or builds the binding through the private constructor. The binding holds no state besides
 * these final view references.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.FilterView;

public final class FragmentTopicDetailBinding implements ViewBinding {
  /**
   * Private, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group helper. Visibility set on it is applied to the views it references,
   * so hiding it hides those views together.
   */
  @NonNull
  public final Group groupSwitch;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClBar;

  @NonNull
  public final FilterView mFilterView;

  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final IconFontTextView mIvMenu;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCategoryTitle;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvSubscribe;

  @NonNull
  public final TextView mTvTopicName;

  @NonNull
  public final TextView mTvTopicUpdateMessage;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final View mViewSwitch;

  @NonNull
  public final LinearLayout mllSubscribe;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvSwitchLabel;

  /**
   * bind must pass arguments in this exact order. Six parameters are TextView and several others
   * share a type, so a swapped pair would still compile and bind the wrong view to a field.
   */
  private FragmentTopicDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupSwitch,
      @NonNull AppBarLayout mAbl, @NonNull ConstraintLayout mClBar, @NonNull FilterView mFilterView,
      @NonNull IconFontTextView mIconRank, @NonNull IconFontTextView mIvMenu,
      @NonNull RecyclerView mRvList, @NonNull ImageView mSwitch, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvCategoryTitle, @NonNull TextView mTvRank, @NonNull TextView mTvSubscribe,
      @NonNull TextView mTvTopicName, @NonNull TextView mTvTopicUpdateMessage,
      @NonNull View mViewPadding, @NonNull View mViewSwitch, @NonNull LinearLayout mllSubscribe,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvSwitchLabel) {
    this.rootView = rootView;
    this.groupSwitch = groupSwitch;
    this.mAbl = mAbl;
    this.mClBar = mClBar;
    this.mFilterView = mFilterView;
    this.mIconRank = mIconRank;
    this.mIvMenu = mIvMenu;
    this.mRvList = mRvList;
    this.mSwitch = mSwitch;
    this.mTvBack = mTvBack;
    this.mTvCategoryTitle = mTvCategoryTitle;
    this.mTvRank = mTvRank;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvTopicName = mTvTopicName;
    this.mTvTopicUpdateMessage = mTvTopicUpdateMessage;
    this.mViewPadding = mViewPadding;
    this.mViewSwitch = mViewSwitch;
    this.mllSubscribe = mllSubscribe;
    this.toolbar = toolbar;
    this.tvSwitchLabel = tvSwitchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. parent is used only to build
    // layout params, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_topic_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one leaves the block with its id.
    int id;
    // Leaving the block by break is the only way to reach the error path after it; a full match
    // returns from inside.
    missingId: {
      // Each lookup first stores its id, so after a break id names the view that was not found.
      id = R.id.groupSwitch;
      // The generic result is cast to Group on assignment. A view that has this id but is of
      // another class throws ClassCastException rather than reporting a missing view.
      Group groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClBar;
      ConstraintLayout mClBar = ViewBindings.findChildViewById(rootView, id);
      if (mClBar == null) {
        break missingId;
      }

      id = R.id.mFilterView;
      FilterView mFilterView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterView == null) {
        break missingId;
      }

      id = R.id.mIconRank;
      IconFontTextView mIconRank = ViewBindings.findChildViewById(rootView, id);
      if (mIconRank == null) {
        break missingId;
      }

      id = R.id.mIvMenu;
      IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIvMenu == null) {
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

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvCategoryTitle;
      TextView mTvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      TextView mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mTvTopicName;
      TextView mTvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopicName == null) {
        break missingId;
      }

      id = R.id.mTvTopicUpdateMessage;
      TextView mTvTopicUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopicUpdateMessage == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      id = R.id.mViewSwitch;
      View mViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSwitch == null) {
        break missingId;
      }

      id = R.id.mllSubscribe;
      LinearLayout mllSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mllSubscribe == null) {
        break missingId;
      }

      // Resolved through com.talravel.filter_ease's R class, unlike the other ids. If that id is
      // renamed there, this line fails to compile.
      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSwitchLabel;
      TextView tvSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLabel == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed, so a root of another type fails
      // here with ClassCastException.
      return new FragmentTopicDetailBinding((ConstraintLayout) rootView, groupSwitch, mAbl, mClBar,
          mFilterView, mIconRank, mIvMenu, mRvList, mSwitch, mTvBack, mTvCategoryTitle, mTvRank,
          mTvSubscribe, mTvTopicName, mTvTopicUpdateMessage, mViewPadding, mViewSwitch,
          mllSubscribe, toolbar, tvSwitchLabel);
    }
    // The checks run in field order, so if several views are absent only the first is reported.
    // The name has the form package:type/entry, for example com.talravel.aidata:id/mAbl.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and inflate never return a binding with null fields.
    // getResourceName itself throws Resources.NotFoundException if id is not a known resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
