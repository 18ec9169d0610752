// Stand-in for Fragmentation (me.yokeyword.fragmentation, AndroidX): only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** Finding fragments added by this library (tagged with their class name) and routing back presses. */
public class SupportHelper {
  private SupportHelper() {
  }

  /** The fragment of this class in this manager (the last one added), or null. */
  @SuppressWarnings("unchecked")
  public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
    Fragment fragment = fragmentManager.findFragmentByTag(fragmentClass.getName());
    return fragmentClass.isInstance(fragment) ? (T) fragment : null;
  }

  /** The last added, visible ISupportFragment of this manager, or null. */
  static Fragment getActiveFragment(FragmentManager fragmentManager) {
    List<Fragment> fragments = fragmentManager.getFragments();
    for (int i = fragments.size() - 1; i >= 0; i--) {
      Fragment fragment = fragments.get(i);
      if (fragment instanceof ISupportFragment && fragment.isAdded() && !fragment.isHidden()
          && !fragment.isRemoving()) {
        return fragment;
      }
    }
    return null;
  }

  /**
   * Offers the back press to the active fragment's own active child first, then to the fragment.
   * true when one of them handled it.
   */
  static boolean dispatchBackPressed(FragmentManager fragmentManager) {
    Fragment active = getActiveFragment(fragmentManager);
    if (active == null) {
      return false;
    }
    if (dispatchBackPressed(active.getChildFragmentManager())) {
      return true;
    }
    return ((ISupportFragment) active).onBackPressedSupport();
  }
}
