/*
 * Holds typed references to the views of the fragment_monitor_topic layout, so callers reach them
 * without repeated id lookups. Callers get an instance from inflate, which builds the view tree
 * and hands it to bind, or call bind directly on a tree they already have. bind resolves eighteen
 * child views by id in a fixed order and passes them, with the root cast to ConstraintLayout, to
 * the private constructor. If any view is missing, bind throws instead of returning a partly
 * filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentMonitorTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClLabel;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final IconFontTextView mIvTypeDown;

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
  public final TextView mTvStyle;

  @NonNull
  public final TextView mTvType;

  @NonNull
  public final View mVDown;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewMonitorShadow;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final View mViewSwitch;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever assigned null. The
   * arguments are positional and many share the TextView, View or IconFontTextView type, so a
   * swapped pair would still compile.
   */
  private FragmentMonitorTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClLabel, @NonNull IconFontTextView mIvDown,
      @NonNull IconFontTextView mIvTypeDown, @NonNull RecyclerView mRvList,
      @NonNull RecyclerView mRvRank, @NonNull ImageView mSwitch,
      @NonNull TextView mTvLibChooseNum, @NonNull TextView mTvRank, @NonNull TextView mTvStyle,
      @NonNull TextView mTvType, @NonNull View mVDown, @NonNull View mViewChoose,
      @NonNull View mViewLibRight, @NonNull View mViewMonitorShadow, @NonNull View mViewRank,
      @NonNull View mViewSwitch, @NonNull TextView tvChoose,
      @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.mClLabel = mClLabel;
    this.mIvDown = mIvDown;
    this.mIvTypeDown = mIvTypeDown;
    this.mRvList = mRvList;
    this.mRvRank = mRvRank;
    this.mSwitch = mSwitch;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvRank = mTvRank;
    this.mTvStyle = mTvStyle;
    this.mTvType = mTvType;
    this.mVDown = mVDown;
    this.mViewChoose = mViewChoose;
    this.mViewLibRight = mViewLibRight;
    this.mViewMonitorShadow = mViewMonitorShadow;
    this.mViewRank = mViewRank;
    this.mViewSwitch = mViewSwitch;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  /**
   * Returns the very view that bind received, so the fields and the root always describe one tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMonitorTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent here only lets it build layout
    // parameters for the root from that parent's type.
    View root = inflater.inflate(R.layout.fragment_monitor_topic, parent, false);
    // Attachment is done by hand, so parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails the inflated root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this order and stop at the first miss. With mIvDown and mRvList both absent,
    // only mIvDown's id is reported and mRvList is never checked.
    missingId: {
      // Each id is stored before its lookup, so on a break id names exactly the view that was not
      // found.
      id = R.id.mClLabel;
      // findChildViewById returns null rather than throwing when no view beneath rootView carries
      // the id. A view of a different class than this local's type fails with ClassCastException
      // at this assignment.
      ConstraintLayout mClLabel = ViewBindings.findChildViewById(rootView, id);
      if (mClLabel == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mIvTypeDown;
      IconFontTextView mIvTypeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvTypeDown == null) {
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

      id = R.id.mTvStyle;
      TextView mTvStyle = ViewBindings.findChildViewById(rootView, id);
      if (mTvStyle == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mVDown;
      View mVDown = ViewBindings.findChildViewById(rootView, id);
      if (mVDown == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewLibRight;
      View mViewLibRight = ViewBindings.findChildViewById(rootView, id);
      if (mViewLibRight == null) {
        break missingId;
      }

      id = R.id.mViewMonitorShadow;
      View mViewMonitorShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewMonitorShadow == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      id = R.id.mViewSwitch;
      View mViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSwitch == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvIconChoose;
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException even after every child was found.
      return new FragmentMonitorTopicBinding((ConstraintLayout) rootView, mClLabel, mIvDown,
          mIvTypeDown, mRvList, mRvRank, mSwitch, mTvLibChooseNum, mTvRank, mTvStyle, mTvType,
          mVDown, mViewChoose, mViewLibRight, mViewMonitorShadow, mViewRank, mViewSwitch, tvChoose,
          tvIconChoose);
    }
    // Reached only through a break, so id holds the missing view's id. getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
