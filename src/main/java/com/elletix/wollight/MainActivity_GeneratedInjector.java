/*
 * Contract that ActivityC implements to set MainActivity's injected fields.
 */
package com.elletix.wollight;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
