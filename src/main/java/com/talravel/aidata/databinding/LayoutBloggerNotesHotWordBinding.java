/*
 * Wraps the layout_blogger_notes_hot_word layout in typed references to a divider, two period
 * radio buttons, their radio group, a list and a title text. inflate builds the tree and forwards
 * its root to bind. bind finds each child by ID and constructs the binding only when all of them
 * are present. Otherwise it throws, naming the first absent ID.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutBloggerNotesHotWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  /**
   * This refers to the root ConstraintLayout itself rather than to a child view.
   */
  @NonNull
  public final ConstraintLayout mClHotWords;

  @NonNull
  public final RadioButton mRbHotWordsMonth;

  @NonNull
  public final RadioButton mRbHotWordsSevenDay;

  @NonNull
  public final RadioGroup mRgHotWords;

  @NonNull
  public final RecyclerView mRvHotWordsList;

  @NonNull
  public final TextView mTvHotWords;

  /**
   * Called only from bind once every lookup has returned a view.
   */
  private LayoutBloggerNotesHotWordBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull ConstraintLayout mClHotWords, @NonNull RadioButton mRbHotWordsMonth,
      @NonNull RadioButton mRbHotWordsSevenDay, @NonNull RadioGroup mRgHotWords,
      @NonNull RecyclerView mRvHotWordsList, @NonNull TextView mTvHotWords) {
    this.rootView = rootView;
    this.line = line;
    this.mClHotWords = mClHotWords;
    this.mRbHotWordsMonth = mRbHotWordsMonth;
    this.mRbHotWordsSevenDay = mRbHotWordsSevenDay;
    this.mRgHotWords = mRgHotWords;
    this.mRvHotWordsList = mRvHotWordsList;
    this.mTvHotWords = mTvHotWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloggerNotesHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloggerNotesHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind needs. The parent only
    // supplies LayoutParams, and attaching happens on the next line, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_blogger_notes_hot_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloggerNotesHotWordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on the first null result, the break carries that ID to
    // the error message below. Views after the first missing one are not checked.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This is a cast of the root with no lookup, so a root of another class throws
      // ClassCastException here.
      ConstraintLayout mClHotWords = (ConstraintLayout) rootView;

      id = R.id.mRbHotWordsMonth;
      RadioButton mRbHotWordsMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbHotWordsMonth == null) {
        break missingId;
      }

      id = R.id.mRbHotWordsSevenDay;
      RadioButton mRbHotWordsSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (mRbHotWordsSevenDay == null) {
        break missingId;
      }

      id = R.id.mRgHotWords;
      RadioGroup mRgHotWords = ViewBindings.findChildViewById(rootView, id);
      if (mRgHotWords == null) {
        break missingId;
      }

      id = R.id.mRvHotWordsList;
      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      RecyclerView mRvHotWordsList = ViewBindings.findChildViewById(rootView, id);
      if (mRvHotWordsList == null) {
        break missingId;
      }

      id = R.id.mTvHotWords;
      TextView mTvHotWords = ViewBindings.findChildViewById(rootView, id);
      if (mTvHotWords == null) {
        break missingId;
      }

      return new LayoutBloggerNotesHotWordBinding((ConstraintLayout) rootView, line, mClHotWords,
          mRbHotWordsMonth, mRbHotWordsSevenDay, mRgHotWords, mRvHotWordsList, mTvHotWords);
    }
    // Converts the failing ID to its resource name for the exception text, so the error names the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
