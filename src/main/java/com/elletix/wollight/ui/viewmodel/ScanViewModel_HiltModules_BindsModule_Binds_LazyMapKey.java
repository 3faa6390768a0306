/*
 * Pairs the BindsModule binding's lazy class key with ScanViewModel, both by full class name and
 * by a field of that type.
 */
package com.elletix.wollight.ui.viewmodel;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast"})
public final class ScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ScanViewModel keepFieldType;

  public static String lazyClassKeyName = "com.elletix.wollight.ui.viewmodel.ScanViewModel";
}
