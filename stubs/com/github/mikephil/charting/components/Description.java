// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.components;

/** A text drawn in the chart's bottom right corner. */
public class Description extends ComponentBase {
  private String text = "";

  public Description() {
    mTextSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(8f);
  }

  public void setText(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
