/*
 * Wraps the fragment_trial_submit_state layout in an object holding its root ConstraintLayout and
 * twelve views below it, among them an AppBarLayout, a RadioGroup with two RadioButtons, a
 * ControlScrollViewPager and an AlignTextView. inflate builds the view tree from the layout and
 * passes the root to bind. bind finds each view by id in a fixed order and calls the private
 * constructor only when all twelve are present, so no view field of a returned binding is null. If
 * an id is missing, bind throws a NullPointerException that names the first missing one.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.AlignTextView;

public final class FragmentTrialSubmitStateBinding implements ViewBinding {
  /**
   * Private; callers read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView ivLogo1;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final LinearLayout mFlContact;

  @NonNull
  public final LinearLayout mFlEnterHomePage;

  @NonNull
  public final RadioGroup mRgTab;

  /**
   * Declared as AlignTextView, so the view with this id must be of that class, not just any
   * TextView.
   */
  @NonNull
  public final AlignTextView mTvIntro;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final ControlScrollViewPager mVp;

  @NonNull
  public final RadioButton rbAbout;

  @NonNull
  public final RadioButton rbSaaS;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  private FragmentTrialSubmitStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivLogo1, @NonNull AppBarLayout mAbl,
      @NonNull LinearLayout mFlContact, @NonNull LinearLayout mFlEnterHomePage,
      @NonNull RadioGroup mRgTab, @NonNull AlignTextView mTvIntro, @NonNull TextView mTvTitle,
      @NonNull ControlScrollViewPager mVp, @NonNull RadioButton rbAbout,
      @NonNull RadioButton rbSaaS, @NonNull TextView tvName1, @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.ivLogo1 = ivLogo1;
    this.mAbl = mAbl;
    this.mFlContact = mFlContact;
    this.mFlEnterHomePage = mFlEnterHomePage;
    this.mRgTab = mRgTab;
    this.mTvIntro = mTvIntro;
    this.mTvTitle = mTvTitle;
    this.mVp = mVp;
    this.rbAbout = rbAbout;
    this.rbSaaS = rbSaaS;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding.getRoot to ConstraintLayout, so callers can use the result without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentTrialSubmitStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialSubmitStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; when attachToParent is true it
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_trial_submit_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialSubmitStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves the absent view's id behind; if the first
    // four views are found but mRgTab is not, the message names mRgTab and the remaining seven
    // lookups are skipped.
    missingId: {
      id = R.id.ivLogo1;
      IconFontTextView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mFlContact;
      LinearLayout mFlContact = ViewBindings.findChildViewById(rootView, id);
      if (mFlContact == null) {
        break missingId;
      }

      id = R.id.mFlEnterHomePage;
      LinearLayout mFlEnterHomePage = ViewBindings.findChildViewById(rootView, id);
      if (mFlEnterHomePage == null) {
        break missingId;
      }

      id = R.id.mRgTab;
      RadioGroup mRgTab = ViewBindings.findChildViewById(rootView, id);
      if (mRgTab == null) {
        break missingId;
      }

      id = R.id.mTvIntro;
      // The result type follows the declared variable, so a view with this id that is not an
      // AlignTextView raises a ClassCastException here instead of returning null.
      AlignTextView mTvIntro = ViewBindings.findChildViewById(rootView, id);
      if (mTvIntro == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.rbAbout;
      RadioButton rbAbout = ViewBindings.findChildViewById(rootView, id);
      if (rbAbout == null) {
        break missingId;
      }

      id = R.id.rbSaaS;
      RadioButton rbSaaS = ViewBindings.findChildViewById(rootView, id);
      if (rbSaaS == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned a view; the cast requires the layout's
      // root to be a ConstraintLayout.
      return new FragmentTrialSubmitStateBinding((ConstraintLayout) rootView, ivLogo1, mAbl,
          mFlContact, mFlEnterHomePage, mRgTab, mTvIntro, mTvTitle, mVp, rbAbout, rbSaaS, tvName1,
          tvName2);
    }
    // Converts the failing numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
