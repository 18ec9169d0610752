// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): only the members this app calls.
package com.tbruyelle.rxpermissions2;

/**
 * The answer to a permission request. For a combined request, name joins the names, granted means
 * all were granted and shouldShowRequestPermissionRationale means a denied one may be asked again.
 */
public class Permission {
  public final String name;
  public final boolean granted;
  public final boolean shouldShowRequestPermissionRationale;

  public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
    this.name = name;
    this.granted = granted;
    this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
  }

  @Override
  public String toString() {
    return "Permission{name='" + name + "', granted=" + granted
        + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + "}";
  }
}
