/*
 * Supplies WolSender objects to Dagger; each get constructs a new sender through newInstance, and
 * create returns one shared factory from a lazy holder.
 */
package com.elletix.wollight.network;

import dagger.internal.Factory;

public final class WolSender_Factory implements Factory<WolSender> {
  @Override
  public WolSender get() {
    return newInstance();
  }

  public static WolSender_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WolSender newInstance() {
    return new WolSender();
  }

  private static final class InstanceHolder {
    static final WolSender_Factory INSTANCE = new WolSender_Factory();
  }
}
