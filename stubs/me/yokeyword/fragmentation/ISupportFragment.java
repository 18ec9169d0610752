// Stand-in for Fragmentation (me.yokeyword.fragmentation, AndroidX): only the members this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** A fragment that can be started, popped and asked to handle back (implemented by SupportFragment). */
public interface ISupportFragment {
  /** true when this fragment handled the back press. */
  boolean onBackPressedSupport();

  void onLazyInitView(Bundle savedInstanceState);

  void onEnterAnimationEnd(Bundle savedInstanceState);

  FragmentAnimator getFragmentAnimator();

  void setFragmentAnimator(FragmentAnimator fragmentAnimator);
}
