/*
 * Each get() call builds a new ContactUsRepositoryImpl around the service the provider returns at
 * that moment. RequestCallbackFragment passes a lambda as that provider.
 */
package com.evdavio.feature.contactus.domain.data.repository;

import app.di4.Factory;
import com.evdavio.apiclient.data.services.contactus.ContactUsService;
import javax.inject.Provider;

public final class ContactUsRepositoryImpl_Factory implements Factory<ContactUsRepositoryImpl> {
  private final Provider<ContactUsService> apiServiceProvider;

  public ContactUsRepositoryImpl_Factory(Provider<ContactUsService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ContactUsRepositoryImpl get() {
    return new ContactUsRepositoryImpl(apiServiceProvider.get());
  }
}
