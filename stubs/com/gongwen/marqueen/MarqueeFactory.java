// Stand-in for MarqueeView (com.gongwen.marqueen): only the members this app calls.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Makes one view per data item for a MarqueeView. */
public abstract class MarqueeFactory<T extends View, E> {
  protected Context mContext;
  private List<E> mData = new ArrayList<>();
  private final List<T> mViews = new ArrayList<>();
  private MarqueeView<T, E> mMarqueeView;

  public MarqueeFactory(Context context) {
    mContext = context;
  }

  protected abstract T generateMarqueeItemView(E data);

  /** The items; their views are made again and the marquee shows them. */
  public void setData(List<E> data) {
    mData = data == null ? new ArrayList<E>() : data;
    mViews.clear();
    for (E item : mData) {
      mViews.add(generateMarqueeItemView(item));
    }
    if (mMarqueeView != null) {
      mMarqueeView.refresh();
    }
  }

  public List<E> getData() {
    return mData;
  }

  public List<T> getMarqueeViews() {
    return mViews;
  }

  void attach(MarqueeView<T, E> marqueeView) {
    mMarqueeView = marqueeView;
  }
}
