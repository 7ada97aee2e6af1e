package com.evdavio.feature.evtavio.domain.data.repository;

import app.di4.Factory;
import com.evdavio.feature.evtavio.domain.data.remote.EvtaVioApiService;
import javax.inject.Provider;

/** Builds a new repository on each get(), over the service its untyped provider hands out. */
public final class EvtaVioRepositoryImpl_Factory implements Factory<EvtaVioRepositoryImpl> {
  private final Provider<?> apiProvider;

  public EvtaVioRepositoryImpl_Factory(Provider<?> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static EvtaVioRepositoryImpl_Factory create(Provider<?> apiProvider) {
    return new EvtaVioRepositoryImpl_Factory(apiProvider);
  }

  @Override
  public EvtaVioRepositoryImpl get() {
    return new EvtaVioRepositoryImpl((EvtaVioApiService) apiProvider.get());
  }
}
