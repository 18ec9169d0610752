// Stand-in for Fragmentation (me.yokeyword.fragmentation, AndroidX): only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * An activity hosting SupportFragments: it loads the root fragments, switches between them, and
 * sends back presses to the visible fragment (its deepest child first) before handling them itself.
 */
public class SupportActivity extends AppCompatActivity {
  private FragmentAnimator mFragmentAnimator;

  /** Adds the fragments to the container, showing only the one at showPosition. */
  public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    for (int i = 0; i < toFragments.length; i++) {
      Fragment fragment = (Fragment) toFragments[i];
      transaction.add(containerId, fragment, fragment.getClass().getName());
      if (i != showPosition) {
        transaction.hide(fragment);
      }
    }
    transaction.commitAllowingStateLoss();
  }

  /** Shows showFragment and hides hideFragment (every other fragment of the manager when null). */
  public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
    if (showFragment == hideFragment) {
      return;
    }
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction().show((Fragment) showFragment);
    if (hideFragment == null) {
      for (Fragment fragment : manager.getFragments()) {
        if (fragment != showFragment && fragment instanceof ISupportFragment) {
          transaction.hide(fragment);
        }
      }
    } else {
      transaction.hide((Fragment) hideFragment);
    }
    transaction.commitAllowingStateLoss();
  }

  /** The animations fragments use when started, unless they have their own. */
  public FragmentAnimator getFragmentAnimator() {
    if (mFragmentAnimator == null) {
      mFragmentAnimator = new FragmentAnimator();
    }
    return mFragmentAnimator;
  }

  public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
    mFragmentAnimator = fragmentAnimator;
  }

  @Override
  public void onBackPressed() {
    if (!SupportHelper.dispatchBackPressed(getSupportFragmentManager())) {
      onBackPressedSupport();
    }
  }

  /** Back that no fragment handled: pops the activity's back stack, or finishes at its root. */
  public void onBackPressedSupport() {
    FragmentManager manager = getSupportFragmentManager();
    if (manager.getBackStackEntryCount() > 1) {
      manager.popBackStack();
    } else {
      ActivityCompat.finishAfterTransition(this);
    }
  }
}
