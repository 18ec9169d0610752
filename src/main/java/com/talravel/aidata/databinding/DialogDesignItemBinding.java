/*
 * Binds the dialog_design_item layout. Unlike the sibling bindings, mClDesign is the root
 * ConstraintLayout itself rather than a looked-up child. Only the title, the RecyclerView and the
 * line view are searched for by ID. inflate and bind share the same checks, because inflate always
 * finishes by calling bind.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogDesignItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the cast root, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout mClDesign;

  @NonNull
  public final RecyclerView mRvDesign;

  @NonNull
  public final TextView mTvDesignTitle;

  @NonNull
  public final View mViewLine;

  private DialogDesignItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClDesign, @NonNull RecyclerView mRvDesign,
      @NonNull TextView mTvDesignTitle, @NonNull View mViewLine) {
    this.rootView = rootView;
    this.mClDesign = mClDesign;
    this.mRvDesign = mRvDesign;
    this.mTvDesignTitle = mTvDesignTitle;
    this.mViewLine = mViewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; addView below attaches the root. A null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_design_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDesignItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup precedes this cast, and id is first set for mRvDesign. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, before any missing-view
      // check.
      ConstraintLayout mClDesign = (ConstraintLayout) rootView;

      id = R.id.mRvDesign;
      RecyclerView mRvDesign = ViewBindings.findChildViewById(rootView, id);
      if (mRvDesign == null) {
        break missingId;
      }

      id = R.id.mTvDesignTitle;
      TextView mTvDesignTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvDesignTitle == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      return new DialogDesignItemBinding((ConstraintLayout) rootView, mClDesign, mRvDesign,
          mTvDesignTitle, mViewLine);
    }
    // id holds whichever of the three lookups failed first. That ID is converted to its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
