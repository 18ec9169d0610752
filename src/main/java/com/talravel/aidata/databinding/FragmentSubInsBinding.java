/*
 * Binds the views of the fragment_sub_ins layout to typed final fields, so callers reach each one
 * without searching by ID again. A caller either uses inflate, which inflates the layout and hands
 * the new root to bind, or calls bind directly on a view tree it already has. bind searches for
 * eighteen child IDs in a fixed order and stops at the first one that is absent, throwing an
 * exception that names it. Only when every view is found does the private constructor store them
 * all, and getRoot then returns the layout root, which must be a ConstraintLayout.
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

public final class FragmentSubInsBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot; it is the same view that
   * was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on holds the descendant whose resource ID has the same entry name
   * as the field; it is set once at construction, and bind never builds a binding with a null one,
   * so callers need no null checks.
   */
  @NonNull
  public final ConstraintLayout mClLabel;

  @NonNull
  public final Group mGroupSwitch;

  @NonNull
  public final IconFontTextView mIconChoose;

  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvRank;

  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final TextView mTvLibChooseNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvType;

  @NonNull
  public final IconFontTextView mTvTypeDown;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final View mViewShadow;

  @NonNull
  public final View mViewSwitch;

  @NonNull
  public final View mViewType;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvSwitchLabel;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * constructor only stores references and performs no lookup of its own.
   */
  private FragmentSubInsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClLabel, @NonNull Group mGroupSwitch,
      @NonNull IconFontTextView mIconChoose, @NonNull IconFontTextView mIconRank,
      @NonNull RecyclerView mRvList, @NonNull RecyclerView mRvRank, @NonNull ImageView mSwitch,
      @NonNull TextView mTvLibChooseNum, @NonNull TextView mTvRank, @NonNull TextView mTvType,
      @NonNull IconFontTextView mTvTypeDown, @NonNull View mViewChoose, @NonNull View mViewRank,
      @NonNull View mViewShadow, @NonNull View mViewSwitch, @NonNull View mViewType,
      @NonNull TextView tvChoose, @NonNull TextView tvSwitchLabel) {
    this.rootView = rootView;
    this.mClLabel = mClLabel;
    this.mGroupSwitch = mGroupSwitch;
    this.mIconChoose = mIconChoose;
    this.mIconRank = mIconRank;
    this.mRvList = mRvList;
    this.mRvRank = mRvRank;
    this.mSwitch = mSwitch;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvRank = mTvRank;
    this.mTvType = mTvType;
    this.mTvTypeDown = mTvTypeDown;
    this.mViewChoose = mViewChoose;
    this.mViewRank = mViewRank;
    this.mViewShadow = mViewShadow;
    this.mViewSwitch = mViewSwitch;
    this.mViewType = mViewType;
    this.tvChoose = tvChoose;
    this.tvSwitchLabel = tvSwitchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSubInsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies the layout params for the root; attachToParent decides whether
   * the root is also added to parent as a child.
   */
  @NonNull
  public static FragmentSubInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to build layout params and
    // returns the layout root itself rather than parent; attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_sub_ins, parent, false);
    // When attachToParent is true, addView is called on parent, so parent must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, so the lookups always
    // search this subtree.
    return bind(root);
  }

  /**
   * Searches rootView's descendants for all eighteen IDs and returns a binding that holds them, or
   * throws NullPointerException naming the first ID that was not found.
   */
  @NonNull
  public static FragmentSubInsBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it, which skips the
    // remaining searches and the return.
    missingId: {
      // Lookups run in this order, so when several views are missing the error reports the
      // earliest one; for example, with mGroupSwitch and tvChoose both absent, the break happens
      // at mGroupSwitch and tvChoose is never searched.
      id = R.id.mClLabel;
      // findChildViewById returns null when no descendant has this ID; its result is cast to the
      // declared type here, so a view of another class with this ID fails with ClassCastException
      // rather than the missing-view error.
      ConstraintLayout mClLabel = ViewBindings.findChildViewById(rootView, id);
      if (mClLabel == null) {
        break missingId;
      }

      id = R.id.mGroupSwitch;
      Group mGroupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mGroupSwitch == null) {
        break missingId;
      }

      id = R.id.mIconChoose;
      IconFontTextView mIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mIconChoose == null) {
        break missingId;
      }

      id = R.id.mIconRank;
      IconFontTextView mIconRank = ViewBindings.findChildViewById(rootView, id);
      if (mIconRank == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvRank;
      RecyclerView mRvRank = ViewBindings.findChildViewById(rootView, id);
      if (mRvRank == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      ImageView mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTvLibChooseNum;
      TextView mTvLibChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLibChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mTvTypeDown;
      IconFontTextView mTvTypeDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvTypeDown == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      // This ID is taken from the com.talravel.filter_ease R class instead of this package's R;
      // the search and the failure path are the same as for the other views.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mViewSwitch;
      View mViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSwitch == null) {
        break missingId;
      }

      id = R.id.mViewType;
      View mViewType = ViewBindings.findChildViewById(rootView, id);
      if (mViewType == null) {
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

      // Reached only when every lookup succeeded; the cast requires the root itself to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new FragmentSubInsBinding((ConstraintLayout) rootView, mClLabel, mGroupSwitch,
          mIconChoose, mIconRank, mRvList, mRvRank, mSwitch, mTvLibChooseNum, mTvRank, mTvType,
          mTvTypeDown, mViewChoose, mViewRank, mViewShadow, mViewSwitch, mViewType, tvChoose,
          tvSwitchLabel);
    }
    // Runs only after a break; getResourceName turns the stored int ID into its full name, of the
    // form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
