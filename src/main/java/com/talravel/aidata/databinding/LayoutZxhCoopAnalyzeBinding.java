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
import com.zyp.cardview.YcCardView;

/**
 * Bindings for layout_zxh_coop_analyze: three lists, a category label, a divider and the shared
 * header. mCoopAnalyzeView is the root card itself.
 */
public final class LayoutZxhCoopAnalyzeBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout mClCoopAnalyze;

  @NonNull
  public final YcCardView mCoopAnalyzeView;

  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final RecyclerView mRvCategory;

  @NonNull
  public final RecyclerView mRvCoopHost;

  @NonNull
  public final RecyclerView mRvCoopHostType;

  @NonNull
  public final TextView tvCategory;

  private LayoutZxhCoopAnalyzeBinding(@NonNull YcCardView rootView, @NonNull View line,
      @NonNull ConstraintLayout mClCoopAnalyze, @NonNull YcCardView mCoopAnalyzeView,
      @NonNull HeaderTiktokHostBinding mHeader, @NonNull RecyclerView mRvCategory,
      @NonNull RecyclerView mRvCoopHost, @NonNull RecyclerView mRvCoopHostType,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.line = line;
    this.mClCoopAnalyze = mClCoopAnalyze;
    this.mCoopAnalyzeView = mCoopAnalyzeView;
    this.mHeader = mHeader;
    this.mRvCategory = mRvCategory;
    this.mRvCoopHost = mRvCoopHost;
    this.mRvCoopHostType = mRvCoopHostType;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxhCoopAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZxhCoopAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is applied after inflation rather than by the inflater. Passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_zxh_coop_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZxhCoopAnalyzeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first absent view. id then names that view
    // in the exception.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mClCoopAnalyze;
      ConstraintLayout mClCoopAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (mClCoopAnalyze == null) {
        break missingId;
      }

      // This cast comes after two lookups. A missing line or mClCoopAnalyze is reported before a
      // wrong root type raises ClassCastException.
      YcCardView mCoopAnalyzeView = (YcCardView) rootView;

      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // This method checks only that the header view exists. Its children are handled by the
      // nested binding.
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mRvCategory;
      RecyclerView mRvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mRvCategory == null) {
        break missingId;
      }

      id = R.id.mRvCoopHost;
      RecyclerView mRvCoopHost = ViewBindings.findChildViewById(rootView, id);
      if (mRvCoopHost == null) {
        break missingId;
      }

      id = R.id.mRvCoopHostType;
      RecyclerView mRvCoopHostType = ViewBindings.findChildViewById(rootView, id);
      if (mRvCoopHostType == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new LayoutZxhCoopAnalyzeBinding((YcCardView) rootView, line, mClCoopAnalyze,
          mCoopAnalyzeView, binding_mHeader, mRvCategory, mRvCoopHost, mRvCoopHostType, tvCategory);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
