// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule): only the members this app calls.
package com.android.dingtalk.share.ddsharemodule.message;

/** Sending a message to DingTalk. */
public class SendMessageToDD {
  public static class Req extends BaseReq {
    public DDMediaMessage mMediaMessage;
  }
}
