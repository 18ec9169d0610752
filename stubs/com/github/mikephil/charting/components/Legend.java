// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.components;

/** The row of colour keys and data set (or slice) labels under the chart. */
public class Legend extends ComponentBase {
}
