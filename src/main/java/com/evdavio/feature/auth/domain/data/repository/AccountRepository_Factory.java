package com.evdavio.feature.auth.domain.data.repository;

import app.di4.Factory;

/** Builds a new repository on each get(). */
public final class AccountRepository_Factory implements Factory<AccountRepository> {
  @Override
  public AccountRepository get() {
    return new AccountRepository();
  }
}
