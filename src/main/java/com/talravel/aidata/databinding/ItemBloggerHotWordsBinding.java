/*
 * Binds the item_blogger_hot_words layout, giving typed access to an IconFontTextView and three
 * TextViews under its ConstraintLayout root. inflate creates the tree and calls bind. bind
 * searches the IDs in a fixed order and returns a binding only when all four are found; otherwise
 * it throws with the name of the first ID it could not find.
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
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * Only bind constructs it, so every field of an instance is non-null by the time callers see it.
 */
public final class ItemBloggerHotWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIvRight;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvRankNumber;

  @NonNull
  public final TextView tvRelativeNotes;

  private ItemBloggerHotWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIvRight, @NonNull TextView tvCategoryName,
      @NonNull TextView tvRankNumber, @NonNull TextView tvRelativeNotes) {
    this.rootView = rootView;
    this.mIvRight = mIvRight;
    this.tvCategoryName = tvCategoryName;
    this.tvRankNumber = tvRankNumber;
    this.tvRelativeNotes = tvRelativeNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloggerHotWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloggerHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added to it separately below, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blogger_hot_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds the four IDs below a ConstraintLayout root, including a
   * reused item view.
   */
  @NonNull
  public static ItemBloggerHotWordsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each break skips the constructor call and falls through to the error path, with id holding
    // the lookup that failed.
    missingId: {
      id = R.id.mIvRight;
      IconFontTextView mIvRight = ViewBindings.findChildViewById(rootView, id);
      if (mIvRight == null) {
        break missingId;
      }

      // The three TextView IDs are searched in the order tvCategoryName, tvRankNumber,
      // tvRelativeNotes; if tvRankNumber and tvRelativeNotes are both absent, the message names
      // tvRankNumber.
      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvRankNumber;
      TextView tvRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber == null) {
        break missingId;
      }

      id = R.id.tvRelativeNotes;
      TextView tvRelativeNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeNotes == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a ConstraintLayout fails here even
      // when all four children were found.
      return new ItemBloggerHotWordsBinding((ConstraintLayout) rootView, mIvRight, tvCategoryName,
          tvRankNumber, tvRelativeNotes);
    }
    // Converts the numeric ID into its resource name so the message is readable before the
    // exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
