/*
 * Supplies PingSender objects to Dagger: get returns a newly constructed sender per call, and
 * create returns a single factory kept in a lazy holder.
 */
package com.elletix.wollight.network;

import dagger.internal.Factory;

public final class PingSender_Factory implements Factory<PingSender> {
  @Override
  public PingSender get() {
    return newInstance();
  }

  public static PingSender_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PingSender newInstance() {
    return new PingSender();
  }

  private static final class InstanceHolder {
    static final PingSender_Factory INSTANCE = new PingSender_Factory();
  }
}
