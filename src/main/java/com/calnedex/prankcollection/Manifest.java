/*
 * Holds one permission name string as a constant, inside a nested permission class.
 */
package com.calnedex.prankcollection;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.love.prank.permission.C2D_MESSAGE";
  }
}
