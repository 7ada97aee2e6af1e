/*
 * Dependency graph for the PellaDex fragment. The constructor wires providers that pull base
 * services from the AppComponent and build further objects through ApiModule factories, and
 * injectPellaDexFragment fills a fragment from them. Most providers are wrapped in DoubleCheck, so
 * each creates its object once and returns that instance for the life of this component, while the
 * nested Provider classes call the AppComponent again on every get(). The fragment does not
 * receive a presenter, but a PellaDexPresenterFactory holding six providers. A provider has to
 * exist before the ones built from it, and that fixes the order of the constructor's steps.
 */
package app.velderio.di3;

import app.pelladex.PellaDexUseCase;
import app.pelladex.BettingSettings;
import app.pelladex.MarketsRepository;
import app.pelladex.SelectionUseCase;
import app.pelladex.StateReducer;
import jalvedor.action.ValueProvider;
import appcomponent.AppComponent;
import app.context.di.ServiceFactory;
import app.data2.SixSlotHolder;
import app.di.factories2.ContactAndAccountFactory;
import app.di.factories2.PushGatewayLineChangeFactory;
import app.di.factories2.RetrofitServiceFactory;
import app.di.factory.TrackerServiceFactory;
import app.di.providers2.AppServiceFactory;
import app.di.providers2.MixedServiceFactory;
import app.di.providers2.RepositoryFactory;
import app.di.providers2.ServiceProviderFactory;
import app.reflection.typequalifiers.ApiModule;
import app.velderio.factories.SelectionFactory;
import app.ui.messages.CustomNotification;

import com.evdavio.apiclient.data.services.pelladex.PellaDexService;
import com.evdavio.feature.velderio.domain.data.repository.pelladex.RepositoryComposerState;
import com.evdavio.feature.velderio.ui.presenters.pelladex.PellaDexPresenter;
import com.evdavio.feature.velderio.ui.presenters.pelladex.PellaDexPresenterFactory;
import com.evdavio.feature.velderio.ui.views.fragments.pelladex.PellaDexFragment;

