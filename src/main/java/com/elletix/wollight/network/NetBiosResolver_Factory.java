/*
 * Supplies NetBiosResolver objects to Dagger; get builds a new resolver on each call via
 * newInstance, while create returns one factory instance created lazily by its holder class.
 */
package com.elletix.wollight.network;

import dagger.internal.Factory;

public final class NetBiosResolver_Factory implements Factory<NetBiosResolver> {
  @Override
  public NetBiosResolver get() {
    return newInstance();
  }

  public static NetBiosResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetBiosResolver newInstance() {
    return new NetBiosResolver();
  }

  private static final class InstanceHolder {
    static final NetBiosResolver_Factory INSTANCE = new NetBiosResolver_Factory();
  }
}
