// Stand-in for UpdatableFragmentPagerAdapter (eu.inloop.pager): only the members this app calls.
package eu.inloop.pager;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A fragment pager adapter whose pages may change: each fragment is tagged with its item id (not
 * its position), pages that moved are found again by id, and fragments whose position is
 * POSITION_NONE are removed instead of detached.
 */
public abstract class UpdatableFragmentPagerAdapter extends PagerAdapter {
  private final FragmentManager mFragmentManager;
  private FragmentTransaction mCurTransaction = null;
  private Fragment mCurrentPrimaryItem = null;
  /** Fragments added in the open transaction, by tag: a page asked for again before the commit is the same one. */
  private final java.util.Map<String, Fragment> mAdding = new java.util.HashMap<>();

  public UpdatableFragmentPagerAdapter(FragmentManager fm) {
    mFragmentManager = fm;
  }

  public abstract Fragment getItem(int position);

  /** The id the fragment at this position is tagged with; the position unless overridden. */
  public long getItemId(int position) {
    return position;
  }

  private static String makeFragmentName(int viewId, long id) {
    return "android:switcher:" + viewId + ":" + id;
  }

  @Override
  public void startUpdate(ViewGroup container) {
    if (container.getId() == View.NO_ID) {
      throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public Object instantiateItem(ViewGroup container, int position) {
    if (mCurTransaction == null) {
      mCurTransaction = mFragmentManager.beginTransaction();
    }
    long itemId = getItemId(position);
    String name = makeFragmentName(container.getId(), itemId);
    Fragment fragment = mFragmentManager.findFragmentByTag(name);
    if (fragment == null && mAdding.containsKey(name)) {
      // already instantiated, not yet committed (CustomViewPager.onMeasure asks outside an update): added once
      return mAdding.get(name);
    }
    if (fragment != null) {
      mCurTransaction.attach(fragment);
    } else {
      fragment = getItem(position);
      if (fragment.isAdded()) {
        // Still added under its old tag after a position change: only bring it back.
        mCurTransaction.attach(fragment);
      } else {
        mCurTransaction.add(container.getId(), fragment, name);
        mAdding.put(name, fragment);
      }
    }
    if (fragment != mCurrentPrimaryItem) {
      fragment.setMenuVisibility(false);
      fragment.setUserVisibleHint(false);
    }
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    if (mCurTransaction == null) {
      mCurTransaction = mFragmentManager.beginTransaction();
    }
    Fragment fragment = (Fragment) object;
    mAdding.values().remove(fragment);
    if (getItemPosition(object) == POSITION_NONE) {
      mCurTransaction.remove(fragment);
    } else {
      mCurTransaction.detach(fragment);
    }
    if (fragment == mCurrentPrimaryItem) {
      mCurrentPrimaryItem = null;
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;
    if (fragment != mCurrentPrimaryItem) {
      if (mCurrentPrimaryItem != null) {
        mCurrentPrimaryItem.setMenuVisibility(false);
        mCurrentPrimaryItem.setUserVisibleHint(false);
      }
      fragment.setMenuVisibility(true);
      fragment.setUserVisibleHint(true);
      mCurrentPrimaryItem = fragment;
    }
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    if (mCurTransaction != null) {
      mCurTransaction.commitNowAllowingStateLoss();
      mCurTransaction = null;
      mAdding.clear();
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return ((Fragment) object).getView() == view;
  }

  @Override
  public Parcelable saveState() {
    return null;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
  }
}
