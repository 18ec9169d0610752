// Stand-in for the Aliyun WAF app-protection SDK (com.aliyun.TigerTally): only the members the app's firewall manager calls.
package com.aliyun.TigerTally;

import android.content.Context;

/**
 * The native protection engine is not part of this build: init reports that it is unavailable,
 * and as nothing is initialised no request is signed (sign and hash give null).
 */
public final class TigerTallyAPI {
  /** init result: the engine is not available. */
  public static final int INIT_UNAVAILABLE = -1;

  private static String account;

  private TigerTallyAPI() {
  }

  public static int init(Context context, String appKey) {
    return INIT_UNAVAILABLE;
  }

  /** The user the signed requests belong to. */
  public static void setAccount(String userAccount) {
    account = userAccount;
  }

  public static String getAccount() {
    return account;
  }

  /** The signature of a request body (null: not signed). */
  public static String vmpSign(int type, byte[] input) {
    return null;
  }

  /** The hash of a request body or path (null: not hashed). */
  public static String vmpHash(int type, byte[] input) {
    return null;
  }
}
