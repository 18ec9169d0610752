// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.data;

/** A point of a line (or bar) chart: x, y and optional attached data. */
public class Entry extends BaseEntry {
  private float x = 0f;

  public Entry() {
  }

  public Entry(float x, float y) {
    super(y);
    this.x = x;
  }

  public Entry(float x, float y, Object data) {
    super(y, data);
    this.x = x;
  }

  public float getX() {
    return x;
  }

  public void setX(float x) {
    this.x = x;
  }

  @Override
  public String toString() {
    return "Entry, x: " + x + " y: " + getY();
  }
}
