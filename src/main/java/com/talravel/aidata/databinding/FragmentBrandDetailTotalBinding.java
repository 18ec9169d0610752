/*
 * Binds the fragment_brand_detail_total layout, whose root is a NestedScrollView around a
 * ConstraintLayout content area. The content holds three list sections, a tag selector and an
 * included empty-state layout. Both inflate overloads create the view tree and pass it to bind,
 * which looks up each required child in a fixed order and throws at the first absent one. The
 * included layout is wrapped in its own LayoutBaseEmptyBinding during that walk. All references
 * are final and fixed at construction.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.TagSelector;

public final class FragmentBrandDetailTotalBinding implements ViewBinding {
  /**
   * The root is reached only by casting the view given to bind, not by an id lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout mClContent;

  /**
   * One Group per list section; setting a group's visibility applies it to every view the group
   * references, so a whole section can be shown or hidden together.
   */
  @NonNull
  public final Group mGroupNewPic;

  @NonNull
  public final Group mGroupRelatedBlogger;

  @NonNull
  public final Group mGroupRelatedReport;

  @NonNull
  public final IconFontTextView mIconShowMoreRelatedBlogger;

  @NonNull
  public final IconFontTextView mIconShowMoreRelatedReport;

  /**
   * Holds a nested binding for the included layout rather than a view, so its inner views are
   * reached through that object.
   */
  @NonNull
  public final LayoutBaseEmptyBinding mLlEmpty;

  @NonNull
  public final LinearLayout mLlShowMoreNewPic;

  @NonNull
  public final LinearLayout mLlShowMoreRelatedBlogger;

  @NonNull
  public final LinearLayout mLlShowMoreRelatedReport;

  @NonNull
  public final RecyclerView mRvListNewPic;

  @NonNull
  public final RecyclerView mRvListRelatedBlogger;

  @NonNull
  public final RecyclerView mRvListRelatedReport;

  @NonNull
  public final TagSelector mTagSelector;

  @NonNull
  public final TextView mTvNewPicList;

  @NonNull
  public final TextView mTvRelatedBlogger;

  @NonNull
  public final TextView mTvRelatedReport;

  @NonNull
  public final TextView mTvShowMoreRelatedBlogger;

  @NonNull
  public final TextView mTvShowMoreRelatedReport;

  /**
   * Private; only bind calls it, after every argument has been found, and it only stores them.
   */
  private FragmentBrandDetailTotalBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout mClContent, @NonNull Group mGroupNewPic,
      @NonNull Group mGroupRelatedBlogger, @NonNull Group mGroupRelatedReport,
      @NonNull IconFontTextView mIconShowMoreRelatedBlogger,
      @NonNull IconFontTextView mIconShowMoreRelatedReport, @NonNull LayoutBaseEmptyBinding mLlEmpty,
      @NonNull LinearLayout mLlShowMoreNewPic, @NonNull LinearLayout mLlShowMoreRelatedBlogger,
      @NonNull LinearLayout mLlShowMoreRelatedReport, @NonNull RecyclerView mRvListNewPic,
      @NonNull RecyclerView mRvListRelatedBlogger, @NonNull RecyclerView mRvListRelatedReport,
      @NonNull TagSelector mTagSelector, @NonNull TextView mTvNewPicList,
      @NonNull TextView mTvRelatedBlogger, @NonNull TextView mTvRelatedReport,
      @NonNull TextView mTvShowMoreRelatedBlogger, @NonNull TextView mTvShowMoreRelatedReport) {
    this.rootView = rootView;
    this.mClContent = mClContent;
    this.mGroupNewPic = mGroupNewPic;
    this.mGroupRelatedBlogger = mGroupRelatedBlogger;
    this.mGroupRelatedReport = mGroupRelatedReport;
    this.mIconShowMoreRelatedBlogger = mIconShowMoreRelatedBlogger;
    this.mIconShowMoreRelatedReport = mIconShowMoreRelatedReport;
    this.mLlEmpty = mLlEmpty;
    this.mLlShowMoreNewPic = mLlShowMoreNewPic;
    this.mLlShowMoreRelatedBlogger = mLlShowMoreRelatedBlogger;
    this.mLlShowMoreRelatedReport = mLlShowMoreRelatedReport;
    this.mRvListNewPic = mRvListNewPic;
    this.mRvListRelatedBlogger = mRvListRelatedBlogger;
    this.mRvListRelatedReport = mRvListRelatedReport;
    this.mTagSelector = mTagSelector;
    this.mTvNewPicList = mTvNewPicList;
    this.mTvRelatedBlogger = mTvRelatedBlogger;
    this.mTvRelatedReport = mTvRelatedReport;
    this.mTvShowMoreRelatedBlogger = mTvShowMoreRelatedBlogger;
    this.mTvShowMoreRelatedReport = mTvShowMoreRelatedReport;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView, so code that places this view gets the scroll container, not
    // mClContent.
    return rootView;
  }

  @NonNull
  public static FragmentBrandDetailTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandDetailTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent supplies layout params without receiving
    // the view. The view is added next only when attachToParent is true, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_brand_detail_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandDetailTotalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Nothing is cast before the lookups here; the root cast happens only at the return, so a
      // root of the wrong type is detected after all lookups succeed.
      id = R.id.mClContent;
      // findChildViewById searches the root's descendants and casts to the declared type, so a
      // view with this id but another class throws ClassCastException rather than giving null.
      ConstraintLayout mClContent = ViewBindings.findChildViewById(rootView, id);
      if (mClContent == null) {
        break missingId;
      }

      id = R.id.mGroupNewPic;
      Group mGroupNewPic = ViewBindings.findChildViewById(rootView, id);
      if (mGroupNewPic == null) {
        break missingId;
      }

      id = R.id.mGroupRelatedBlogger;
      Group mGroupRelatedBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mGroupRelatedBlogger == null) {
        break missingId;
      }

      id = R.id.mGroupRelatedReport;
      Group mGroupRelatedReport = ViewBindings.findChildViewById(rootView, id);
      if (mGroupRelatedReport == null) {
        break missingId;
      }

      id = R.id.mIconShowMoreRelatedBlogger;
      IconFontTextView mIconShowMoreRelatedBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mIconShowMoreRelatedBlogger == null) {
        break missingId;
      }

      id = R.id.mIconShowMoreRelatedReport;
      IconFontTextView mIconShowMoreRelatedReport = ViewBindings.findChildViewById(rootView, id);
      if (mIconShowMoreRelatedReport == null) {
        break missingId;
      }

      id = R.id.mLlEmpty;
      // Looked up as a plain View because it is the root of an included layout, which is then
      // bound on its own.
      View mLlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mLlEmpty == null) {
        break missingId;
      }
      // If the nested bind throws, it does so before the remaining lookups below run, and this
      // method's own missing-view message is not produced.
      LayoutBaseEmptyBinding binding_mLlEmpty = LayoutBaseEmptyBinding.bind(mLlEmpty);

      id = R.id.mLlShowMoreNewPic;
      LinearLayout mLlShowMoreNewPic = ViewBindings.findChildViewById(rootView, id);
      if (mLlShowMoreNewPic == null) {
        break missingId;
      }

      id = R.id.mLlShowMoreRelatedBlogger;
      LinearLayout mLlShowMoreRelatedBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mLlShowMoreRelatedBlogger == null) {
        break missingId;
      }

      id = R.id.mLlShowMoreRelatedReport;
      LinearLayout mLlShowMoreRelatedReport = ViewBindings.findChildViewById(rootView, id);
      if (mLlShowMoreRelatedReport == null) {
        break missingId;
      }

      id = R.id.mRvListNewPic;
      RecyclerView mRvListNewPic = ViewBindings.findChildViewById(rootView, id);
      if (mRvListNewPic == null) {
        break missingId;
      }

      id = R.id.mRvListRelatedBlogger;
      RecyclerView mRvListRelatedBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mRvListRelatedBlogger == null) {
        break missingId;
      }

      id = R.id.mRvListRelatedReport;
      RecyclerView mRvListRelatedReport = ViewBindings.findChildViewById(rootView, id);
      if (mRvListRelatedReport == null) {
        break missingId;
      }

      id = R.id.mTagSelector;
      TagSelector mTagSelector = ViewBindings.findChildViewById(rootView, id);
      if (mTagSelector == null) {
        break missingId;
      }

      id = R.id.mTvNewPicList;
      TextView mTvNewPicList = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewPicList == null) {
        break missingId;
      }

      id = R.id.mTvRelatedBlogger;
      TextView mTvRelatedBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mTvRelatedBlogger == null) {
        break missingId;
      }

      id = R.id.mTvRelatedReport;
      TextView mTvRelatedReport = ViewBindings.findChildViewById(rootView, id);
      if (mTvRelatedReport == null) {
        break missingId;
      }

      id = R.id.mTvShowMoreRelatedBlogger;
      TextView mTvShowMoreRelatedBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mTvShowMoreRelatedBlogger == null) {
        break missingId;
      }

      id = R.id.mTvShowMoreRelatedReport;
      TextView mTvShowMoreRelatedReport = ViewBindings.findChildViewById(rootView, id);
      if (mTvShowMoreRelatedReport == null) {
        break missingId;
      }

      // The constructor takes views by position, and binding_mLlEmpty, not the raw mLlEmpty view,
      // goes in the eighth slot.
      return new FragmentBrandDetailTotalBinding((NestedScrollView) rootView, mClContent,
          mGroupNewPic, mGroupRelatedBlogger, mGroupRelatedReport, mIconShowMoreRelatedBlogger,
          mIconShowMoreRelatedReport, binding_mLlEmpty, mLlShowMoreNewPic, mLlShowMoreRelatedBlogger,
          mLlShowMoreRelatedReport, mRvListNewPic, mRvListRelatedBlogger, mRvListRelatedReport,
          mTagSelector, mTvNewPicList, mTvRelatedBlogger, mTvRelatedReport,
          mTvShowMoreRelatedBlogger, mTvShowMoreRelatedReport);
    }
    // id keeps the value set before the failing lookup: if all views through mRvListNewPic are
    // found but mRvListRelatedBlogger is not, id equals R.id.mRvListRelatedBlogger and the message
    // gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a complete binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
