/*
 * Exposes three permission name strings as constants nested in Manifest.permission, for code that
 * refers to them.
 */
package com.jalvedor;

public final class Manifest {
  public static final class permission {
    public static final String ACCESS_MOCK_LOCATION="android.permission.ACCESS_MOCK_LOCATION";

    public static final String C2D_MESSAGE="com.jalvedor.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE="com.jalvedor.permission.JPUSH_MESSAGE";
  }
}
