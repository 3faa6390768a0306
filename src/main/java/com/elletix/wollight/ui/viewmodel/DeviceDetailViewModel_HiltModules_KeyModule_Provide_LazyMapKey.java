/*
 * Holds DeviceDetailViewModel's class name as the string key for KeyModule's map entry.
 */
package com.elletix.wollight.ui.viewmodel;

public final class DeviceDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DeviceDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.elletix.wollight.ui.viewmodel.DeviceDetailViewModel";
}
