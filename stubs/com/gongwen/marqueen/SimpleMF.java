// Stand-in for MarqueeView (com.gongwen.marqueen): only the members this app calls.
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/** Makes a single-line, end-ellipsized TextView per text. */
public class SimpleMF<E extends CharSequence> extends MarqueeFactory<TextView, E> {
  public SimpleMF(Context context) {
    super(context);
  }

  @Override
  protected TextView generateMarqueeItemView(E data) {
    TextView view = new TextView(mContext);
    view.setText(data);
    view.setSingleLine(true);
    view.setEllipsize(TextUtils.TruncateAt.END);
    view.setGravity(Gravity.CENTER_VERTICAL);
    return view;
  }
}
