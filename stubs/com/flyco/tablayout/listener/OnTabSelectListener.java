// Stand-in for FlycoTabLayout (the fork this app uses): only the members this app calls.
package com.flyco.tablayout.listener;

/** Told when a tab is tapped: a new tab (onTabSelect) or the selected one again (onTabReselect). */
public interface OnTabSelectListener {
  void onTabSelect(int position);

  void onTabReselect(int position);
}
