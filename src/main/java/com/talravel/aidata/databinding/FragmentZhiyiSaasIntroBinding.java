/*
 * Binds layout fragment_zhiyi_saas_intro to its ConstraintLayout root and one TextView,
 * mTvContractUs. The inflate overloads inflate the layout detached, attach it to a parent on
 * request, then call bind. bind returns a binding only when that TextView is found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentZhiyiSaasIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvContractUs;

  private FragmentZhiyiSaasIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvContractUs) {
    this.rootView = rootView;
    this.mTvContractUs = mTvContractUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhiyiSaasIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhiyiSaasIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the call returns the inflated root. Attachment, if asked for, follows
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zhiyi_saas_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhiyiSaasIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is a single lookup, so the only error this block can report is a missing
    // mTvContractUs.
    missingId: {
      id = R.id.mTvContractUs;
      TextView mTvContractUs = ViewBindings.findChildViewById(rootView, id);
      if (mTvContractUs == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentZhiyiSaasIntroBinding((ConstraintLayout) rootView, mTvContractUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
