package com.evdavio.feature.auth.domain.data.repository;

import app.di4.Factory;

/** Builds a new repository on each get(). */
public final class PersonalStakesRepository_Factory implements Factory<PersonalStakesRepository> {
  @Override
  public PersonalStakesRepository get() {
    return new PersonalStakesRepository();
  }
}
