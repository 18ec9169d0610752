// Stand-in for Fragmentation (me.yokeyword.fragmentation, AndroidX): only the members this app calls.
package me.yokeyword.fragmentation.anim;

import me.yokeyword.fragmentation.R;

/** A started fragment slides in from the right over the current one; on pop it slides back out. */
public class DefaultHorizontalAnimator extends FragmentAnimator {
  public DefaultHorizontalAnimator() {
    super(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
  }
}
