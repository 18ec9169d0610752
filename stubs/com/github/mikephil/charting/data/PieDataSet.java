// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** The slices of a pie chart: the gap between slices and how far a selected slice stands out. */
public class PieDataSet extends DataSet<PieEntry> {
  private float mSliceSpace = 0f;
  private float mShift = Utils.convertDpToPixel(18f);

  public PieDataSet(List<PieEntry> yVals, String label) {
    super(yVals, label);
  }

  /** In dp, at most 20. */
  public void setSliceSpace(float spaceDp) {
    mSliceSpace = Utils.convertDpToPixel(Math.max(0f, Math.min(20f, spaceDp)));
  }

  public float getSliceSpace() {
    return mSliceSpace;
  }

  /** In dp. */
  public void setSelectionShift(float shift) {
    mShift = Utils.convertDpToPixel(shift);
  }

  public float getSelectionShift() {
    return mShift;
  }
}
