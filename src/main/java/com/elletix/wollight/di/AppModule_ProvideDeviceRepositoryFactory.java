package com.elletix.wollight.di;

import android.content.Context;
import com.elletix.wollight.data.repository.DeviceRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Exposes AppModule.provideDeviceRepository() as a Factory. AppModule is compiled by kotlinc,
 * before the Dagger pass, so this factory is kept beside it in the manner of the other factories.
 */
public final class AppModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDeviceRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceRepository get() {
    return provideDeviceRepository(contextProvider.get());
  }

  public static AppModule_ProvideDeviceRepositoryFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceRepositoryFactory(contextProvider);
  }

  public static AppModule_ProvideDeviceRepositoryFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceRepositoryFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static DeviceRepository provideDeviceRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceRepository(context));
  }
}
