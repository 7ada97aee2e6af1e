/*
 * Factory that builds a new OverviewSubscriptionsModel on every get(), while create() returns one
 * shared factory instance held by the nested holder class.
 */
package com.evdavio.feature.velderio.domain.models.overview;

import app.di4.Factory;

public final class OverviewSubscriptionsModel_Factory implements Factory<OverviewSubscriptionsModel> {
  @Override
  public OverviewSubscriptionsModel get() {
    return newInstance();
  }

  public static OverviewSubscriptionsModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OverviewSubscriptionsModel newInstance() {
    return new OverviewSubscriptionsModel();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE the first time this class is used.
   */
  public static final class InstanceHolder {
    private static final OverviewSubscriptionsModel_Factory INSTANCE = new OverviewSubscriptionsModel_Factory();

    private InstanceHolder() {}
  }
}
