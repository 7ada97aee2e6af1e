package com.evdavio.feature.auth.domain.data.repository;

import app.di4.Factory;
import javax.inject.Provider;

/** Builds a new repository on each get(). */
public final class AccountRepository_Factory implements Factory<AccountRepository> {
  /** The factory as the login component asks for it; the repository takes nothing from the account source. */
  public static AccountRepository_Factory create(Provider<?> accountSourceProvider) {
    return new AccountRepository_Factory();
  }

  @Override
  public AccountRepository get() {
    return new AccountRepository();
  }
}
