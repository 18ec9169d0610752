/*
 * Binds the six child views of fragment_choose_selection_bottom_sheet to typed fields under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind looks each child up by id in
 * declaration order and returns a binding only when all six are present; otherwise it throws an
 * exception naming the first id that is missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentChooseSelectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's CloseEditText, so the view with id mEtSearch must be that class or a
   * subclass.
   */
  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final RecyclerView mRvCustomer;

  @NonNull
  public final TextView mTvConfirm;

  /**
   * Typed as the project's IconFontTextView; a plain TextView under this id would fail the
   * assignment in bind.
   */
  @NonNull
  public final IconFontTextView mTvIconClose;

  /**
   * Typed only as View, so any view class may carry this id.
   */
  @NonNull
  public final View viewEditBg;

  /**
   * Private, so callers get instances only through bind, which passes every view already checked
   * for null.
   */
  private FragmentChooseSelectionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloseEditText mEtSearch, @NonNull ImageView mIvSearch,
      @NonNull RecyclerView mRvCustomer, @NonNull TextView mTvConfirm,
      @NonNull IconFontTextView mTvIconClose, @NonNull View viewEditBg) {
    this.rootView = rootView;
    this.mEtSearch = mEtSearch;
    this.mIvSearch = mIvSearch;
    this.mRvCustomer = mRvCustomer;
    this.mTvConfirm = mTvConfirm;
    this.mTvIconClose = mTvIconClose;
    this.viewEditBg = viewEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attach stays false; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseSelectionBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break exits with id naming the missing view
    // and skips the remaining lookups.
    missingId: {
      id = R.id.mEtSearch;
      // findChildViewById searches rootView's descendants and yields null if the id is absent; a
      // view of another class throws ClassCastException at this assignment.
      CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, R.id.mEtSearch);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, R.id.mIvSearch);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mRvCustomer;
      RecyclerView mRvCustomer = ViewBindings.findChildViewById(rootView, R.id.mRvCustomer);
      if (mRvCustomer == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, R.id.mTvConfirm);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvIconClose;
      IconFontTextView mTvIconClose = ViewBindings.findChildViewById(rootView, R.id.mTvIconClose);
      if (mTvIconClose == null) {
        break missingId;
      }

      id = R.id.viewEditBg;
      View viewEditBg = ViewBindings.findChildViewById(rootView, R.id.viewEditBg);
      if (viewEditBg == null) {
        break missingId;
      }

      // Reached only after all six views are found; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentChooseSelectionBottomSheetBinding((ConstraintLayout) rootView, mEtSearch,
          mIvSearch, mRvCustomer, mTvConfirm, mTvIconClose, viewEditBg);
    }
    // For example, a layout without mRvCustomer leaves id at R.id.mRvCustomer, and the thrown
    // message ends with a name of the form package:id/mRvCustomer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
