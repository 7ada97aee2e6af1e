/*
 * Supplies TimeoutRepositoryImpl to the dependency-injection graph through the Factory interface;
 * create and the constructor take the same two providers in the same order.
 */
package com.evdavio.feature.obrevo.domain.data.repository;

import app.di4.Factory;
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService;
import com.evdavio.pgate.data.services.PushGatewayTimeoutService;
import javax.inject.Provider;

/** Builds a new repository on each get(), from what its two untyped providers hand out. */
public final class TimeoutRepositoryImpl_Factory implements Factory<TimeoutRepositoryImpl> {
  /**
   * Must hand out the portal's SaferGamblingPortalApiService.ObreVo.
   */
  private final Provider<?> apiProvider;

  /**
   * Must hand out the PushGatewayTimeoutService.
   */
  private final Provider<?> timeoutServiceProvider;

  public TimeoutRepositoryImpl_Factory(Provider<?> apiProvider, Provider<?> timeoutServiceProvider) {
    this.apiProvider = apiProvider;
    this.timeoutServiceProvider = timeoutServiceProvider;
  }

  public static TimeoutRepositoryImpl_Factory create(Provider<?> apiProvider, Provider<?> timeoutServiceProvider) {
    return new TimeoutRepositoryImpl_Factory(apiProvider, timeoutServiceProvider);
  }

  @Override
  public TimeoutRepositoryImpl get() {
    // Provider<?> carries no element type, so each value is cast here: passing the providers in
    // swapped order still compiles but throws ClassCastException on the first get().
    return new TimeoutRepositoryImpl((SaferGamblingPortalApiService.ObreVo) apiProvider.get(),
        (PushGatewayTimeoutService) timeoutServiceProvider.get());
  }
}
