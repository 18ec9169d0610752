/*
 * Inflates or adopts the dialog_tiktok_goods_similar_goods view tree and keeps typed references to
 * its root and three children. Both inflate methods end in bind. bind looks the children up by id
 * in a fixed order and throws on the first one it cannot find, so a binding that is returned never
 * holds a null field.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogTiktokGoodsSimilarGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * mCl is the same object as rootView. bind casts the root itself instead of searching for it, so
   * a root that is not a ConstraintLayout throws ClassCastException before any child lookup runs.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final RecyclerView mRvSimilarGoodsList;

  @NonNull
  public final TextView mTvInfo;

  private DialogTiktokGoodsSimilarGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull IconFontTextView mIconClose,
      @NonNull RecyclerView mRvSimilarGoodsList, @NonNull TextView mTvInfo) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIconClose = mIconClose;
    this.mRvSimilarGoodsList = mRvSimilarGoodsList;
    this.mTvInfo = mTvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTiktokGoodsSimilarGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiktokGoodsSimilarGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root and parent only supplies
    // LayoutParams. Attaching happens below, and only on request, which means attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_tiktok_goods_similar_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogTiktokGoodsSimilarGoodsBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception.
    ConstraintLayout mCl = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup so that a break leaves it naming the view that failed. For
    // example, if mRvSimilarGoodsList is absent, mTvInfo is never searched and the message names
    // mRvSimilarGoodsList.
    missingId: {
      id = R.id.mIconClose;
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
        break missingId;
      }

      id = R.id.mRvSimilarGoodsList;
      RecyclerView mRvSimilarGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSimilarGoodsList == null) {
        break missingId;
      }

      id = R.id.mTvInfo;
      TextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned non-null.
      return new DialogTiktokGoodsSimilarGoodsBinding((ConstraintLayout) rootView, mCl, mIconClose,
          mRvSimilarGoodsList, mTvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
