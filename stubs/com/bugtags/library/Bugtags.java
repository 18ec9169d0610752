// Stand-in for the Bugtags SDK (com.bugtags.library): only the members this app calls.
package com.bugtags.library;

/**
 * The bug-reporting service is not part of this build: the stand-in only keeps how the report
 * screen would be invoked (0 none, 1 shake, 2 floating bubble).
 */
public class Bugtags {
  public static final int BTGInvocationEventNone = 0;
  public static final int BTGInvocationEventShake = 1;
  public static final int BTGInvocationEventBubble = 2;

  private static int invocationEvent = BTGInvocationEventNone;

  public static void setInvocationEvent(int event) {
    invocationEvent = event;
  }

  public static int getInvocationEvent() {
    return invocationEvent;
  }
}