import dagger.internal.DoubleCheck;
import app.di4.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PellaDexComponentImpl implements PellaDexComponent {
  public final AppComponent component;

  public final ComposerProvider composerProvider;

  public final Provider<PellaDexService> pellaDexServiceProvider;

  public final Provider<PellaDexUseCase> pellaDexUseCaseProvider;

  public final ConfigRepositoryProvider configRepositoryProvider;

  public final Provider<RepositoryComposerState> composerStateProvider;

  public final Provider<SelectionUseCase> selectionProvider;

  public final Provider<StateReducer> jalveDorProvider;

  public final Provider<MarketsRepository> marketsProvider;

  public final Provider<BettingSettings> bettingSettingsProvider;

  public final Factory presenterProvider;

  public PellaDexComponentImpl(ApiModule apiModule, AppComponent component) {
    this.component = component;
    this.composerProvider = new ComposerProvider(component);
    this.configRepositoryProvider = new ConfigRepositoryProvider(component);
    // Local only; it feeds the service factory and is not kept in a field.
    ApiServiceProvider apiServiceProviderProvider = new ApiServiceProvider(component);
    // Scoped once here, so the use-case, jalveDor and markets providers below all receive the same
    // PellaDexService instance.
    Provider pellaDexServiceProvider =
        DoubleCheck.provider(
            new ServiceFactory(
                apiModule, apiServiceProviderProvider, 5));

    this.pellaDexServiceProvider = pellaDexServiceProvider;
    Provider pellaDexUseCaseProvider =
        DoubleCheck.provider(
            new ContactAndAccountFactory(
                apiModule, pellaDexServiceProvider, 8));

    this.pellaDexUseCaseProvider = pellaDexUseCaseProvider;
    // Used only inside the composer-state chain; injectPellaDexFragment reads component.tracker()
    // directly instead of going through this provider.
    TrackerProvider trackerProvider = new TrackerProvider(component);
    this.composerStateProvider =
        DoubleCheck.provider(
            new RepositoryFactory(
                apiModule,
                DoubleCheck.provider(
                    new TrackerServiceFactory(
                        apiModule, trackerProvider, 4)),
                9));

    // The inner line-change provider takes both configRepositoryProvider and the scoped composer
    // state. configRepositoryProvider is unscoped, so each read asks the component again.
    this.selectionProvider =
        DoubleCheck.provider(
            new SelectionFactory(
                apiModule,
                configRepositoryProvider,
                pellaDexUseCaseProvider,
                DoubleCheck.provider(
                    new PushGatewayLineChangeFactory(
                        apiModule, configRepositoryProvider, composerStateProvider, 2))));

    Provider jalveDorProvider =
        DoubleCheck.provider(
            new ServiceProviderFactory(
                apiModule, pellaDexServiceProvider, 5));

    this.jalveDorProvider = jalveDorProvider;
    Provider marketsProvider =
        DoubleCheck.provider(
            new RetrofitServiceFactory(
                apiModule, pellaDexServiceProvider, 6));

    this.marketsProvider = marketsProvider;
    Provider bettingSettingsProvider =
        DoubleCheck.provider(
            new AppServiceFactory(
                apiModule, configRepositoryProvider, 8));

    this.bettingSettingsProvider = bettingSettingsProvider;
    // Kept in no field; it is reachable only through the presenter dependencies below.
    Provider pellaDexPresenterDependencyProvider =
        DoubleCheck.provider(
            new MixedServiceFactory(apiModule, composerStateProvider, 4));

    // Providers handed to the presenter factory
    SixSlotHolder presenterDependencies = new SixSlotHolder();
    // composerProvider in the first slot is the only unscoped entry, so each read calls
    // component.client(); the other five slots hold DoubleCheck providers.
    presenterDependencies.first = composerProvider;
    presenterDependencies.second = selectionProvider;
    presenterDependencies.third = jalveDorProvider;
    presenterDependencies.fourth = marketsProvider;
    presenterDependencies.fifth = bettingSettingsProvider;
    presenterDependencies.sixth = pellaDexPresenterDependencyProvider;
    // InstanceFactory holds a fixed instance, so every get() returns this same
    // PellaDexPresenterFactory.
    this.presenterProvider =
        InstanceFactory.create(
            new PellaDexPresenterFactory(presenterDependencies));

  }

  /**
   * Sets four fragment fields. The event bus and tracker come straight from the component, and
   * only the notification is passed to ValueProvider.checkComponentReturn first. The presenter
   * field receives the shared factory object cast to PellaDexPresenter.Factory, so a mismatched
   * type fails here, at injection time.
   */
  @Override
  public final void injectPellaDexFragment(PellaDexFragment pellaDexFragment) {
    pellaDexFragment.eventBus = component.eventBus();
    pellaDexFragment.presenter = (PellaDexPresenter.Factory) presenterProvider.get();
    CustomNotification notification = component.notification();
    ValueProvider.checkComponentReturn(notification);
    pellaDexFragment.notification = notification;
    pellaDexFragment.tracker = component.tracker();
  }

  /**
   * get() returns component.client() on every call, with no caching.
   */
  public static final class ComposerProvider implements Provider {
    public final AppComponent component;

    public ComposerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      return component.client();
    }
  }

  /**
   * get() returns component.scheduler() after passing it to ValueProvider.checkComponentReturn. It
   * is not cached, so every consumer's read asks the component again.
   */
  public static final class ConfigRepositoryProvider implements Provider {
    public final AppComponent component;

    public ConfigRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      Object scheduler = component.scheduler();
      ValueProvider.checkComponentReturn(scheduler);
      return scheduler;
    }
  }

  /**
   * Feeds only the scoped PellaDexService provider.
   */
  public static final class ApiServiceProvider implements Provider {
    public final AppComponent component;

    public ApiServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      return component.apiService();
    }
  }

  /**
   * Returns component.tracker() on each call; only the scoped tracker service factory reads it.
   */
  public static final class TrackerProvider implements Provider {
    public final AppComponent component;

    public TrackerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      return component.tracker();
    }
  }
}
