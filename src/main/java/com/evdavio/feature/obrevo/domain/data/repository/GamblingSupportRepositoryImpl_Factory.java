/*
 * Builds GamblingSupportRepositoryImpl for the dependency-injection graph.
 */
package com.evdavio.feature.obrevo.domain.data.repository;

import app.di4.Factory;
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService;
import javax.inject.Provider;

public final class GamblingSupportRepositoryImpl_Factory implements Factory<GamblingSupportRepositoryImpl> {
  private final Provider<SaferGamblingPortalApiService.ObreVo> apiProvider;

  public GamblingSupportRepositoryImpl_Factory(Provider<SaferGamblingPortalApiService.ObreVo> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static GamblingSupportRepositoryImpl_Factory create(Provider<SaferGamblingPortalApiService.ObreVo> apiProvider) {
    return new GamblingSupportRepositoryImpl_Factory(apiProvider);
  }

  @Override
  public GamblingSupportRepositoryImpl get() {
    return new GamblingSupportRepositoryImpl(apiProvider.get());
  }
}
