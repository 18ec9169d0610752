package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.zyp.cardview.YcCardView;

/**
 * Typed handles to the views of layout_zxh_best_works. Every field is non-null once bind returns.
 * mBestWorksView and getRoot are the same card object.
 */
public final class LayoutZxhBestWorksBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final YcCardView mBestWorksView;

  @NonNull
  public final ConstraintLayout mClBestWorks;

  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final RecyclerView mRvBestWorks;

  private LayoutZxhBestWorksBinding(@NonNull YcCardView rootView,
      @NonNull YcCardView mBestWorksView, @NonNull ConstraintLayout mClBestWorks,
      @NonNull HeaderTiktokHostBinding mHeader, @NonNull RecyclerView mRvBestWorks) {
    this.rootView = rootView;
    this.mBestWorksView = mBestWorksView;
    this.mClBestWorks = mClBestWorks;
    this.mHeader = mHeader;
    this.mRvBestWorks = mRvBestWorks;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxhBestWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZxhBestWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach happens below. A true flag with a
    // null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.layout_zxh_best_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZxhBestWorksBinding bind(@NonNull View rootView) {
    // The root itself is the best-works card. A root that is not a YcCardView throws
    // ClassCastException before any child is checked.
    YcCardView mBestWorksView = (YcCardView) rootView;

    int id;
    // Each step stores its id before the lookup. A break leaves id naming the first missing view.
    missingId: {
      id = R.id.mClBestWorks;
      ConstraintLayout mClBestWorks = ViewBindings.findChildViewById(rootView, id);
      if (mClBestWorks == null) {
        break missingId;
      }

      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mRvBestWorks;
      RecyclerView mRvBestWorks = ViewBindings.findChildViewById(rootView, id);
      if (mRvBestWorks == null) {
        break missingId;
      }

      return new LayoutZxhBestWorksBinding((YcCardView) rootView, mBestWorksView, mClBestWorks,
          binding_mHeader, mRvBestWorks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
