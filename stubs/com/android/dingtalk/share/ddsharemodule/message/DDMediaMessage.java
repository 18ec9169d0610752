// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule): only the members this app calls.
package com.android.dingtalk.share.ddsharemodule.message;

/** A shared message: title, text, thumbnail bytes and the shared object (e.g. a web page). */
public class DDMediaMessage {
  public String mTitle;
  public String mContent;
  public byte[] mThumbData;
  public IMediaObject mMediaObject;

  /** What a message shares. */
  public interface IMediaObject {
  }
}
