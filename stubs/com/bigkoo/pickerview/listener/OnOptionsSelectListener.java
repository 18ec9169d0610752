// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the positions chosen on each wheel when the user confirms. */
public interface OnOptionsSelectListener {
  void onOptionsSelect(int options1, int options2, int options3, View v);
}
