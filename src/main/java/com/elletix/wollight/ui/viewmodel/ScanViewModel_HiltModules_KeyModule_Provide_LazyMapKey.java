/*
 * Does the same for KeyModule's provide entry, giving its lazy class key's class name and a
 * ScanViewModel-typed field.
 */
package com.elletix.wollight.ui.viewmodel;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast"})
public final class ScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ScanViewModel keepFieldType;

  public static String lazyClassKeyName = "com.elletix.wollight.ui.viewmodel.ScanViewModel";
}
