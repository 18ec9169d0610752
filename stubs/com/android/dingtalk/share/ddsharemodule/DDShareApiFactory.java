// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule): only the members this app calls.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;

/**
 * The DingTalk share protocol is not part of this build, so the API it creates reports DingTalk
 * as not installed and not supported, and sends nothing.
 */
public class DDShareApiFactory {
  public static IDDShareApi createDDShareApi(Context context, String appId, boolean checkSignature) {
    return new IDDShareApi() {
      @Override
      public boolean isDDAppInstalled() {
        return false;
      }

      @Override
      public boolean isDDSupportAPI() {
        return false;
      }

      @Override
      public boolean sendReq(BaseReq req) {
        return false;
      }
    };
  }
}
