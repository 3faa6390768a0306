/*
 * Builds OnlineStatusStore objects for Dagger; get delegates to newInstance, so each call makes a
 * new store.
 */
package com.elletix.wollight.data.repository;

import dagger.internal.Factory;

public final class OnlineStatusStore_Factory implements Factory<OnlineStatusStore> {
  @Override
  public OnlineStatusStore get() {
    return newInstance();
  }

  public static OnlineStatusStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnlineStatusStore newInstance() {
    return new OnlineStatusStore();
  }

  /**
   * The holder class defers building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final OnlineStatusStore_Factory INSTANCE = new OnlineStatusStore_Factory();
  }
}
