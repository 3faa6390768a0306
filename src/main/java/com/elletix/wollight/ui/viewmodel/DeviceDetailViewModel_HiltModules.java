/*
 * Registers DeviceDetailViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule maps the class key to the view model, and KeyModule adds the same key to the key set
 * with a true marker.
 */
package com.elletix.wollight.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeviceDetailViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private DeviceDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(DeviceDetailViewModel.class)
    public abstract ViewModel binds(DeviceDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(DeviceDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
