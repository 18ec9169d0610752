/*
 * Gives typed, final references to the 42 child views that the activity_edit_inspiration_pic
 * layout must contain, along with its ConstraintLayout root. inflate builds the tree from that
 * layout and passes its root to bind, and bind can also be called alone on a tree that is already
 * inflated. bind looks up each id in a fixed order and stops at the first one it cannot find. It
 * then throws a NullPointerException carrying that id's resource name, so a binding only exists
 * when every field is non-null. Nothing is reassigned after construction, and callers reach the
 * views directly through the public fields.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityEditInspirationPicBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six ConstraintLayout fields, like every public field here, are set once in the constructor
   * and are never null in a binding that bind returns, since bind throws rather than pass a null
   * in.
   */
  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final ConstraintLayout mClColor;

  @NonNull
  public final ConstraintLayout mClInfo;

  @NonNull
  public final ConstraintLayout mClPrice;

  @NonNull
  public final ConstraintLayout mClTag;

  @NonNull
  public final ConstraintLayout mClTitle;

  /**
   * This field and mEtTag are typed as CloseEditText, while the other three text inputs are plain
   * EditText; the declared type is what the lookup casts to, so the layout must use a matching
   * view class for these ids.
   */
  @NonNull
  public final CloseEditText mEtColor;

  @NonNull
  public final EditText mEtInfo;

  @NonNull
  public final EditText mEtName;

  @NonNull
  public final EditText mEtPrice;

  @NonNull
  public final CloseEditText mEtTag;

  /**
   * The three down-icon fields share the IconFontTextView type, and bind stores each one exactly
   * as found, with no further setup.
   */
  @NonNull
  public final IconFontTextView mIconGenderDown;

  @NonNull
  public final IconFontTextView mIconPicProjectDown;

  @NonNull
  public final IconFontTextView mIconPicTypeDown;

  /**
   * These eight LinearLayout references, like the other container fields, are the layout's own
   * instances, so changes made through them show in the displayed tree.
   */
  @NonNull
  public final LinearLayout mLlBaseInfo;

  @NonNull
  public final LinearLayout mLlGender;

  @NonNull
  public final LinearLayout mLlPicInfo;

  @NonNull
  public final LinearLayout mLlPicProject;

  @NonNull
  public final LinearLayout mLlPicProperty;

  @NonNull
  public final LinearLayout mLlPicSign;

  @NonNull
  public final LinearLayout mLlPicType;

  @NonNull
  public final LinearLayout mLlUploadTitle;

  /**
   * bind attaches no adapter or layout manager to these four RecyclerView fields; anything the
   * lists need beyond what the layout declares must be set by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView mRvColorList;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvPropertyList;

  @NonNull
  public final RecyclerView mRvTagList;

  @NonNull
  public final TextView mTvAddColor;

  @NonNull
  public final TextView mTvAddTag;

  /**
   * Declared as IconFontTextView though its neighbours are plain TextView; the field, the
   * constructor parameter and the local in bind all carry this type, so changing the view class in
   * the layout means editing all three.
   */
  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvColorTitle;

  @NonNull
  public final TextView mTvGender;

  @NonNull
  public final TextView mTvInfoNumLimit;

  @NonNull
  public final TextView mTvInfoTitle;

  @NonNull
  public final TextView mTvNameNumLimit;

  @NonNull
  public final TextView mTvPicProject;

  @NonNull
  public final TextView mTvPicType;

  @NonNull
  public final TextView mTvPriceNumLimit;

  @NonNull
  public final TextView mTvPriceTitle;

  @NonNull
  public final TextView mTvRedStar;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUpload;

  /**
   * Declared as plain View, so any view class under mViewCantUpload passes the lookup's cast, and
   * callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View mViewCantUpload;

  /**
   * Private, so bind is the only way to build a binding. The parameters run in the same order as
   * the lookups and as the call in bind; many neighbours share a type, so swapping two of them
   * would still compile and silently cross-wire the fields.
   */
  private ActivityEditInspirationPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClBottom, @NonNull ConstraintLayout mClColor,
      @NonNull ConstraintLayout mClInfo, @NonNull ConstraintLayout mClPrice,
      @NonNull ConstraintLayout mClTag, @NonNull ConstraintLayout mClTitle,
      @NonNull CloseEditText mEtColor, @NonNull EditText mEtInfo, @NonNull EditText mEtName,
      @NonNull EditText mEtPrice, @NonNull CloseEditText mEtTag,
      @NonNull IconFontTextView mIconGenderDown, @NonNull IconFontTextView mIconPicProjectDown,
      @NonNull IconFontTextView mIconPicTypeDown, @NonNull LinearLayout mLlBaseInfo,
      @NonNull LinearLayout mLlGender, @NonNull LinearLayout mLlPicInfo,
      @NonNull LinearLayout mLlPicProject, @NonNull LinearLayout mLlPicProperty,
      @NonNull LinearLayout mLlPicSign, @NonNull LinearLayout mLlPicType,
      @NonNull LinearLayout mLlUploadTitle, @NonNull RecyclerView mRvColorList,
      @NonNull RecyclerView mRvList, @NonNull RecyclerView mRvPropertyList,
      @NonNull RecyclerView mRvTagList, @NonNull TextView mTvAddColor, @NonNull TextView mTvAddTag,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvColorTitle,
      @NonNull TextView mTvGender, @NonNull TextView mTvInfoNumLimit,
      @NonNull TextView mTvInfoTitle, @NonNull TextView mTvNameNumLimit,
      @NonNull TextView mTvPicProject, @NonNull TextView mTvPicType,
      @NonNull TextView mTvPriceNumLimit, @NonNull TextView mTvPriceTitle,
      @NonNull TextView mTvRedStar, @NonNull TextView mTvTitle, @NonNull TextView mTvUpload,
      @NonNull View mViewCantUpload) {
    this.rootView = rootView;
    this.mClBottom = mClBottom;
    this.mClColor = mClColor;
    this.mClInfo = mClInfo;
    this.mClPrice = mClPrice;
    this.mClTag = mClTag;
    this.mClTitle = mClTitle;
    this.mEtColor = mEtColor;
    this.mEtInfo = mEtInfo;
    this.mEtName = mEtName;
    this.mEtPrice = mEtPrice;
    this.mEtTag = mEtTag;
    this.mIconGenderDown = mIconGenderDown;
    this.mIconPicProjectDown = mIconPicProjectDown;
    this.mIconPicTypeDown = mIconPicTypeDown;
    this.mLlBaseInfo = mLlBaseInfo;
    this.mLlGender = mLlGender;
    this.mLlPicInfo = mLlPicInfo;
    this.mLlPicProject = mLlPicProject;
    this.mLlPicProperty = mLlPicProperty;
    this.mLlPicSign = mLlPicSign;
    this.mLlPicType = mLlPicType;
    this.mLlUploadTitle = mLlUploadTitle;
    this.mRvColorList = mRvColorList;
    this.mRvList = mRvList;
    this.mRvPropertyList = mRvPropertyList;
    this.mRvTagList = mRvTagList;
    this.mTvAddColor = mTvAddColor;
    this.mTvAddTag = mTvAddTag;
    this.mTvBack = mTvBack;
    this.mTvColorTitle = mTvColorTitle;
    this.mTvGender = mTvGender;
    this.mTvInfoNumLimit = mTvInfoNumLimit;
    this.mTvInfoTitle = mTvInfoTitle;
    this.mTvNameNumLimit = mTvNameNumLimit;
    this.mTvPicProject = mTvPicProject;
    this.mTvPicType = mTvPicType;
    this.mTvPriceNumLimit = mTvPriceNumLimit;
    this.mTvPriceTitle = mTvPriceTitle;
    this.mTvRedStar = mTvRedStar;
    this.mTvTitle = mTvTitle;
    this.mTvUpload = mTvUpload;
    this.mViewCantUpload = mViewCantUpload;
  }

  /**
   * Returns the root that bind received, the same instance on every call; it is the top of the
   * tree that holds all the public fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root then gets no layout params from a parent
   * and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityEditInspirationPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInspirationPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater with attaching turned off, so it only shapes the root's
    // layout params; the attaching is done by the addView call below, and asking to attach with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_edit_inspiration_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when attachToParent is true the returned object refers to
    // views already inside parent.
    return bind(root);
  }

  /**
   * Works on a tree from inflate or on one inflated elsewhere from the same layout; it creates no
   * views and only reads ids under rootView.
   */
  @NonNull
  public static ActivityEditInspirationPicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step writes the id first and only then looks it up, so when a break fires id still
      // holds the one not found. If mClBottom is absent, for example, the lookups stop here and
      // the message names mClBottom even when later ids are missing too.
      id = R.id.mClBottom;
      // findChildViewById searches rootView's descendants, and its result is cast to the local's
      // type, so a view of another class under this id fails with ClassCastException instead of
      // reaching the null check.
      ConstraintLayout mClBottom = ViewBindings.findChildViewById(rootView, id);
      if (mClBottom == null) {
        break missingId;
      }

      id = R.id.mClColor;
      ConstraintLayout mClColor = ViewBindings.findChildViewById(rootView, id);
      if (mClColor == null) {
        break missingId;
      }

      id = R.id.mClInfo;
      ConstraintLayout mClInfo = ViewBindings.findChildViewById(rootView, id);
      if (mClInfo == null) {
        break missingId;
      }

      id = R.id.mClPrice;
      ConstraintLayout mClPrice = ViewBindings.findChildViewById(rootView, id);
      if (mClPrice == null) {
        break missingId;
      }

      id = R.id.mClTag;
      ConstraintLayout mClTag = ViewBindings.findChildViewById(rootView, id);
      if (mClTag == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mEtColor;
      // A plain EditText under mEtColor would fail here with ClassCastException, since the local
      // is a CloseEditText.
      CloseEditText mEtColor = ViewBindings.findChildViewById(rootView, id);
      if (mEtColor == null) {
        break missingId;
      }

      id = R.id.mEtInfo;
      EditText mEtInfo = ViewBindings.findChildViewById(rootView, id);
      if (mEtInfo == null) {
        break missingId;
      }

      id = R.id.mEtName;
      EditText mEtName = ViewBindings.findChildViewById(rootView, id);
      if (mEtName == null) {
        break missingId;
      }

      id = R.id.mEtPrice;
      EditText mEtPrice = ViewBindings.findChildViewById(rootView, id);
      if (mEtPrice == null) {
        break missingId;
      }

      id = R.id.mEtTag;
      CloseEditText mEtTag = ViewBindings.findChildViewById(rootView, id);
      if (mEtTag == null) {
        break missingId;
      }

      id = R.id.mIconGenderDown;
      IconFontTextView mIconGenderDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconGenderDown == null) {
        break missingId;
      }

      id = R.id.mIconPicProjectDown;
      IconFontTextView mIconPicProjectDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconPicProjectDown == null) {
        break missingId;
      }

      id = R.id.mIconPicTypeDown;
      IconFontTextView mIconPicTypeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconPicTypeDown == null) {
        break missingId;
      }

      id = R.id.mLlBaseInfo;
      LinearLayout mLlBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlBaseInfo == null) {
        break missingId;
      }

      id = R.id.mLlGender;
      LinearLayout mLlGender = ViewBindings.findChildViewById(rootView, id);
      if (mLlGender == null) {
        break missingId;
      }

      id = R.id.mLlPicInfo;
      LinearLayout mLlPicInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlPicInfo == null) {
        break missingId;
      }

      id = R.id.mLlPicProject;
      LinearLayout mLlPicProject = ViewBindings.findChildViewById(rootView, id);
      if (mLlPicProject == null) {
        break missingId;
      }

      id = R.id.mLlPicProperty;
      LinearLayout mLlPicProperty = ViewBindings.findChildViewById(rootView, id);
      if (mLlPicProperty == null) {
        break missingId;
      }

      id = R.id.mLlPicSign;
      LinearLayout mLlPicSign = ViewBindings.findChildViewById(rootView, id);
      if (mLlPicSign == null) {
        break missingId;
      }

      id = R.id.mLlPicType;
      LinearLayout mLlPicType = ViewBindings.findChildViewById(rootView, id);
      if (mLlPicType == null) {
        break missingId;
      }

      id = R.id.mLlUploadTitle;
      LinearLayout mLlUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlUploadTitle == null) {
        break missingId;
      }

      id = R.id.mRvColorList;
      RecyclerView mRvColorList = ViewBindings.findChildViewById(rootView, id);
      if (mRvColorList == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvPropertyList;
      RecyclerView mRvPropertyList = ViewBindings.findChildViewById(rootView, id);
      if (mRvPropertyList == null) {
        break missingId;
      }

      id = R.id.mRvTagList;
      RecyclerView mRvTagList = ViewBindings.findChildViewById(rootView, id);
      if (mRvTagList == null) {
        break missingId;
      }

      id = R.id.mTvAddColor;
      TextView mTvAddColor = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddColor == null) {
        break missingId;
      }

      id = R.id.mTvAddTag;
      TextView mTvAddTag = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddTag == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvColorTitle;
      TextView mTvColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvColorTitle == null) {
        break missingId;
      }

      id = R.id.mTvGender;
      TextView mTvGender = ViewBindings.findChildViewById(rootView, id);
      if (mTvGender == null) {
        break missingId;
      }

      id = R.id.mTvInfoNumLimit;
      TextView mTvInfoNumLimit = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfoNumLimit == null) {
        break missingId;
      }

      id = R.id.mTvInfoTitle;
      TextView mTvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfoTitle == null) {
        break missingId;
      }

      id = R.id.mTvNameNumLimit;
      TextView mTvNameNumLimit = ViewBindings.findChildViewById(rootView, id);
      if (mTvNameNumLimit == null) {
        break missingId;
      }

      id = R.id.mTvPicProject;
      TextView mTvPicProject = ViewBindings.findChildViewById(rootView, id);
      if (mTvPicProject == null) {
        break missingId;
      }

      id = R.id.mTvPicType;
      TextView mTvPicType = ViewBindings.findChildViewById(rootView, id);
      if (mTvPicType == null) {
        break missingId;
      }

      id = R.id.mTvPriceNumLimit;
      TextView mTvPriceNumLimit = ViewBindings.findChildViewById(rootView, id);
      if (mTvPriceNumLimit == null) {
        break missingId;
      }

      id = R.id.mTvPriceTitle;
      TextView mTvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvPriceTitle == null) {
        break missingId;
      }

      id = R.id.mTvRedStar;
      TextView mTvRedStar = ViewBindings.findChildViewById(rootView, id);
      if (mTvRedStar == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvUpload;
      TextView mTvUpload = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpload == null) {
        break missingId;
      }

      // Last of the 42 lookups; reaching the return below means every field of the new binding is
      // non-null.
      id = R.id.mViewCantUpload;
      View mViewCantUpload = ViewBindings.findChildViewById(rootView, id);
      if (mViewCantUpload == null) {
        break missingId;
      }

      // The root cast is the last check: a root of any class other than ConstraintLayout throws
      // ClassCastException here, and only after all children were found.
      return new ActivityEditInspirationPicBinding((ConstraintLayout) rootView, mClBottom, mClColor,
          mClInfo, mClPrice, mClTag, mClTitle, mEtColor, mEtInfo, mEtName, mEtPrice, mEtTag,
          mIconGenderDown, mIconPicProjectDown, mIconPicTypeDown, mLlBaseInfo, mLlGender, mLlPicInfo,
          mLlPicProject, mLlPicProperty, mLlPicSign, mLlPicType, mLlUploadTitle, mRvColorList,
          mRvList, mRvPropertyList, mRvTagList, mTvAddColor, mTvAddTag, mTvBack, mTvColorTitle,
          mTvGender, mTvInfoNumLimit, mTvInfoTitle, mTvNameNumLimit, mTvPicProject, mTvPicType,
          mTvPriceNumLimit, mTvPriceTitle, mTvRedStar, mTvTitle, mTvUpload, mViewCantUpload);
    }
    // Turns the numeric id into its full resource name, such as com.talravel.aidata:id/mTvUpload,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; when several are absent, fixing one and running again
    // shows the next, since the lookups always start over from mClBottom.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
