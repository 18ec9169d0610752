/*
 * Gives typed access to the views of the fragment_search_in_inspiration_pic layout, whose root is
 * a ConstraintLayout. inflate creates the tree and passes it to bind. bind finds thirteen views by
 * id in a fixed order and builds the binding through the private constructor only when all of them
 * are present. The first id that cannot be found stops binding and is named in a
 * NullPointerException.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentSearchInInspirationPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  /**
   * A ConstraintLayout Group is a helper view, yet it still needs this id in the layout, because
   * bind treats it like any other required view.
   */
  @NonNull
  public final Group mGroupBatch;

  /**
   * Declared as ImageView, so bind casts the view carrying this id to ImageView, and a different
   * view type there fails with ClassCastException.
   */
  @NonNull
  public final ImageView mItvBatchOp;

  @NonNull
  public final IconFontTextView mIvChoose;

  @NonNull
  public final RadioButton mRbEarliest;

  @NonNull
  public final RadioButton mRbNewest;

  @NonNull
  public final RadioGroup mRgSort;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvBatchOp;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final View mViewBatch;

  @NonNull
  public final View mViewChoose;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private FragmentSearchInInspirationPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull Group mGroupBatch,
      @NonNull ImageView mItvBatchOp, @NonNull IconFontTextView mIvChoose,
      @NonNull RadioButton mRbEarliest, @NonNull RadioButton mRbNewest,
      @NonNull RadioGroup mRgSort, @NonNull RecyclerView mRvList, @NonNull TextView mTvBatchOp,
      @NonNull TextView mTvChoose, @NonNull TextView mTvChooseNum, @NonNull View mViewBatch,
      @NonNull View mViewChoose) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mGroupBatch = mGroupBatch;
    this.mItvBatchOp = mItvBatchOp;
    this.mIvChoose = mIvChoose;
    this.mRbEarliest = mRbEarliest;
    this.mRbNewest = mRbNewest;
    this.mRgSort = mRgSort;
    this.mRvList = mRvList;
    this.mTvBatchOp = mTvBatchOp;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mViewBatch = mViewBatch;
    this.mViewChoose = mViewChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching; the root's layout_
   * attributes get no LayoutParams until the caller adds the view.
   */
  @NonNull
  public static FragmentSearchInInspirationPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, so bind always gets this layout's top view. attachToParent
   * true needs a non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static FragmentSearchInInspirationPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_in_inspiration_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchInInspirationPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block with id still set to the id it was searching for. For
    // example, if mRgSort is absent, mClTitle through mRbNewest have been found (six lookups), id
    // equals R.id.mRgSort, and the ids after it are never checked.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mGroupBatch;
      Group mGroupBatch = ViewBindings.findChildViewById(rootView, id);
      if (mGroupBatch == null) {
        break missingId;
      }

      id = R.id.mItvBatchOp;
      ImageView mItvBatchOp = ViewBindings.findChildViewById(rootView, id);
      if (mItvBatchOp == null) {
        break missingId;
      }

      id = R.id.mIvChoose;
      IconFontTextView mIvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mIvChoose == null) {
        break missingId;
      }

      id = R.id.mRbEarliest;
      RadioButton mRbEarliest = ViewBindings.findChildViewById(rootView, id);
      if (mRbEarliest == null) {
        break missingId;
      }

      id = R.id.mRbNewest;
      RadioButton mRbNewest = ViewBindings.findChildViewById(rootView, id);
      if (mRbNewest == null) {
        break missingId;
      }

      id = R.id.mRgSort;
      RadioGroup mRgSort = ViewBindings.findChildViewById(rootView, id);
      if (mRgSort == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvBatchOp;
      TextView mTvBatchOp = ViewBindings.findChildViewById(rootView, id);
      if (mTvBatchOp == null) {
        break missingId;
      }

      // mTvChoose and mTvChooseNum resolve through com.talravel.filter_ease.R, so the layout must
      // use the ids defined in that module.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mViewBatch;
      View mViewBatch = ViewBindings.findChildViewById(rootView, id);
      if (mViewBatch == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException, after all thirteen lookups have passed.
      return new FragmentSearchInInspirationPicBinding((ConstraintLayout) rootView, mClTitle,
          mGroupBatch, mItvBatchOp, mIvChoose, mRbEarliest, mRbNewest, mRgSort, mRvList,
          mTvBatchOp, mTvChoose, mTvChooseNum, mViewBatch, mViewChoose);
    }
    // Runs only on the error path; it converts the failing numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
