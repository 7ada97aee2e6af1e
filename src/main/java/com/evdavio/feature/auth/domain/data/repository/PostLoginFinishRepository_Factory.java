package com.evdavio.feature.auth.domain.data.repository;

import app.di4.Factory;
import javax.inject.Provider;

/** Builds a new repository on each get(), over the post-login API {@link #apiProvider} yields. */
public final class PostLoginFinishRepository_Factory implements Factory<PostLoginFinishRepository> {
  public final Provider<?> apiProvider;

  private PostLoginFinishRepository_Factory(Provider<?> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static PostLoginFinishRepository_Factory create(Provider<?> apiProvider) {
    return new PostLoginFinishRepository_Factory(apiProvider);
  }

  @Override
  public PostLoginFinishRepository get() {
    return new PostLoginFinishRepository(apiProvider.get());
  }
}
