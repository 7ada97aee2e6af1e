/*
 * Builds a new SplashPresenter each time get() is called, from sixteen providers that the
 * constructor only stores. Each provider is asked for its value inside get(), so whether two
 * presenters share an object depends on that provider, not on this factory. Most results arrive as
 * Object and are cast to the presenter's parameter types. A provider that yields the wrong type
 * therefore fails with ClassCastException when a presenter is built, not when the factory is
 * created.
 */
package app.splash.di;

import com.evdavio.commons.domain.state.AppState;
import com.evdavio.core.accountmanager.AccountManagerProxy;
import com.evdavio.feature.flags.FeatureFlag;
import com.evdavio.feature.ratetheapp.domain.RateTheAppController;
import com.evdavio.feature.splash.domain.usecases.GetDnsUseCase;
import com.evdavio.feature.splash.domain.usecases.location.LocationUseCase;

import app.jalvedor.ProviderFactory;
import app.di.AccountServiceFactory;
import app.di.factory.MultiServiceFactory;
import app.di10.JalvedorLicenceFactory;
import app.env.Environment;
import app.env.di.EnvironmentProvider;
import app.navigation.topnav.Session;
import app.notifications.NotificationManager;
import app.registration.RegistrationRouter;
import app.settings.UserProvider;
import app.sharing.SharingFactoryProvider;
import app.sources.BalanceSource;
import app.sources.SessionSource;
import app.splash.domain.Config;
import app.splash.domain.Region;
import app.splash.domain.User;
import app.splash.module.SplashModule;
import app.time.Clock;

import app.di4.Factory;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory {
  public final SplashModule.AccountManagerProvider accountManagerProvider;

  public final EnvironmentProvider environmentProvider;

  /**
   * Its get() result is cast to Config.
   */
  public final ProviderFactory configProvider;

  /**
   * Supplies the GetDnsUseCase argument; its result is cast to that type.
   */
  public final MultiServiceFactory dnsUseCaseProvider;

  /**
   * Supplies the LocationUseCase argument.
   */
  public final SharingFactoryProvider locationUseCaseProvider;

  /**
   * Same factory type as clockProvider, but its result is cast to Region, while clockProvider's is
   * cast to Clock. The two instances must therefore produce different types.
   */
  public final AccountServiceFactory regionProvider;

  /**
   * Typed provider, so its value needs no cast; the same holds for notificationProvider.
   */
  public final Provider<Session> sessionProvider;

  public final SplashModule.AppStateProvider appStateProvider;

  /**
   * Its result is passed as the BalanceSource argument.
   */
  public final SplashModule.LocalStorageHolder storageProvider;

  /**
   * Its result is passed as the SessionSource argument.
   */
  public final SplashModule.PreferencesProvider preferencesProvider;

  public final SplashModule.RateTheAppControllerProvider rateTheAppControllerProvider;

  public final Provider<NotificationManager> notificationProvider;

  public final UserProvider userProvider;

  /**
   * Its result is cast to RegistrationRouter.
   */
  public final JalvedorLicenceFactory navigatorProvider;

  public final AccountServiceFactory clockProvider;

  public final SplashModule.FeatureFlagProvider featureFlagProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory creates no
   * dependencies.
   */
  public SplashPresenterFactory(SplashModule.AccountManagerProvider accountManagerProvider,
      EnvironmentProvider environmentProvider, ProviderFactory configProvider,
      MultiServiceFactory dnsUseCaseProvider, SharingFactoryProvider locationUseCaseProvider,
      AccountServiceFactory regionProvider, Provider<Session> sessionProvider,
      SplashModule.AppStateProvider appStateProvider, SplashModule.LocalStorageHolder storageProvider,
      SplashModule.PreferencesProvider preferencesProvider,
      SplashModule.RateTheAppControllerProvider rateTheAppControllerProvider,
      Provider<NotificationManager> notificationProvider, UserProvider userProvider,
      JalvedorLicenceFactory navigatorProvider, AccountServiceFactory clockProvider,
      SplashModule.FeatureFlagProvider featureFlagProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.environmentProvider = environmentProvider;
    this.configProvider = configProvider;
    this.dnsUseCaseProvider = dnsUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.regionProvider = regionProvider;
    this.sessionProvider = sessionProvider;
    this.appStateProvider = appStateProvider;
    this.storageProvider = storageProvider;
    this.preferencesProvider = preferencesProvider;
    this.rateTheAppControllerProvider = rateTheAppControllerProvider;
    this.notificationProvider = notificationProvider;
    this.userProvider = userProvider;
    this.navigatorProvider = navigatorProvider;
    this.clockProvider = clockProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  /**
   * The arguments follow the field order, and each position must match SplashPresenter's
   * constructor. Two providers of the same type, such as regionProvider and clockProvider, would
   * still compile if swapped, but then fail their casts at run time.
   */
  @Override
  public final Object get() {
    return new SplashPresenter((AccountManagerProxy) accountManagerProvider.get(), (Environment) environmentProvider.get(), (Config) configProvider.get(), (GetDnsUseCase) dnsUseCaseProvider.get(), (LocationUseCase) locationUseCaseProvider.get(), (Region) regionProvider.get(), sessionProvider.get(), (AppState) appStateProvider.get(), (BalanceSource) storageProvider.get(), (SessionSource) preferencesProvider.get(), (RateTheAppController) rateTheAppControllerProvider.get(), notificationProvider.get(), (User) userProvider.get(), (RegistrationRouter) navigatorProvider.get(), (Clock) clockProvider.get(), (FeatureFlag) featureFlagProvider.get());
  }
}
