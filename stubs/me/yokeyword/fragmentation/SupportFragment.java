// Stand-in for Fragmentation (me.yokeyword.fragmentation, AndroidX): only the members this app calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A fragment that starts other fragments over itself in its container (its manager's back stack,
 * each entry named by the fragment's class), pops them, loads root fragments into its own
 * children, and gets onLazyInitView when first shown and onEnterAnimationEnd once it has entered.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
  protected FragmentActivity _mActivity;

  private FragmentAnimator mFragmentAnimator;
  private Bundle mSavedInstanceState;
  private boolean mLazyInitDone;
  private boolean mEnterAnimationPending;
  private boolean mEnterAnimationEndDone;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    _mActivity = getActivity();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mSavedInstanceState = savedInstanceState;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // After the running transaction: by then onCreateAnimation has said whether an enter animation runs.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (!mEnterAnimationPending) {
          dispatchEnterAnimationEnd();
        }
      }
    });
  }

  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    if (enter && nextAnim != 0 && !mEnterAnimationEndDone && getContext() != null) {
      Animation animation = AnimationUtils.loadAnimation(getContext(), nextAnim);
      mEnterAnimationPending = true;
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          dispatchEnterAnimationEnd();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
      });
      return animation;
    }
    return super.onCreateAnimation(transit, enter, nextAnim);
  }

  private void dispatchEnterAnimationEnd() {
    if (mEnterAnimationEndDone || getView() == null) {
      return;
    }
    mEnterAnimationEndDone = true;
    onEnterAnimationEnd(mSavedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    dispatchLazyInit();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden && isResumed()) {
      dispatchLazyInit();
    }
  }

  private void dispatchLazyInit() {
    if (mLazyInitDone || isHidden()) {
      return;
    }
    Fragment parent = getParentFragment();
    if (parent != null && parent.isHidden()) {
      return;
    }
    mLazyInitDone = true;
    onLazyInitView(mSavedInstanceState);
  }

  /** Called once, the first time this fragment is visible. */
  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
  }

  /** Called once this fragment's enter animation has ended (at once when it has none). */
  @Override
  public void onEnterAnimationEnd(Bundle savedInstanceState) {
  }

  /** false: this fragment leaves the back press to its parent or the activity. */
  @Override
  public boolean onBackPressedSupport() {
    return false;
  }

  /** This fragment's own animator, else its activity's, else none. */
  @Override
  public FragmentAnimator getFragmentAnimator() {
    if (mFragmentAnimator != null) {
      return mFragmentAnimator;
    }
    FragmentActivity activity = getActivity();
    if (activity instanceof SupportActivity) {
      return ((SupportActivity) activity).getFragmentAnimator();
    }
    return new FragmentAnimator();
  }

  @Override
  public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
    mFragmentAnimator = fragmentAnimator;
  }

  /** Adds toFragment over this one in this fragment's container; back (pop) returns here. */
  public void start(ISupportFragment toFragment) {
    Fragment to = (Fragment) toFragment;
    FragmentAnimator animator = to instanceof SupportFragment && ((SupportFragment) to).mFragmentAnimator != null
        ? ((SupportFragment) to).mFragmentAnimator : getFragmentAnimator();
    String name = to.getClass().getName();
    getParentFragmentManager().beginTransaction()
        .setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit())
        .add(getId(), to, name)
        .hide(this)
        .addToBackStack(name)
        .commitAllowingStateLoss();
  }

  /** Leaves the fragment on top of this fragment's manager (this one, after start). */
  public void pop() {
    getParentFragmentManager().popBackStack();
  }

  /** Leaves the top fragment among this fragment's children. */
  public void popChild() {
    getChildFragmentManager().popBackStack();
  }

  /** Pops this fragment's children back to the one of targetFragmentClass (and that one too when included). */
  public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
    getChildFragmentManager().popBackStack(targetFragmentClass.getName(),
        includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
  }

  /** Adds the first child of this fragment into containerId, as the bottom of the child back stack. */
  public void loadRootFragment(int containerId, ISupportFragment toFragment) {
    Fragment to = (Fragment) toFragment;
    String name = to.getClass().getName();
    getChildFragmentManager().beginTransaction()
        .add(containerId, to, name)
        .addToBackStack(name)
        .commitAllowingStateLoss();
  }

  public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
    return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
  }

  public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
    return SupportHelper.findFragment(getParentFragmentManager(), fragmentClass);
  }
}
