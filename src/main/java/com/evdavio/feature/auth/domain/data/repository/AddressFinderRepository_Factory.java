package com.evdavio.feature.auth.domain.data.repository;

import app.di4.Factory;

/** Builds a new repository on each get(). */
public final class AddressFinderRepository_Factory implements Factory<AddressFinderRepository> {
  @Override
  public AddressFinderRepository get() {
    return new AddressFinderRepository();
  }
}
