/*
 * Binds guide_common2: a ConstraintLayout root holding the mLlContent LinearLayout, the mTvDetail
 * TextView and the svUp SquareView. inflate builds the tree from the layout and hands it to bind.
 * bind resolves the three children in that order and throws a NullPointerException with the
 * resource name of the first one it cannot find. The fields and lookups match GuideCommonBinding,
 * and only the inflated layout differs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SquareView;

public final class GuideCommon2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final SquareView svUp;

  private GuideCommon2Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout mLlContent,
      @NonNull TextView mTvDetail, @NonNull SquareView svUp) {
    this.rootView = rootView;
    this.mLlContent = mLlContent;
    this.mTvDetail = mTvDetail;
    this.svUp = svUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Adding happens afterwards, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.guide_common2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCommon2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the value from the lookup that failed. For example, it holds R.id.mTvDetail when
    // mLlContent was found but mTvDetail was not.
    missingId: {
      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.svUp;
      SquareView svUp = ViewBindings.findChildViewById(rootView, id);
      if (svUp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws only after all three
      // children were found.
      return new GuideCommon2Binding((ConstraintLayout) rootView, mLlContent, mTvDetail, svUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
