// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule): only the members this app calls.
package com.android.dingtalk.share.ddsharemodule.message;

/** A request sent to DingTalk. */
public abstract class BaseReq {
}
