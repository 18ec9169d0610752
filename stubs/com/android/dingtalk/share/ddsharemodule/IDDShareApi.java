// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule): only the members this app calls.
package com.android.dingtalk.share.ddsharemodule;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;

/** Sharing to DingTalk. */
public interface IDDShareApi {
  boolean isDDAppInstalled();

  boolean isDDSupportAPI();

  boolean sendReq(BaseReq req);
}
