/*
 * Registers ScanViewModel with Hilt's ViewModel lookup: KeyModule adds its class to the key set,
 * and BindsModule maps the same class key to the injected instance.
 */
package com.elletix.wollight.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast"})
public final class ScanViewModel_HiltModules {
  private ScanViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only the map value; what counts is that the class key is present in the
     * key set.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(ScanViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(ScanViewModel.class)
    public abstract ViewModel binds(ScanViewModel vm);
  }
}
