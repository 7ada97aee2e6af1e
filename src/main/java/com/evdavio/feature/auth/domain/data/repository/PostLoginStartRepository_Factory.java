package com.evdavio.feature.auth.domain.data.repository;

import app.di4.Factory;
import javax.inject.Provider;

/** Builds a new repository on each get(), over the post-login API {@link #apiProvider} yields. */
public final class PostLoginStartRepository_Factory implements Factory<PostLoginStartRepository> {
  public final Provider<?> apiProvider;

  private PostLoginStartRepository_Factory(Provider<?> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static PostLoginStartRepository_Factory create(Provider<?> apiProvider) {
    return new PostLoginStartRepository_Factory(apiProvider);
  }

  @Override
  public PostLoginStartRepository get() {
    return new PostLoginStartRepository(apiProvider.get());
  }
}
