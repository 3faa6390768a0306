/*
 * Contract that SingletonC implements to inject dependencies into WolLightApplication.
 */
package com.elletix.wollight;

public interface WolLightApplication_GeneratedInjector {
  void injectWolLightApplication(WolLightApplication wolLightApplication);
}
