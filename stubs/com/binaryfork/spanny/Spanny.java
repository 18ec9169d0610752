// Stand-in for Spanny (com.binaryfork.spanny): only the members this app calls.
package com.binaryfork.spanny;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

/** A SpannableStringBuilder whose appends take the spans to set on the appended text. */
public class Spanny extends SpannableStringBuilder {
  private int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

  public Spanny() {
    super("");
  }

  public Spanny(CharSequence text) {
    super(text);
  }

  public Spanny(CharSequence text, Object... spans) {
    super(text);
    for (Object span : spans) {
      setSpan(span, 0, length());
    }
  }

  @Override
  public Spanny append(CharSequence text) {
    super.append(text);
    return this;
  }

  /** Appends text and sets every span on it. */
  public Spanny append(CharSequence text, Object... spans) {
    super.append(text);
    for (Object span : spans) {
      setSpan(span, length() - text.length(), length());
    }
    return this;
  }

  /** Appends the image (on a placeholder character) followed by text. */
  public Spanny append(CharSequence text, ImageSpan imageSpan) {
    String withImage = "." + text;
    super.append(withImage);
    setSpan(imageSpan, length() - withImage.length(), length() - withImage.length() + 1);
    return this;
  }

  private void setSpan(Object span, int start, int end) {
    setSpan(span, start, end, flag);
  }
}
