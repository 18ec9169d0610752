/*
 * Binds the fragment_search_inspiration layout: a ConstraintLayout root plus a title
 * ConstraintLayout, a RadioGroup, three RadioButtons and a RecyclerView. Both inflate overloads
 * create the view tree and delegate to bind. bind looks up the six ids in order and either returns
 * a binding holding all of them or throws, naming the first one missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentSearchInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final RadioButton mRbAll;

  @NonNull
  public final RadioButton mRbCreator;

  @NonNull
  public final RadioButton mRbJoin;

  @NonNull
  public final RadioGroup mRgType;

  @NonNull
  public final RecyclerView mRvList;

  private FragmentSearchInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull RadioButton mRbAll,
      @NonNull RadioButton mRbCreator, @NonNull RadioButton mRbJoin, @NonNull RadioGroup mRgType,
      @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mRbAll = mRbAll;
    this.mRbCreator = mRbCreator;
    this.mRbJoin = mRbJoin;
    this.mRgType = mRgType;
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes become LayoutParams only when the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams. Attaching happens below, so bind gets
    // the layout's own root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchInspirationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id naming
    // that view. For example, a layout without mRbJoin passes three lookups, then stops and
    // reports mRbJoin.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mRbAll;
      RadioButton mRbAll = ViewBindings.findChildViewById(rootView, id);
      if (mRbAll == null) {
        break missingId;
      }

      id = R.id.mRbCreator;
      RadioButton mRbCreator = ViewBindings.findChildViewById(rootView, id);
      if (mRbCreator == null) {
        break missingId;
      }

      id = R.id.mRbJoin;
      RadioButton mRbJoin = ViewBindings.findChildViewById(rootView, id);
      if (mRbJoin == null) {
        break missingId;
      }

      id = R.id.mRgType;
      RadioGroup mRgType = ViewBindings.findChildViewById(rootView, id);
      if (mRgType == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // The cast succeeds only if rootView is a ConstraintLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new FragmentSearchInspirationBinding((ConstraintLayout) rootView, mClTitle, mRbAll,
          mRbCreator, mRbJoin, mRgType, mRvList);
    }
    // Used only after a break, to put the missing view's resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
