/*
 * Holds one permission name string, reachable as Manifest.permission.TT_PANGOLIN.
 */
package com.xd.fkklqsj.vivo;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.xd.fkklqsj.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}
