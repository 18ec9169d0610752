/*
 * Wraps the fragment_trial_apply_failed_state layout in an object holding its root
 * ConstraintLayout and ten views below it, among them an AppBarLayout, a RadioGroup with two
 * RadioButtons and a ControlScrollViewPager. inflate creates the view tree from the layout
 * resource and passes its root to bind, which finds every view by id in a set order. bind calls
 * the private constructor only when every lookup has returned a view, so a returned binding has no
 * null view fields; otherwise it throws, naming the first id it could not find.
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

public final class FragmentTrialApplyFailedStateBinding implements ViewBinding {
  /**
   * Private; callers read it through getRoot, which returns it as a ConstraintLayout.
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
  public final RadioGroup mRgTab;

  @NonNull
  public final TextView mTvIntro;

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

  private FragmentTrialApplyFailedStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivLogo1, @NonNull AppBarLayout mAbl,
      @NonNull LinearLayout mFlContact, @NonNull RadioGroup mRgTab, @NonNull TextView mTvIntro,
      @NonNull TextView mTvTitle, @NonNull ControlScrollViewPager mVp,
      @NonNull RadioButton rbAbout, @NonNull RadioButton rbSaaS, @NonNull TextView tvName1) {
    this.rootView = rootView;
    this.ivLogo1 = ivLogo1;
    this.mAbl = mAbl;
    this.mFlContact = mFlContact;
    this.mRgTab = mRgTab;
    this.mTvIntro = mTvIntro;
    this.mTvTitle = mTvTitle;
    this.mVp = mVp;
    this.rbAbout = rbAbout;
    this.rbSaaS = rbSaaS;
    this.tvName1 = tvName1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Overrides ViewBinding.getRoot with a narrower return type, so no cast is needed at the call
    // site.
    return rootView;
  }

  @NonNull
  public static FragmentTrialApplyFailedStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialApplyFailedStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so the parent here only provides layout params; a true
    // attachToParent requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_trial_apply_failed_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialApplyFailedStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before searching, so a break leaves the absent view's id in it; if
    // all views up to mTvIntro are found but mTvTitle is not, the message names mTvTitle and
    // nothing later is searched.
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

      id = R.id.mRgTab;
      RadioGroup mRgTab = ViewBindings.findChildViewById(rootView, id);
      if (mRgTab == null) {
        break missingId;
      }

      id = R.id.mTvIntro;
      TextView mTvIntro = ViewBindings.findChildViewById(rootView, id);
      if (mTvIntro == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mVp;
      // The lookup's result type follows the declared variable, so a view with this id but a
      // different class fails with a ClassCastException at this assignment instead of yielding
      // null.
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

      // Runs only once all ten views are found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentTrialApplyFailedStateBinding((ConstraintLayout) rootView, ivLogo1, mAbl,
          mFlContact, mRgTab, mTvIntro, mTvTitle, mVp, rbAbout, rbSaaS, tvName1);
    }
    // Converts the numeric id held in id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
