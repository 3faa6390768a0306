/*
 * Keeps DeviceListViewModel's class name as the string key for KeyModule's map entry.
 */
package com.elletix.wollight.ui.viewmodel;

public final class DeviceListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DeviceListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.elletix.wollight.ui.viewmodel.DeviceListViewModel";
}
