/*
 * Builds MdnsResolver objects for Dagger from a Context supplied by a stored provider. Each get
 * fetches the context again and constructs a new resolver through newInstance.
 */
package com.elletix.wollight.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MdnsResolver_Factory implements Factory<MdnsResolver> {
  private final Provider<Context> contextProvider;

  public MdnsResolver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MdnsResolver get() {
    return newInstance(contextProvider.get());
  }

  public static MdnsResolver_Factory create(Provider<Context> contextProvider) {
    return new MdnsResolver_Factory(contextProvider);
  }

  public static MdnsResolver_Factory create(javax.inject.Provider<Context> contextProvider) {
    // Accepts a javax.inject provider and wraps it as a Dagger Provider for the shared
    // constructor.
    return new MdnsResolver_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static MdnsResolver newInstance(Context context) {
    return new MdnsResolver(context);
  }
}
