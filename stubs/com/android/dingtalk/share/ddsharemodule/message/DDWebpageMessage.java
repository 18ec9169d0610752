// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule): only the members this app calls.
package com.android.dingtalk.share.ddsharemodule.message;

/** A shared web page. */
public class DDWebpageMessage implements DDMediaMessage.IMediaObject {
  public String mUrl;
}
