/*
 * Stores DeviceListViewModel's class name as the string key for the BindsModule map entry.
 */
package com.elletix.wollight.ui.viewmodel;

public final class DeviceListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DeviceListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.elletix.wollight.ui.viewmodel.DeviceListViewModel";
}
