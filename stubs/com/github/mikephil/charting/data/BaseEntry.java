// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** A value (y) with optional attached data and an icon drawn at its point. */
public abstract class BaseEntry {
  private float y = 0f;
  private Object mData = null;
  private Drawable mIcon = null;

  public BaseEntry() {
  }

  public BaseEntry(float y) {
    this.y = y;
  }

  public BaseEntry(float y, Object data) {
    this(y);
    this.mData = data;
  }

  public float getY() {
    return y;
  }

  public void setY(float y) {
    this.y = y;
  }

  public Object getData() {
    return mData;
  }

  public void setData(Object data) {
    this.mData = data;
  }

  public Drawable getIcon() {
    return mIcon;
  }

  public void setIcon(Drawable icon) {
    this.mIcon = icon;
  }
}
