package com.evdavio.feature.auth.domain.data.repository;

import app.di4.Factory;
import javax.inject.Provider;

/** Builds a new repository on each get(); the licence API it is created with is kept in {@link #apiProvider}. */
public final class LicenceRepository_Factory implements Factory<LicenceRepository> {
  public final Provider<?> apiProvider;

  private LicenceRepository_Factory(Provider<?> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static LicenceRepository_Factory create(Provider<?> apiProvider) {
    return new LicenceRepository_Factory(apiProvider);
  }

  @Override
  public LicenceRepository get() {
    return new LicenceRepository();
  }
}
