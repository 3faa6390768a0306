/*
 * Records DeviceDetailViewModel's class name as a string key for the BindsModule map entry.
 */
package com.elletix.wollight.ui.viewmodel;

public final class DeviceDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DeviceDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.elletix.wollight.ui.viewmodel.DeviceDetailViewModel";
}
