/*
 * Supplies ArpResolver objects to Dagger; get makes a new resolver through newInstance on each
 * call, and create returns one shared factory kept in a lazy holder.
 */
package com.elletix.wollight.network;

import dagger.internal.Factory;

public final class ArpResolver_Factory implements Factory<ArpResolver> {
  @Override
  public ArpResolver get() {
    return newInstance();
  }

  public static ArpResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArpResolver newInstance() {
    return new ArpResolver();
  }

  private static final class InstanceHolder {
    static final ArpResolver_Factory INSTANCE = new ArpResolver_Factory();
  }
}
