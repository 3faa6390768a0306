/*
 * Builds FindIpDriftCandidateUseCase objects for Dagger with no dependencies; get calls
 * newInstance, so every get yields a fresh use case.
 */
package com.elletix.wollight.domain.usecase;

import dagger.internal.Factory;

public final class FindIpDriftCandidateUseCase_Factory implements Factory<FindIpDriftCandidateUseCase> {
  @Override
  public FindIpDriftCandidateUseCase get() {
    return newInstance();
  }

  public static FindIpDriftCandidateUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FindIpDriftCandidateUseCase newInstance() {
    return new FindIpDriftCandidateUseCase();
  }

  /**
   * The nested holder is initialized only on the first create call, which gives one lazily built
   * factory.
   */
  private static final class InstanceHolder {
    static final FindIpDriftCandidateUseCase_Factory INSTANCE = new FindIpDriftCandidateUseCase_Factory();
  }
}
